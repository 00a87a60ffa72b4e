package app.listeners;

import android.content.Intent;

import zenvodex.androidapp.com.dars_e_hadith.MainActivity;
import zenvodex.androidapp.com.dars_e_hadith.MusicPlayer;

/**
 * f() and h() both open MusicPlayer with the fabMessageKey extra set to 1, so either path lands
 * on the same screen.
 */
public final class MusicPlayerLaunchCallback extends androidx.fragment.app.s_2 {
    public final MainActivity activity;

    public MusicPlayerLaunchCallback(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void f() {
        MainActivity main = this.activity;
        final Intent launchIntent = new Intent(main.getApplicationContext(), MusicPlayer.class);
        launchIntent.putExtra(main.prefsManager.fabMessageKey, Integer.valueOf(1));
        main.startActivity(launchIntent);
    }

    @Override
    public final void h() {
        MainActivity main = this.activity;
        final Intent launchIntent = new Intent(main.getApplicationContext(), MusicPlayer.class);
        launchIntent.putExtra(main.prefsManager.fabMessageKey, Integer.valueOf(1));
        main.startActivity(launchIntent);
    }

    /**
     * Only drops the activity's interstitial reference; nothing is launched here.
     */
    @Override
    public final void m() {
        this.activity.interstitial = null;
    }
}
