/*
 * Keeps a shown prompt on screen: when the show animation ends, it posts DelayedAnimationStarter
 * to start the hide animation 1500 ms later.
 */
package com.weldarix.educoding.app.activitys;

import android.os.Handler;
import android.view.animation.Animation;

class PromptShowListener implements Animation.AnimationListener {
	final BaseActivity activity;

	PromptShowListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// new Handler() binds to the Looper of the thread running this callback.
		new Handler().postDelayed(new DelayedAnimationStarter(this), 1500L);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
