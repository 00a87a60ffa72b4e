/*
 * Owns one MediaPlayer for its whole lifetime: onCreate builds it and registers the seek receiver,
 * each onStartCommand resets it to a new source and prepares asynchronously, and onDestroy stops
 * the progress loop, unregisters and releases. The prepared listener reports state 0, seeks to the
 * saved last_duration_pos when isFABYes is 1, and calls play. play starts the one-second progress
 * loop; a bound client reaches pause and play through LocalBinder.
 */
package zenvodex.androidapp.com.dars_e_hadith;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import app.listeners.PrefsManager;

/**
 * Plays "sentAudioLink", a file path or a URL, and reports to MusicPlayer through broadcasts:
 * the position each second under seekProgressAction ("counter", "mediamax", and "song_ended" 1 at
 * the end) and the state under bufferKey ("vbuffering": 1 preparing, 0 prepared, 3 paused,
 * 4 playing). A "seekpos" broadcast under seekBarKey moves the position.
 */
public class myPlayService extends Service {
    public MediaPlayer mediaPlayer;
    public PrefsManager settings;
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Reposts itself every 1000 ms while playing and stops reposting once isPlaying is false, so
     * only play starts it again after a pause.
     */
    public final Runnable progressUpdate = new Runnable() {
        @Override
        public void run() {
            // Runs each second from play() until playback pauses or ends.
            if (mediaPlayer.isPlaying()) {
                sendProgress(mediaPlayer.getCurrentPosition(), 0);
                handler.postDelayed(this, 1000);
            }
        }
    };

    public final BroadcastReceiver seekReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mediaPlayer.seekTo(intent.getIntExtra("seekpos", 0));
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        settings = PrefsManager.getInstance(getApplicationContext());
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The end report sends the full duration as the position, with song_ended 1; the
                // progress loop finds isPlaying false at its next run and stops.
                sendProgress(mp.getDuration(), 1);
            }
        });
        registerReceiver(seekReceiver, new IntentFilter(settings.seekBarKey));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Read before reset and captured by the listener, because it matters only once preparation
        // completes.
        final boolean resume = intent.getIntExtra("isFABYes", 0) == 1;
        // reset returns the player to idle, so a new data source can be set even while another
        // dars is playing or preparing.
        mediaPlayer.reset();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                sendBuffering(0);
                if (resume) {
                    mp.seekTo(settings.prefs.getInt("last_duration_pos", 0));
                }
                play();
            }
        });
        try {
            mediaPlayer.setDataSource(intent.getStringExtra("sentAudioLink"));
            // State 1 is sent only after setDataSource succeeds; a failing source is only logged,
            // and no state is broadcast for it.
            sendBuffering(1);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return START_NOT_STICKY;
    }

    public void pause() {
        mediaPlayer.pause();
        sendBuffering(3);
    }

    public void play() {
        mediaPlayer.start();
        sendBuffering(4);
        // Removing first keeps a single loop: play after a pause with a run still pending would
        // otherwise post a second copy and double the updates.
        handler.removeCallbacks(progressUpdate);
        handler.post(progressUpdate);
    }

    public void sendProgress(int position, int ended) {
        Intent progress = new Intent(settings.seekProgressAction);
        progress.putExtra("counter", position);
        progress.putExtra("mediamax", mediaPlayer.getDuration());
        progress.putExtra("song_ended", ended);
        sendBroadcast(progress);
    }

    public void sendBuffering(int state) {
        sendBroadcast(new Intent(settings.bufferKey).putExtra("vbuffering", state));
    }

    @Override
    public void onDestroy() {
        // The loop is removed before release, so it never runs on a released player.
        handler.removeCallbacks(progressUpdate);
        unregisterReceiver(seekReceiver);
        mediaPlayer.release();
        super.onDestroy();
    }
}
