/*
 * Dequeues BaseActivity prompts and shows them one at a time, acting only on message 0.
 */
package com.weldarix.educoding.app.activitys;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.weldarix.educoding.R;

class PromptHandler extends Handler {
	final BaseActivity activity;

	PromptHandler(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// Acts only when no prompt is showing and the queue is non-empty; otherwise the
			// message is dropped, and the hide listener's later signal picks up the waiting item.
			// Setting promptShowing blocks further prompts until the hide animation ends.
			if ((!activity.promptShowing)
					&& (activity.promptQueue.size() > 0)) {
				PromptMessage pm = activity.promptQueue
						.remove(0);
				activity.promptText
						.setBackgroundResource(pm.background);
				activity.promptText.setTextColor(activity
						.getResources().getColor(R.color.white));
				activity.promptText.setText(pm.text);
				activity.promptText.setVisibility(View.VISIBLE);
				activity.promptText.startAnimation(activity
						.showAnimation);
				activity.promptShowing = true;
			}
			break;
		}
	}
}
