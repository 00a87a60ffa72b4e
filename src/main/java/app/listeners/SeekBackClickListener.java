/*
 * Reads the seek bar's progress in milliseconds, subtracts 15000, and sends the result as
 * "seekpos" in a broadcast of the player's seekIntent.
 */
package app.listeners;

import android.view.View;

import zenvodex.androidapp.com.dars_e_hadith.MusicPlayer;

/**
 * The player's rewind click: moves playback 15 seconds back, never below 0, through
 * the seek broadcast, as SeekForwardClickListener moves it forward.
 */
public final class SeekBackClickListener implements View.OnClickListener {
    public final MusicPlayer player;

    public SeekBackClickListener(MusicPlayer player) {
        this.player = player;
    }

    @Override
    public final void onClick(View view) {
        MusicPlayer mp = this.player;
        // Clamped at 0: a progress of 9000 gives max(0, -6000) = 0, so playback goes back to the
        // start.
        mp.seekIntent.putExtra("seekpos", Math.max(0, mp.musicSeekBar.getProgress() - 15000));
        mp.sendBroadcast(mp.seekIntent);
    }
}
