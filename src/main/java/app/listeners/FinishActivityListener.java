/*
 * Dialog button handler whose only action is to finish the player activity, whichever button or
 * dialog it is set on.
 */
package app.listeners;

import android.content.DialogInterface;

import zenvodex.androidapp.com.dars_e_hadith.MusicPlayer;

public final class FinishActivityListener implements DialogInterface.OnClickListener {
    public final MusicPlayer player;

    public FinishActivityListener(MusicPlayer player) {
        this.player = player;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        MusicPlayer mp = this.player;
        mp.finish();
    }
}
