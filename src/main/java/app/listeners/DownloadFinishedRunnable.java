/*
 * Reads and resets the download state kept on MusicPlayer (downloading, downloadedBytes,
 * contentLength, currentIndex) after a download thread ends. It then branches on whether the
 * received byte count reached the expected length. On failure, Retry goes to NetworkCheckListener
 * and Cancel to DismissAndFinishListener, both given the player and the new dialog.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;

import java.io.File;

import zenvodex.androidapp.com.dars_e_hadith.MusicPlayer;
import zenvodex.androidapp.com.dars_e_hadith.R;

/**
 * What DownloadTask posts to the main thread when a download ends: closes the download
 * dialog, then plays a complete file, or removes a short one and offers Retry and Cancel.
 */
public final class DownloadFinishedRunnable implements Runnable {
    public final MusicPlayer player;

    public DownloadFinishedRunnable(MusicPlayer player) {
        this.player = player;
    }

    @Override
    public final void run() {
        MusicPlayer mp = this.player;
        // Cancel Download has already set downloading to false and closed the player.
        if (!mp.downloading) {
            return;
        }
        mp.downloadDialog.dismiss();
        // Cleared before the branch, so any later run of this runnable stops at the guard above.
        mp.downloading = false;
        // An unknown length (-1) counts any received bytes as the whole file.
        boolean complete = mp.downloadedBytes > 0 && mp.downloadedBytes >= mp.contentLength;
        // Zeroed before either branch so a retry counts from zero; for example, 5000 bytes of a
        // 5000-byte length count as complete, while 100 of 5000 fall through to deleting the file.
        mp.downloadedBytes = 0;
        if (complete) {
            mp.playDars(mp.currentIndex);
            return;
        }
        new File(mp.storageDir + "/" + mp.darsNames[mp.currentIndex] + ".mp3").delete();
        AlertDialog dialog = new AlertDialog.Builder(
                new ContextThemeWrapper(mp, R.style.Theme_AppCompat_DayNight_DarkActionBar)
        ).create();
        dialog.setTitle("Download Failed");
        dialog.setMessage("Please check your internet connection and try again.");
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Retry", new NetworkCheckListener(mp, dialog));
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DismissAndFinishListener(mp, dialog));
        dialog.setCancelable(false);
        dialog.show();
    }
}
