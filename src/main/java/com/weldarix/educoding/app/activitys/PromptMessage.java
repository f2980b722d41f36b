/*
 * Holds one queued prompt's text and background drawable until PromptHandler shows it.
 */
package com.weldarix.educoding.app.activitys;

class PromptMessage {
	final BaseActivity activity;
	CharSequence text;
	int background;

	public PromptMessage(BaseActivity activity, CharSequence text,
			int background) {
		this.activity = activity;
		this.text = text;
		this.background = background;
	}
}
