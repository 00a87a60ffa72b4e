package app.listeners;

import android.content.Intent;

import com.google.android.gms.ads.FullScreenContentCallback;

import zenvodex.androidapp.com.dars_e_hadith.MainActivity;
import zenvodex.androidapp.com.dars_e_hadith.MusicPlayer;

/**
 * A dismissed ad and one that failed to show both open MusicPlayer with the fabMessageKey extra
 * set to 1, so either path lands on the same screen.
 */
public final class MusicPlayerLaunchCallback extends FullScreenContentCallback {
    public final MainActivity activity;

    public MusicPlayerLaunchCallback(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        MainActivity main = this.activity;
        final Intent launchIntent = new Intent(main.getApplicationContext(), MusicPlayer.class);
        launchIntent.putExtra(main.prefsManager.fabMessageKey, 1);
        main.startActivity(launchIntent);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent() {
        MainActivity main = this.activity;
        final Intent launchIntent = new Intent(main.getApplicationContext(), MusicPlayer.class);
        launchIntent.putExtra(main.prefsManager.fabMessageKey, 1);
        main.startActivity(launchIntent);
    }

    /**
     * Only drops the activity's interstitial reference; nothing is launched here.
     */
    @Override
    public final void onAdShowedFullScreenContent() {
        this.activity.interstitial = null;
    }
}
