/*
 * Handles the exit-player dialog's button: it stops playback first, then finishes the MusicPlayer
 * screen.
 */
package app.listeners;

import android.content.DialogInterface;

import zenvodex.androidapp.com.dars_e_hadith.MusicPlayer;

public final class ExitPlayerDialogListener implements DialogInterface.OnClickListener {

    public final MusicPlayer player;

    public ExitPlayerDialogListener(MusicPlayer player) {
        this.player = player;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MusicPlayer playerRef = this.player;

        playerRef.stopPlayback();
        playerRef.finish();
    }
}
