/*
 * Dialog button handler that only finishes the player activity; NetworkCheckListener sets it on
 * its Okay button.
 */
package app.listeners;

import android.content.DialogInterface;

import zenvodex.androidapp.com.dars_e_hadith.MusicPlayer;

public final class OkFinishListener implements DialogInterface.OnClickListener {
    public final MusicPlayer player;

    public OkFinishListener(MusicPlayer player) {
        this.player = player;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MusicPlayer mp = this.player;
        mp.finish();
    }
}
