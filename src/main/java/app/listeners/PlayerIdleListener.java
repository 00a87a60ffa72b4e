package app.listeners;

import zenvodex.androidapp.com.dars_e_hadith.MusicPlayer;

/**
 * a() reads MusicPlayer.songEnded and changes no state.
 */
public final class PlayerIdleListener implements f2.b_2 {
    @Override
    public final void a() {
        int songEnded = MusicPlayer.songEnded;
    }
}
