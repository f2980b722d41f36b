/*
 * Routes the two buttons of the logout confirmation dialog: cancel only closes the dialog, and
 * submit closes it and then calls PersonalFragment.logout.
 */
package com.weldarix.educoding.biz.home.personal;

import android.view.View;

import com.weldarix.educoding.R;
import com.weldarix.educoding.common.widget.DialogClickListener;

class LogoutDialogListener implements DialogClickListener {
	final PersonalFragment fragment;

	LogoutDialogListener(PersonalFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		// The dialog is reached through fragment.logoutDialog, which PersonalFragment.onClick set
		// just before showing it. Clicks on any other view id are ignored.
		switch (view.getId()) {
		case R.id.tv_cancel:
			fragment.logoutDialog.dismiss();
			break;
		case R.id.tv_submit:
			fragment.logoutDialog.dismiss();
			fragment.logout();
			break;
		}
	}
}
