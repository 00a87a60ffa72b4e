/*
 * Keeps the latest interstitial ad load result on the InCommence screen: a successful load stores
 * the ad in its interstitial field and a failure clears it. OpenMainRunnable later reads that
 * field to decide whether to show an ad before leaving.
 */
package app.listeners;

import ads.AdLoadCallback;
import ads.LoadedAd;
import adsupport.AdLoadError;

import zenvodex.androidapp.com.dars_e_hadith.InCommence;

public final class CommenceLoadCallback extends AdLoadCallback {

    public final InCommence commence;

    public CommenceLoadCallback(InCommence commence) {
        this.commence = commence;
    }

    @Override
    public final void onLoadFailed(AdLoadError error) {
        commence.interstitial = null;
    }

    @Override
    public final void onLoaded(Object object) {
        // The loader hands the ad over as an Object, so it is cast to LoadedAd before being
        // stored.
        LoadedAd ad = (LoadedAd) object;
        commence.interstitial = ad;
    }
}
