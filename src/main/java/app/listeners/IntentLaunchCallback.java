package app.listeners;

import android.content.Intent;

import com.google.android.gms.ads.FullScreenContentCallback;

import zenvodex.androidapp.com.dars_e_hadith.MainActivity;

/**
 * A dismissed ad and one that failed to show both start the intent given at construction; a
 * shown one starts nothing.
 */
public final class IntentLaunchCallback extends FullScreenContentCallback {
    public final MainActivity activity;
    public final Intent intent;

    public IntentLaunchCallback(MainActivity activity, Intent intent) {
        super();
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        this.activity.startActivity(intent);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent() {
        this.activity.startActivity(intent);
    }

    /**
     * Only clears interstitial.
     */
    @Override
    public final void onAdShowedFullScreenContent() {
        this.activity.interstitial = null;
    }
}
