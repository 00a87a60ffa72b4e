package app.listeners;

import android.app.Dialog;
import android.view.View;

import zenvodex.androidapp.com.dars_e_hadith.MusicPlayer;

/**
 * finish() only schedules the activity's teardown. The popup dialog can still be dismissed
 * after it in the same click.
 */
public final class FinishAndDismissListener implements View.OnClickListener {
    public final MusicPlayer player;
    public final Dialog popupDialog;

    public FinishAndDismissListener(MusicPlayer player, Dialog popupDialog) {
        this.player = player;
        this.popupDialog = popupDialog;
    }

    @Override
    public final void onClick(View v) {
        MusicPlayer mp = this.player;
        Dialog dialog = this.popupDialog;
        mp.finish();
        dialog.dismiss();
    }
}
