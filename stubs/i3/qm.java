package i3;

import app.openad.AppOpenAd;

/**
 * Stand-in for the ad SDK's load listener of an app open ad: the callback and its ad unit.
 */
public final class qm {
    public final AppOpenAd.AppOpenAdLoadCallback callback;
    public final String adUnitId;

    public qm(AppOpenAd.AppOpenAdLoadCallback callback, String adUnitId) {
        this.callback = callback;
        this.adUnitId = adUnitId;
    }
}
