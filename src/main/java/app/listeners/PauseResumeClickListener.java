/*
 * Toggles InCommence's paused flag and reschedules its resumeRunnable on the shared handler.
 * Pausing delays the runnable by 30000 ms, and resuming brings it forward to 3000 ms. The button
 * label switches between the hold and resume strings.
 */
package app.listeners;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import zenvodex.androidapp.com.dars_e_hadith.InCommence;
import zenvodex.androidapp.com.dars_e_hadith.R;

public final class PauseResumeClickListener implements View.OnClickListener {

    public final InCommence commence;

    public PauseResumeClickListener(InCommence commence) {
        this.commence = commence;
    }

    @Override
    public final void onClick(View view) {
        InCommence activityRef = this.commence;

        // Handle pause/resume logic
        if (activityRef.paused) {
            activityRef.paused = false;
            // Any pending run is removed before posting, so only one resumeRunnable is queued at a
            // time. For example, resuming 10 s into a pause replaces the run due at 30 s with one
            // due 3 s from now.
            activityRef.handler.removeCallbacks(activityRef.resumeRunnable);
            activityRef.handler.postDelayed(activityRef.resumeRunnable, 3000);
            activityRef.pauseButton.setText(activityRef.getResources().getString(R.string.hold));
        } else {
            activityRef.paused = true;
            activityRef.handler.removeCallbacks(activityRef.resumeRunnable);
            activityRef.handler.postDelayed(activityRef.resumeRunnable, 30000);
            activityRef.pauseButton.setText(activityRef.getResources().getString(R.string.resume));
        }
    }
}
