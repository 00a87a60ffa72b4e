package app.listeners;

import android.content.Intent;

import androidx.fragment.app.s_2;

import zenvodex.androidapp.com.dars_e_hadith.InCommence;
import zenvodex.androidapp.com.dars_e_hadith.MainActivity;

/**
 * Handles the InCommence interstitial's callbacks.
 */
public final class CommenceNavigationCallback extends s_2 {

    public final InCommence commence;

    public CommenceNavigationCallback(InCommence commence) {
        this.commence = commence;
    }

    @Override
    public final void f() {
        Intent intent = new Intent(commence, MainActivity.class);
        commence.startActivity(intent);
        commence.finish();
    }

    @Override
    public final void h() {
    }

    @Override
    public final void m() {
        commence.interstitial = null;
    }
}
