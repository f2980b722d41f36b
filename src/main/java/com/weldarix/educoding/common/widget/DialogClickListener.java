/*
 * Callback to which ConfirmDialog forwards the clicks of both its buttons.
 */
package com.weldarix.educoding.common.widget;

import android.view.View;

/**
 * Receives the clicked view of a ConfirmDialog (tv_cancel or tv_submit).
 */
public interface DialogClickListener {
	void onClick(View v);
}
