/*
 * Declares the call that saves a user's profile: the listed fields and an action value, with a
 * callback that receives an EditMessageModel result.
 */
package com.weldarix.educoding.service;

import android.content.Context;

import com.weldarix.educoding.callback.ResultCallback;
import com.weldarix.educoding.service.model.EditMessageModel;

public interface NetService {
    /**
     * Saves the user's profile fields; sex is the age.
     */
    void saveUserProfile(Context context, String uid, String truename, String gender, String sex,
                         String signature, String school, String univ_type, String company, String job,
                         String hobby, String about, String education, String action, ResultCallback<EditMessageModel> callback);
}
