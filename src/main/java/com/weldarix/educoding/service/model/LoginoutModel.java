/*
 * Declares a subclass of I_MutiTypesModel that adds no fields or methods.
 */
package com.weldarix.educoding.service.model;

public class LoginoutModel extends I_MutiTypesModel{
}
