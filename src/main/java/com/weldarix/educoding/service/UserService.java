/*
 * Declares the account requests: SMS codes, login, registration, password change, logout, code
 * verification and user detail. Each returns void and delivers a typed model through
 * ResultCallback. Login, registration, password change and verification share UsermodleJson, and
 * both code requests share SecuritycodemodleJson.
 */
package com.weldarix.educoding.service;

import android.content.Context;

import com.weldarix.educoding.callback.ResultCallback;
import com.weldarix.educoding.service.model.LoginoutModel;
import com.weldarix.educoding.service.model.SecuritycodemodleJson;
import com.weldarix.educoding.service.model.UserdetailModeljson;
import com.weldarix.educoding.service.model.UsermodleJson;

public interface UserService {
    void sendRegisterCode(Context context, String mobile, String action, ResultCallback<SecuritycodemodleJson> callback);

    void loginWithDevice(Context context, String user, String password, String action, ResultCallback<UsermodleJson> callback);

    /**
     * The implementation sends the second string under password and the third under password1.
     */
    void changePassword(Context context, String uid, String password, String password1, String action, ResultCallback<UsermodleJson> callback);

    void sendResetCode(Context context, String mobile, String action, ResultCallback<SecuritycodemodleJson> callback);

    void registerAccount(Context context, String user, String password, String verify, String action, ResultCallback<UsermodleJson> callback);

    void logout(Context context, String uid, String action, ResultCallback<LoginoutModel> callback);

    /**
     * The implementation sends userId under the key user and code under verify.
     */
    void verifyUser(Context context, String userId, String code, String action, ResultCallback<UsermodleJson> callback);

    void getUserDetail(Context context, String uid, String action, ResultCallback<UserdetailModeljson> callback);
}
