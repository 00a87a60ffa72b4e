/*
 * Handles the rate dialog's button: it opens rating through rateApp, then stores pref_app_rate as
 * false in the shared PrefsManager preferences.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import zenvodex.androidapp.com.dars_e_hadith.MainActivity;

public final class DisableRateDialogListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public DisableRateDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MainActivity activityRef = this.activity;

        activityRef.rateApp();
        PrefsManager prefs = PrefsManager.getInstance(activityRef.getApplicationContext());
        SharedPreferences.Editor editor = prefs.prefs.edit();
        // Writing false here is what the rest of the app can read to stop offering the prompt
        // again.
        editor.putBoolean("pref_app_rate", false);
        editor.apply();
    }
}
