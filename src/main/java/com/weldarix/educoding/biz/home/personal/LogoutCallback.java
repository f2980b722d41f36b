/*
 * Handles the server reply to the logout request that PersonalFragment.logout sends. On success it
 * shows a toast, clears the stored user and replaces the hosting activity with LoginActivity. On
 * failure it only shows the network-error toast, and the user stays signed in locally.
 */
package com.weldarix.educoding.biz.home.personal;

import android.content.Intent;
import android.widget.Toast;

import com.weldarix.educoding.R;
import com.weldarix.educoding.biz.login.activitys.LoginActivity;
import com.weldarix.educoding.callback.ResultCallback;
import com.weldarix.educoding.common.util.UserStorage;
import com.weldarix.educoding.service.model.LoginoutModel;

class LogoutCallback implements ResultCallback<LoginoutModel> {
	final PersonalFragment fragment;

	LogoutCallback(PersonalFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(LoginoutModel response) {
		System.out.println("退出" + response);
		Toast.makeText(this.fragment.getActivity(), "退出成功", Toast.LENGTH_SHORT)
				.show();
		// The response is not checked for a code, so any reply that reaches onSuccess signs the
		// user out locally.
		UserStorage.clearUser(this.fragment.getActivity());
		Intent intent = new Intent(this.fragment.getActivity(),
				LoginActivity.class);
		this.fragment.startActivity(intent);
		// Finishing the host activity takes the signed-in screens off the back stack, so Back from
		// the login screen cannot return to them.
		this.fragment.getActivity().finish();
	}

	@Override
	public void onFailure(Exception e) {
		Toast.makeText(this.fragment.getActivity(), R.string.net_error, Toast.LENGTH_SHORT).show();
	}
}
