/*
 * Lets the user seek the video with the seek bar. Touching the bar pauses playback; releasing it
 * maps the bar's progress to a time in the video, seeks there and resumes.
 */
package com.weldarix.educoding.biz.course.activitys;

import android.widget.SeekBar;

class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final CourseVideoActivity activity;

    SeekBarListener(CourseVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        activity.isPlaying = false;
        activity.videoView.pause();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Progress is scaled by duration over max, multiplying before dividing. For example,
        // progress 250 of max 1000 on a 120000 ms video gives 30000 ms.
        int position = (int) (seekBar.getProgress() * activity.videoView.getDuration() / seekBar.getMax());
        activity.videoView.seekTo(position);
        activity.videoView.start();
        activity.isPlaying = true;
    }
}
