/*
 * Skips playback forward by sending the new seek-bar position in the player's seekIntent
 * broadcast, under the extra "seekpos".
 */
package app.listeners;

import android.view.View;

import zenvodex.androidapp.com.dars_e_hadith.MusicPlayer;

public final class SeekForwardClickListener implements View.OnClickListener {

    public final MusicPlayer player;

    public SeekForwardClickListener(MusicPlayer player) {
        this.player = player;
    }

    @Override
    public final void onClick(View view) {
        MusicPlayer playerRef = this.player;

        // Seek forward 15 seconds unless the position is within 15 seconds of the seek bar's end
        int currentPosition = playerRef.musicSeekBar.getProgress();
        // With max 600000 and progress 100000, the new position is 115000. At 590000, which is
        // past 585000, no jump is added and 590000 is sent as is.
        int updatedPosition =
                currentPosition
                        + ((currentPosition > playerRef.musicSeekBar.getMax() - 15000)
                        ? 0
                        : 15000);
        playerRef.seekIntent.putExtra("seekpos", updatedPosition);
        playerRef.sendBroadcast(playerRef.seekIntent);
    }
}
