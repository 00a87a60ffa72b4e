/*
 * Leaves InCommence for MainActivity. If an interstitial is stored, CommenceNavigationCallback is
 * attached and the ad is shown, and navigation waits for the ad to be dismissed. Otherwise the
 * runnable navigates and finishes at once.
 */
package app.listeners;

import android.content.Intent;

import zenvodex.androidapp.com.dars_e_hadith.InCommence;
import zenvodex.androidapp.com.dars_e_hadith.MainActivity;

public final class OpenMainRunnable implements Runnable {

    public final InCommence commence;

    public OpenMainRunnable(InCommence commence) {
        this.commence = commence;
    }

    @Override
    public final void run() {
        InCommence activityRef = this.commence;

        if (activityRef.interstitial != null) {
            activityRef.interstitial.setCallback(new CommenceNavigationCallback(activityRef));
            activityRef.interstitial.show(activityRef);
        } else {
            Intent intent = new Intent(activityRef, MainActivity.class);
            activityRef.startActivity(intent);
            // Finishing here matches the dismissed-ad path, so InCommence never stays under
            // MainActivity.
            activityRef.finish();
        }
    }
}
