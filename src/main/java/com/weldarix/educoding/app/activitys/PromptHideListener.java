/*
 * Ends a prompt cycle when the hide animation finishes: it hides the text, clears promptShowing,
 * signals PromptHandler for the next prompt, then calls onPromptHidden.
 */
package com.weldarix.educoding.app.activitys;

import android.view.View;
import android.view.animation.Animation;

class PromptHideListener implements Animation.AnimationListener {
	final BaseActivity activity;

	PromptHideListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.promptText
				.setVisibility(View.GONE);
		// Must be cleared before the signal, or the handler would refuse the next prompt.
		activity.promptShowing = false;
		activity.promptHandler
				.sendEmptyMessage(0);

		activity.onPromptHidden();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
