package ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Stand-in for the ad SDK's interstitial. Ads are not rebuilt here: a load always hands the
 * callback an ad, and showing one reports it shown, then dismissed, with nothing drawn.
 */
public class LoadedAd {
    public FullScreenContentCallback callback;

    public static void load(Context context, AdLoadCallback callback) {
        callback.onLoaded(new LoadedAd());
    }

    public void setCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        }
    }
}
