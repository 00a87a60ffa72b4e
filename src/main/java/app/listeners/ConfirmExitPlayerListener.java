/*
 * Handles the positive button of the exit-player dialog: it stops playback, then finishes the
 * player screen.
 */
package app.listeners;

import android.content.DialogInterface;

import zenvodex.androidapp.com.dars_e_hadith.MusicPlayer;

public final class ConfirmExitPlayerListener implements DialogInterface.OnClickListener {

    public final MusicPlayer player;

    public ConfirmExitPlayerListener(MusicPlayer player) {
        this.player = player;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MusicPlayer playerRef = this.player;

        // Playback is stopped before finish so audio does not keep going after the screen closes.
        playerRef.stopPlayback();
        playerRef.finish();
    }
}
