/*
 * Opens the music player from the button. When an interstitial is ready, launch is left to
 * MusicPlayerLaunchCallback; otherwise the player starts directly with 1 stored under the prefs
 * manager's fab key.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import zenvodex.androidapp.com.dars_e_hadith.MainActivity;
import zenvodex.androidapp.com.dars_e_hadith.MusicPlayer;

public final class OpenPlayerClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public OpenPlayerClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activityRef = this.activity;

        if (activityRef.interstitial != null) {
            activityRef.interstitial.setCallback(new MusicPlayerLaunchCallback(activityRef));
            activityRef.interstitial.show(activityRef);
        } else {
            Intent intent = new Intent(activityRef.getApplicationContext(), MusicPlayer.class);
            // The value 1 under fabMessageKey marks a start from this button, unlike a row tap,
            // which sends a darsId under messageKey.
            intent.putExtra(activityRef.prefsManager.fabMessageKey, 1);
            activityRef.startActivity(intent);
        }
    }
}
