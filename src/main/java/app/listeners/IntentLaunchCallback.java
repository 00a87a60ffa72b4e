package app.listeners;

import android.content.Intent;

import zenvodex.androidapp.com.dars_e_hadith.MainActivity;

/**
 * f() and h() both start the intent given at construction. m() starts nothing.
 */
public final class IntentLaunchCallback extends androidx.fragment.app.s_2 {
    public final MainActivity activity;
    public final Intent intent;

    public IntentLaunchCallback(MainActivity activity, Intent intent) {
        super();
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void f() {
        this.activity.startActivity(intent);
    }

    @Override
    public final void h() {
        this.activity.startActivity(intent);
    }

    /**
     * Only clears interstitial.
     */
    @Override
    public final void m() {
        this.activity.interstitial = null;
    }
}
