/*
 * Ticks the registration resend countdown once per second through the activity's handler, updating
 * countdownSeconds and timerText in place. It reposts itself every run. At zero it restores the
 * send button and resets the counter to 60.
 */
package com.weldarix.educoding.biz.regist.activitys;

import android.view.View;

class RegistCountdownTask implements Runnable {
    private final RegistActivity activity;

    RegistCountdownTask(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.countdownSeconds--;
        activity.timerText.setText("重新发送("+activity.countdownSeconds+")");
        // Trace: after a send sets 60, tick one shows 59 and tick sixty shows 0, where
        // stopCountdown removes the post just made.
        activity.handler.postDelayed(this, 1000);
        // countdown finished: show the send button again and cancel the pending tick
        if(activity.countdownSeconds == 0) {
            activity.timerText.setVisibility(View.GONE);
            activity.sendCodeButton.setVisibility(View.VISIBLE);
            activity.stopCountdown();
            activity.countdownSeconds = 60;
        }
    }
}
