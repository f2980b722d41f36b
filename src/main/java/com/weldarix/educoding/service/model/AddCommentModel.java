/*
 * Adds one private AddCommentJsonModel field to I_MutiTypesModel; this class declares no accessors
 * for it.
 */
package com.weldarix.educoding.service.model;

public class AddCommentModel extends I_MutiTypesModel{

    private AddCommentJsonModel data;

}
