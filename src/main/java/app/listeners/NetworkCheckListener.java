/*
 * Retry handler for the network dialog. It checks the network again; if it is up, it restarts the
 * download of the current entry, and if not, it shows a dialog that can't be cancelled and whose
 * Okay closes the player.
 */
package app.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;

import zenvodex.androidapp.com.dars_e_hadith.MusicPlayer;
import zenvodex.androidapp.com.dars_e_hadith.R;

public final class NetworkCheckListener implements DialogInterface.OnClickListener {
    public final MusicPlayer player;
    public final AlertDialog networkDialog;

    public NetworkCheckListener(MusicPlayer player, AlertDialog dialog) {
        this.player = player;
        this.networkDialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface di, int id) {
        MusicPlayer mp = this.player;
        Dialog shownDialog = this.networkDialog;
        // networkAvailable is read right after this call, so the check must come first.
        mp.checkNetwork();
        if(mp.networkAvailable) {
            // The retry downloads the entry at currentIndex, the file that DownloadTask writes.
            mp.downloadDars(mp.darsUrls[mp.currentIndex].replace(" ", "%20"));
        } else {
            // Without cancel, Okay is the only way out, and it finishes the activity.
            AlertDialog dialog = new AlertDialog.Builder(
                new ContextThemeWrapper(mp, R.style.Theme_AppCompat_DayNight_DarkActionBar)
            ).create();
            dialog.setTitle("Mobile Network Not Available");
            dialog.setMessage("Please check your internet settings and try again.");
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Okay", new OkFinishListener(mp));
            dialog.setCancelable(false);
            dialog.show();
        }
        // The dialog passed in at construction is dismissed on both branches.
        shownDialog.dismiss();
    }
}
