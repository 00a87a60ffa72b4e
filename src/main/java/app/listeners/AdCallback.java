package app.listeners;

import ads.AdLoadCallback;
import ads.LoadedAd;
import adsupport.AdLoadError;

import zenvodex.androidapp.com.dars_e_hadith.MainActivity;

/**
 * onLoadFailed() empties the interstitial slot. onLoaded() fills it, and any object other than
 * LoadedAd throws ClassCastException.
 */
public final class AdCallback extends AdLoadCallback {
    public final MainActivity activity;

    public AdCallback(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onLoadFailed(AdLoadError error) {
        this.activity.interstitial = null;
    }

    @Override
    public final void onLoaded(Object interstitialAd) {
        this.activity.interstitial = (LoadedAd) interstitialAd;
    }
}
