/*
 * Forwards a click on the stop button to MusicPlayer.stopPlayback and holds no state beyond the
 * player reference.
 */
package app.listeners;

import android.view.View;

import zenvodex.androidapp.com.dars_e_hadith.MusicPlayer;

/**
 * Only stops playback. currentIndex is left unchanged.
 */
public final class StopPlaybackListener implements View.OnClickListener {
    public final MusicPlayer player;

    public StopPlaybackListener(MusicPlayer player) {
        this.player = player;
    }

    @Override
    public final void onClick(View v) {
        MusicPlayer mp = this.player;
        mp.stopPlayback();
    }
}
