/*
 * Declares an empty class with no fields or methods.
 */
package com.weldarix.educoding.service.model;

public class EditMessageJSONModel {
    //修改基本信息
}
