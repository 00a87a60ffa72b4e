/*
 * Handles the download choice in the player's popup: a click looks up the URL at darsIndex in the
 * player's darsUrls, hands it to MusicPlayer.downloadDars, then closes the popup.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import zenvodex.androidapp.com.dars_e_hadith.MusicPlayer;

/**
 * darsIndex must be a valid index into darsUrls, and a null one throws when unboxed.
 */
public final class DownloadDarsClickListener implements View.OnClickListener {
    public final MusicPlayer player;
    public final Integer darsIndex;
    public final Dialog popupDialog;

    /**
     * Only the three references are stored; darsUrls is read at click time, so a change to its
     * entries after construction is what gets downloaded.
     */
    public DownloadDarsClickListener(MusicPlayer player, Integer darsIndex, Dialog popupDialog) {
        this.player = player;
        this.darsIndex = darsIndex;
        this.popupDialog = popupDialog;
    }

    @Override
    public final void onClick(View v) {
        MusicPlayer mp = this.player;
        Integer index = this.darsIndex;
        Dialog dialog = this.popupDialog;
        // Only spaces are escaped to %20 before downloadDars; the dialog closes once that call
        // returns.
        mp.downloadDars(mp.darsUrls[index].replace(" ", "%20"));
        dialog.dismiss();
    }
}
