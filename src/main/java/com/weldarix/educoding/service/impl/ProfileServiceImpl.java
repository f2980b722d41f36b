/*
 * Saves a user's profile with one request. Every profile field, the uid and the action become
 * {key, value} rows sent by ApiCaller to the user-save URL, and the EditMessageModel result goes
 * to the callback. The class implements NetService by overriding its saveUserProfile.
 */
package com.weldarix.educoding.service.impl;

import android.content.Context;

import com.weldarix.educoding.net.api.ApiUrls;
import com.weldarix.educoding.callback.ResultCallback;
import com.weldarix.educoding.net.ApiCaller;
import com.weldarix.educoding.service.NetService;
import com.weldarix.educoding.service.model.EditMessageModel;

public class ProfileServiceImpl implements NetService {
    @Override
    public void saveUserProfile(Context context, String uid, String truename, String gender, String sex,
                                String signature, String school, String univ_type, String company, String job,
                                String hobby, String about, String education, String action, ResultCallback<EditMessageModel> callback) {
        ApiCaller caller = new ApiCaller(ApiUrls.getUserSaveUrl());
        // There are thirteen rows, one per profile field plus uid and action, and gender and sex
        // are sent as separate keys. Adding a field means raising the size 13 and keeping the
        // indexes contiguous, since any unfilled row stays null.
        String[][] params = new String[13][];
        params[0] = new String[]{"truename", truename};
        params[1] = new String[]{"gender", gender};
        params[2] = new String[]{"sex", sex};
        params[3] = new String[]{"signature", signature};
        params[4] = new String[]{"school", school};
        params[5] = new String[]{"univ_type", univ_type};
        params[6] = new String[]{"company", company};
        params[7] = new String[]{"job", job};
        params[8] = new String[]{"hobby", hobby};
        params[9] = new String[]{"about", about};
        params[10] = new String[]{"education", education};
        params[11] = new String[]{"uid", uid};
        params[12] = new String[]{"action", action};
        caller.fetch(context, EditMessageModel.class, params, callback);
    }
}
