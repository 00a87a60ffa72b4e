/*
 * Finishes the InCommence screen around a full-screen ad. It clears the stored ad once shown, so
 * it cannot be shown twice. When the user dismisses the ad, it opens MainActivity and finishes
 * InCommence.
 */
package app.listeners;

import android.content.Intent;

import com.google.android.gms.ads.FullScreenContentCallback;

import zenvodex.androidapp.com.dars_e_hadith.InCommence;
import zenvodex.androidapp.com.dars_e_hadith.MainActivity;

public final class CommenceNavigationCallback extends FullScreenContentCallback {

    public final InCommence commence;

    public CommenceNavigationCallback(InCommence commence) {
        this.commence = commence;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Intent intent = new Intent(commence, MainActivity.class);
        commence.startActivity(intent);
        // Finishing removes InCommence from the back stack, so Back from MainActivity does not
        // return to it.
        commence.finish();
    }

    /**
     * No action is taken when the ad fails to show.
     */
    @Override
    public final void onAdFailedToShowFullScreenContent() {
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        commence.interstitial = null;
    }
}
