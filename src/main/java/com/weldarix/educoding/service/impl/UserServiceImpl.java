/*
 * Implements the account requests, each as one ApiCaller request built from {key, value} rows and
 * passed to fetch with the model class and the callback. Login and registration also read the
 * device's ANDROID_ID from Settings.Secure and the model name from Build.MODEL, sending them as
 * deviceid and model. The two SMS requests share one URL and differ only in a fixed type value. No
 * state is kept between calls; each method builds its own caller and array.
 */
package com.weldarix.educoding.service.impl;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.weldarix.educoding.net.api.ApiUrls;
import com.weldarix.educoding.callback.ResultCallback;
import com.weldarix.educoding.net.ApiCaller;
import com.weldarix.educoding.service.UserService;
import com.weldarix.educoding.service.model.LoginoutModel;
import com.weldarix.educoding.service.model.SecuritycodemodleJson;
import com.weldarix.educoding.service.model.UserdetailModeljson;
import com.weldarix.educoding.service.model.UsermodleJson;

/**
 * 登录，注册，找回密码，注销
 */
public class UserServiceImpl implements UserService {
    @Override
    public void sendRegisterCode(Context context, String mobile, String action, ResultCallback<SecuritycodemodleJson> callback) {
        ApiCaller caller = new ApiCaller(ApiUrls.getSmsUrl());
        String[][] params = new String[3][];
        params[0] = new String[]{"mobile", mobile};
        // type is fixed at "0" here and at "1" in sendResetCode. Apart from the arguments, that
        // value is the only difference between the two SMS requests.
        params[1] = new String[]{"type", "0"};
        params[2] = new String[]{"action", action};
        caller.fetch(context, SecuritycodemodleJson.class, params, callback);
    }

    @Override
    public void loginWithDevice(Context context, String userName, String password, String action, ResultCallback<UsermodleJson> callback) {
        ApiCaller caller = new ApiCaller(ApiUrls.getLoginUrl());
        String[][] params = new String[5][];
        // The device id is read through the ContentResolver of the given Context, so context must
        // not be null or this line throws. The id is read again on every call rather than cached.
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        params[0] = new String[]{"user", userName};
        params[1] = new String[]{"deviceid", deviceId};
        // Build.MODEL is a static platform field, sent as model alongside the device id.
        params[2] = new String[]{"model", Build.MODEL};
        params[3] = new String[]{"password", password};
        params[4] = new String[]{"action", action};
        caller.fetch(context, UsermodleJson.class, params, callback);
    }

    @Override
    public void changePassword(Context context, String uid, String old_pwd, String new_pwd, String action, ResultCallback<UsermodleJson> callback) {
        ApiCaller caller = new ApiCaller(ApiUrls.getResetPwdUrl());
        String[][] params = new String[4][];
        params[0] = new String[]{"uid", uid};
        // The second argument is sent under password and the third under password1, matching the
        // interface's parameter names rather than this method's old_pwd and new_pwd.
        params[1] = new String[]{"password", old_pwd};
        params[2] = new String[]{"password1", new_pwd};
        params[3] = new String[]{"action", action};
        caller.fetch(context, UsermodleJson.class, params, callback);
    }

    @Override
    public void sendResetCode(Context context, String mobile, String action, ResultCallback<SecuritycodemodleJson> callback) {
        // This uses the same URL and keys as sendRegisterCode; only the type value below differs.
        ApiCaller caller = new ApiCaller(ApiUrls.getSmsUrl());
        String[][] params = new String[3][];
        params[0] = new String[]{"mobile", mobile};
        params[1] = new String[]{"type", "1"};
        params[2] = new String[]{"action", action};
        caller.fetch(context, SecuritycodemodleJson.class, params, callback);
    }

    @Override
    public void registerAccount(Context context, String user, String psw, String verify, String action, ResultCallback<UsermodleJson> callback) {
        ApiCaller caller = new ApiCaller(ApiUrls.getRegisterUrl());
        String[][] params = new String[6][];
        // Registration sends the same device fields as login, read the same way, plus the user,
        // password and verify rows, which makes six rows and an array size of 6.
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        params[0] = new String[]{"user", user};
        params[1] = new String[]{"deviceid", deviceId};
        params[2] = new String[]{"model", Build.MODEL};
        params[3] = new String[]{"password", psw};
        // The SMS code goes with the account under verify, as in verifyUser, for the server to check.
        params[4] = new String[]{"verify", verify};
        params[5] = new String[]{"action", action};
        caller.fetch(context, UsermodleJson.class, params, callback);
    }

    @Override
    public void logout(Context context, String uid, String action, ResultCallback<LoginoutModel> callback) {
        // Only uid and action are sent, and the LoginoutModel result reaches the callback; nothing
        // on the device is cleared here.
        ApiCaller caller = new ApiCaller(ApiUrls.getLogoutUrl());
        String[][] params = new String[2][];
        params[0] = new String[]{"uid", uid};
        params[1] = new String[]{"action", action};
        caller.fetch(context, LoginoutModel.class, params, callback);
    }

    @Override
    public void verifyUser(Context context, String user, String verifyCode, String action, ResultCallback<UsermodleJson> callback) {
        // The user and the code, under verify, go to the URL from getFindPwdUrl.
        ApiCaller caller = new ApiCaller(ApiUrls.getFindPwdUrl());
        String[][] params = new String[3][];
        params[0] = new String[]{"user", user};
        params[1] = new String[]{"verify", verifyCode};
        params[2] = new String[]{"action", action};
        caller.fetch(context, UsermodleJson.class, params, callback);
    }

    @Override
    public void getUserDetail(Context context, String uid, String action, ResultCallback<UserdetailModeljson> callback) {
        // Two rows, uid and action, go to the user-detail URL, and the UserdetailModeljson result
        // comes back through the callback.
        ApiCaller caller = new ApiCaller(ApiUrls.getUserDetailUrl());
        String[][] params = new String[2][];
        params[0] = new String[]{"uid", uid};
        params[1] = new String[]{"action", action};
        caller.fetch(context, UserdetailModeljson.class, params, callback);
    }
}
