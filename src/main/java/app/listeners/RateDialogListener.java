package app.listeners;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import zenvodex.androidapp.com.dars_e_hadith.MainActivity;

/**
 * Later on the rate prompt removes the stored launch count, sets pref_app_rate to true and closes
 * the activity. apply() writes in the background, so finish() does not wait for the disk.
 */
public final class RateDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public RateDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        MainActivity main = this.activity;
        dialog.dismiss();
        SharedPreferences.Editor launchEditor = PrefsManager.getInstance(main.getApplicationContext())
                .prefs
                .edit();
        launchEditor.remove("pref_launch_count");
        launchEditor.apply();
        SharedPreferences.Editor rateEditor = PrefsManager.getInstance(main.getApplicationContext())
                .prefs
                .edit();
        rateEditor.putBoolean("pref_app_rate", true);
        rateEditor.apply();
        main.finish();
    }
}
