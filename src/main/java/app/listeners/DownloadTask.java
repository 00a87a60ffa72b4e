package app.listeners;

import android.os.Handler;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

import zenvodex.androidapp.com.dars_e_hadith.MusicPlayer;

/**
 * Runs off the main thread. The result always reaches the UI through the handler post, because
 * every exception is caught first.
 */
public final class DownloadTask implements Runnable {
    public final MusicPlayer player;
    public final String url;
    public final Handler handler;

    public DownloadTask(MusicPlayer player, String url, Handler handler) {
        this.player = player;
        this.url = url;
        this.handler = handler;
    }

    @Override
    public final void run() {
        MusicPlayer mp = this.player;
        String source = this.url;
        Handler postHandler = this.handler;
        try {
            URL url = new URL(source);
            mp.connection = (HttpURLConnection)url.openConnection();
            // Cancel Download's close waits for a read in progress, so a stalled read gives way
            // after 2 s; the loop below then stops, as downloading is false after a cancel.
            mp.connection.setReadTimeout(2000);
            mp.connection.connect();
            mp.contentLength = mp.connection.getContentLength();
            // The bytes come from mp.connection, which Cancel Download closes. Both streams are
            // closed on a failure too.
            try (InputStream input = new BufferedInputStream(mp.connection.getInputStream());
                 OutputStream output = new FileOutputStream(mp.storageDir + "/" + mp.darsNames[mp.currentIndex] + ".mp3")) {

                byte[] data = new byte[1024];
                int count;

                while (mp.downloading) {
                    try {
                        if ((count = input.read(data)) == -1) {
                            break;
                        }
                    } catch (SocketTimeoutException e) {
                        // A stalled server ends the download only through Cancel Download.
                        continue;
                    }
                    // downloadedBytes is only added to here, so it must be 0 when a new download
                    // starts. Example: 512000 of 1024000 bytes gives progress 50.
                    mp.downloadedBytes += count;
                    mp.downloadDialog.setProgress((int)(mp.downloadedBytes * 100 / mp.contentLength));
                    output.write(data, 0, count);
                }

                output.flush();
                output.close();
                input.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        postHandler.post(new DownloadFinishedRunnable(mp));
    }
}
