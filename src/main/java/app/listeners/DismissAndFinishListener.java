/*
 * Button handler for the network dialog that gives up: it dismisses that dialog and then closes
 * the player activity.
 */
package app.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import zenvodex.androidapp.com.dars_e_hadith.MusicPlayer;

public final class DismissAndFinishListener implements DialogInterface.OnClickListener {
    public final MusicPlayer player;
    public final AlertDialog networkDialog;

    public DismissAndFinishListener(MusicPlayer player, AlertDialog dialog) {
        this.player = player;
        this.networkDialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface di, int id) {
        MusicPlayer mp = this.player;
        // The dialog given at construction is dismissed, not the DialogInterface passed in.
        Dialog dialog = this.networkDialog;
        dialog.dismiss();
        mp.finish();
    }
}
