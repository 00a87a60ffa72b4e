/*
 * Cancels a download in progress and leaves the player. It deletes the part-written file, stops
 * the DownloadTask loop, closes the dialog and any bound service, then closes the connection and
 * finishes.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.ServiceConnection;
import android.widget.Toast;

import java.io.File;

import zenvodex.androidapp.com.dars_e_hadith.MusicPlayer;

public final class DeleteDownloadListener implements DialogInterface.OnClickListener {
    public final MusicPlayer player;

    public DeleteDownloadListener(MusicPlayer player) {
        this.player = player;
    }

    @Override
    public final void onClick(DialogInterface di, int id) {
        MusicPlayer mp = this.player;
        // The same path DownloadTask writes to, so the entry at currentIndex is the one removed.
        final File dars = new File(mp.storageDir + "/" + mp.darsNames[mp.currentIndex] + ".mp3");
        if(!dars.delete()) {
            Toast.makeText(mp, "File couldn't be deleted, please try again!", Toast.LENGTH_SHORT).show();
        }
        // DownloadTask's read loop checks this flag, so clearing it ends the copy.
        mp.downloading = false;
        mp.downloadDialog.dismiss();
        if (mp.serviceBound) {
            ServiceConnection connection = mp.serviceConnection;
            if (connection != null) {
                mp.unbindService(connection);
            }
        }
        // If no connection was ever opened, the null access lands in the catch.
        try {
            mp.connection.getInputStream().close();
            mp.connection.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even when the delete failed.
        mp.finish();
    }
}
