package app.listeners;

import zenvodex.androidapp.com.dars_e_hadith.MainActivity;

/**
 * g() empties the interstitialAd slot. k() fills it, and any object other than k2.a_2 throws
 * ClassCastException.
 */
public final class AdCallback extends k2.b_2 {
    public final MainActivity activity;

    public AdCallback(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void g(z1.i_2 error) {
        this.activity.interstitialAd = null;
    }

    @Override
    public final void k(Object interstitialAd) {
        this.activity.interstitialAd = (k2.a_2) interstitialAd;
    }
}
