/*
 * Runnable that PromptShowListener posts after a delay to start the prompt's hide animation.
 */
package com.weldarix.educoding.app.activitys;

class DelayedAnimationStarter implements Runnable {
	final PromptShowListener listener;

	DelayedAnimationStarter(PromptShowListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.activity.promptText
				.startAnimation(listener.activity.hideAnimation);
	}
}
