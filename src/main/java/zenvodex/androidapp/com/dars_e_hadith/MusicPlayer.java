/*
 * Plays a list of dars recordings through myPlayService and shows their progress, volume and
 * transport controls. The service is started with intent extras and bound through
 * serviceConnection. Messages travel by broadcast: seekIntent sends "seekpos" out,
 * progressReceiver takes position, length and end-of-track, and bufferingReceiver takes buffering
 * and play/pause codes. When a recording is not in the app's files directory, playDars checks the
 * network and offers a three-option dialog or a no-network alert instead. onCreate must load
 * preferences and the name arrays before initViews, and initViews must build serviceIntent and
 * seekIntent before playDars or the seek bar use them.
 */
package zenvodex.androidapp.com.dars_e_hadith;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

import h2.q2_2;
import h2.r2_2;
import h2.r_2;
import h2.s2_2;
import h2.t2_2;

import i3.fa0;
import i3.mr;
import i3.n10;
import i3.us;
import i3.w90;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.listeners.SeekBackClickListener;
import app.listeners.SeekForwardClickListener;
import app.listeners.ExitPlayerDialogListener;
import app.listeners.ConfirmExitPlayerListener;
import app.listeners.PlayDarsClickListener;
import app.listeners.AdsInitializedListener;
import app.listeners.DownloadDarsClickListener;
import app.listeners.FinishAndDismissListener;
import app.listeners.FinishActivityListener;
import app.listeners.DeleteDownloadListener;
import app.listeners.DownloadTask;
import app.listeners.VolumeMuteListener;
import app.listeners.PlayPauseListener;
import app.listeners.StopPlaybackListener;
import app.listeners.NextDarsListener;
import app.listeners.PreviousDarsClickListener;
import app.listeners.PrefsManager;

import z1.e_2;

public class MusicPlayer extends Activity {
    public ContextWrapper context;
    public String[] darsUrls;
    public String[] darsNames;
    public String[] darsSizes;
    public String storageDir;
    public AudioManager audioManager;
    public ProgressDialog bufferingDialog = null;
    /**
     * currentIndex is the dars shown and played, startIndex is the index passed in the launch
     * intent, and fromFab is 1 when the saved index should be used instead.
     */
    public int currentIndex, startIndex = 0, durationMs, fromFab;
    public boolean playing, networkAvailable, buffering;
    public HttpURLConnection connection;
    public ImageButton nextButton, previousButton, pauseButton, stopButton, fastForwardButton, fastRewindButton, volumeButton;
    public SeekBar musicSeekBar, volumeSeekBar;
    public Intent serviceIntent, seekIntent;
    public myPlayService playService;
    public boolean serviceBound;
    public PrefsManager preferences;
    /**
     * Static and set from each progress broadcast: 1 means the service reported the end of the
     * track, and playDars resets it to 0.
     */
    public static int songEnded;
    public boolean downloading;
    /**
     * Track whether each receiver is registered, so register and unregister are each called only
     * once per registration across playDars, stopPlayer, onPause and onResume.
     */
    public boolean bufferReceiverRegistered, progressReceiverRegistered;
    public ProgressDialog downloadDialog;
    public long downloadedBytes = 0L;
    public int contentLength = 0;

    /**
     * Chooses among three cases: while playing, and while paused with the service still bound, a
     * confirmation dialog is shown. Unbound and not playing, it saves the index and finishes
     * without asking. "No" passes a null listener, so it only closes the dialog.
     */
    @Override
    public final void onBackPressed() {
        AlertDialog.Builder playingAlert;
        if (playing) {
            playingAlert = new AlertDialog.Builder(
                    new ContextThemeWrapper(this, R.style.Theme_AppCompat_DayNight_DarkActionBar));
            playingAlert.setTitle("Dars in Progress..");
            playingAlert.setMessage("Are you sure to end current Dars?" + "\n\n" + "Press Home button to continue listening.");
            playingAlert.setPositiveButton("Yes", new ExitPlayerDialogListener(this));
            playingAlert.setNegativeButton("No", null);
            playingAlert.show();
        } else {
            if (!serviceBound){
                // Stores the index under the key that initViews reads back when fromFab is 1.
                preferences.saveInt(currentIndex,"previous_played_dars");
                finish();
            }
            else {
                playingAlert = new AlertDialog.Builder(
                        new ContextThemeWrapper(this, R.style.Theme_AppCompat_DayNight_DarkActionBar));
                playingAlert.setTitle("Dars is Paused !");
                playingAlert.setMessage("Are you sure to end current Dars?" + "\n\n" + "Press Home button if resuming in a while.");
                playingAlert.setPositiveButton("Yes", new ConfirmExitPlayerListener(this));
                playingAlert.setNegativeButton("No", null);
                playingAlert.show();
            }
        }
    }

    /**
     * Reads preferences.messageKey and fabMessageKey, so preferences and darsNames must already be
     * set; onCreate does this before calling it. It finds every view and attaches its listener,
     * chooses currentIndex, and creates serviceIntent and seekIntent last.
     */
    public final void initViews() {
        Intent intent = getIntent();
        volumeSeekBar = findViewById(R.id.mseekbar);
        // The default is startIndex's current value, which is 0 on a new instance.
        startIndex = intent.getIntExtra(preferences.messageKey, startIndex);
        fromFab = intent.getIntExtra(preferences.fabMessageKey, 0);

        AdView adView = findViewById(R.id.adView);

        AdsInitializedListener initListener = new AdsInitializedListener();
        t2_2 adsManager = t2_2.b();
        // Set only in the third branch of the first locked section, so the second locked section
        // runs only when that branch was taken.
        boolean initialize = false;
        synchronized (adsManager.a) {
            if (adsManager.c) {
                adsManager.b.add(initListener);
            } else if (adsManager.d) {
                adsManager.a();
            } else {
                adsManager.c = true;
                adsManager.b.add(initListener);
                initialize = true;
            }
        }
        if (initialize) {
            synchronized (adsManager.e) {
                try {
                    adsManager.e(this);
                    adsManager.f.U2(new s2_2(adsManager));
                    adsManager.f.b3(new n10());
                    adsManager.g.getClass();
                    adsManager.g.getClass();
                } catch (RemoteException e) {
                    fa0.h("MobileAdsSettingManager initialization failed", e);
                }
                mr.b(this);
                if (((Boolean) us.a.d()) && ((Boolean) r_2.d.c.a(mr.p8))) {
                    fa0.b("Initializing on bg thread");
                    w90.a.execute(new q2_2(adsManager, this, initListener));
                } else if (((Boolean) us.b.d())
                        && ((Boolean) r_2.d.c.a(mr.p8))) {
                    w90.b.execute(new r2_2(adsManager, this, initListener));
                } else {
                    fa0.b("Initializing on calling thread");
                    adsManager.d(this);
                }
            }
        }

        e_2.a_2 builder = new e_2.a_2();
        builder.a.j = "android_studio:ad_template";
        e_2 adRequest = new e_2(builder);
        adView.a(adRequest);

        fastForwardButton = (ImageButton) findViewById(R.id.mfastf);
        fastRewindButton = (ImageButton) findViewById(R.id.mfastr);
        pauseButton = (ImageButton) findViewById(R.id.mpause);
        previousButton = (ImageButton) findViewById(R.id.mprevious);
        nextButton = (ImageButton) findViewById(R.id.mnext);
        stopButton = (ImageButton) findViewById(R.id.mstop);
        volumeButton = (ImageButton) findViewById(R.id.musicicon);
        TextView musicTitle = (TextView) findViewById(R.id.mmusictext);

        // Specifying Play, Pause and Stop Images
        pauseButton.setImageResource(R.drawable.pause);
        previousButton.setImageResource(R.drawable.previous);
        nextButton.setImageResource(R.drawable.next);
        stopButton.setImageResource(R.drawable.stop);
        fastForwardButton.setImageResource(R.drawable.ic_fast_forward);
        fastRewindButton.setImageResource(R.drawable.ic_fast_rewind);
        volumeButton.setImageResource(R.drawable.ic_action_volume);
        musicSeekBar = (SeekBar) findViewById(R.id.musicseekbar);
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        darsSizes = getResources().getStringArray(R.array.audio_lectures_size);

        // Example: with fromFab 1 and a saved index of 4, currentIndex becomes 4; with nothing
        // saved, getInt returns -1 and it becomes 0. Any other fromFab value uses startIndex from
        // the intent.
        if (fromFab == 1) {
            int savedIndex = preferences.prefs.getInt("previous_played_dars", -1);
            if (savedIndex == -1){
                currentIndex = 0;
            }else {
                currentIndex = savedIndex;
            }
        } else {
            currentIndex = startIndex;
        }

        // currentIndex must lie within darsNames, or this indexing throws.
        musicTitle.setText(darsNames[currentIndex]);

        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        volumeSeekBar.setMax(maxVolume);
        // The change listener is attached only below, so this first setProgress does not change
        // the stream volume.
        volumeSeekBar.setProgress(currentVolume);

        volumeSeekBar
                .setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onStopTrackingTouch(SeekBar arg0) {
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar arg0) {
                    }

                    @Override
                    public void onProgressChanged(SeekBar arg0, int progress, boolean arg2) {
                        boolean vstatus;
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                        if (progress == 0) {
                            vstatus = true;
                        } else {
                            vstatus = false;
                        }
                        if (vstatus) {
                            volumeButton.setImageResource(R.drawable.ic_action_mute);
                        } else {
                            volumeButton.setImageResource(R.drawable.ic_action_volume);
                        }
                    }
                });

        volumeButton.setOnClickListener(new VolumeMuteListener(this));

        // Set before the saved level is applied, so the setProgress below can still switch it to
        // mute when the saved level is 0.
        volumeButton.setImageResource(R.drawable.ic_action_volume);

        // Written by onPause. Example: with no saved level and a maximum of 15, integer division
        // gives 7.
        int previous_volume_level = preferences.prefs.getInt("last_volume", -1);
        if (previous_volume_level == -1) {
            previous_volume_level = (maxVolume / 2);
        }
        // The listener is now attached, so this also sets the stream volume when the value differs
        // from the bar's current progress.
        volumeSeekBar.setProgress(previous_volume_level);

        pauseButton.setOnClickListener(new PlayPauseListener(this));

        stopButton.setOnClickListener(new StopPlaybackListener(this));

        nextButton.setOnClickListener(new NextDarsListener(this));

        fastForwardButton.setOnClickListener(new SeekForwardClickListener(this));

        fastRewindButton.setOnClickListener(new SeekBackClickListener(this));

        previousButton.setOnClickListener(new PreviousDarsClickListener(this));

        musicSeekBar
                .setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    // Progress and durationMs are both milliseconds, because progressReceiver sets
                    // the bar's max to the track length. Example: 3725000 ms gives 1 hour, 62 - 60
                    // = 2 minutes and 3725 - 3720 = 5 seconds, shown as "01:02:05".
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress,
                                                  boolean fromUser) {
                        Integer time = durationMs;
                        TextView duration = findViewById(R.id.totalD);
                        Locale loc = Locale.US;
                        Object[] timesD = new Object[]{
                                TimeUnit.MILLISECONDS.toHours(time),
                                TimeUnit.MILLISECONDS.toMinutes(time) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(time)),
                                TimeUnit.MILLISECONDS.toSeconds(time) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(time))
                        };
                        duration.setText(String.format(loc, "%02d:%02d:%02d", timesD));

                        Integer time_2 = progress;
                        TextView currentDuration = findViewById(R.id.currD);
                        Locale loc_2 = Locale.US;
                        Object[] timesC = new Object[]{
                                TimeUnit.MILLISECONDS.toHours(time_2),
                                TimeUnit.MILLISECONDS.toMinutes(time_2) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(time_2)),
                                TimeUnit.MILLISECONDS.toSeconds(time_2) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(time_2))
                        };
                        currentDuration.setText(String.format(loc_2, "%02d:%02d:%02d", timesC));
                        // Only user drags are sent to the service as "seekpos"; updates from
                        // progressReceiver only refresh the labels.
                        if (fromUser) {
                            int play = seekBar.getProgress();
                            seekIntent.putExtra("seekpos", play);
                            sendBroadcast(seekIntent);
                            // Dragging to the very end stops playback here instead of waiting for
                            // a song_ended broadcast.
                            if (play == durationMs) {
                                stopPlayback();
                            }
                        }
                    }
                });

        // Both intents are replaced each time initViews runs. stopService still finds the running
        // service because the new intent names the same service class.
        try {
            serviceIntent = new Intent(this, myPlayService.class);
            seekIntent = new Intent(preferences.seekBarKey);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The file path uses index, while the title, the saved index and the service extras use
     * currentIndex; onCreate passes currentIndex, so the two agree there.
     */
    public final void playDars(Integer index) {
        TextView playingNow = (TextView) findViewById(R.id.mmusictext);
        playingNow.setText(darsNames[currentIndex]);
        // Example: with a name of "Dars 1", the file looked for is "Dars 1.mp3" in the files
        // directory.
        File darsFile = new File(storageDir + "/" + darsNames[index] + ".mp3");
        if (darsFile.exists()) {
            // serviceBound is set at once, before onServiceConnected fills playService, so
            // playService may still be null right after this; stopPlayback checks for that.
            if (!serviceBound) {
                bindService(new Intent(this, myPlayService.class), serviceConnection, Context.BIND_AUTO_CREATE);
                serviceBound = true;
            }
            String darslink = darsFile.getPath();
            PrefsManager.getInstance(getApplicationContext()).saveInt(currentIndex, "previous_played_dars");
            // Stops the old service and unregisters progressReceiver, so the receiver must be
            // registered again below after the new start.
            stopPlayer();
            serviceIntent.putExtra("sentAudioLink", darslink);
            serviceIntent.putExtra("sentAudioNum", currentIndex);
            serviceIntent.putExtra("isFABYes", fromFab);

            //Start the service
            try {
                startService(serviceIntent);
                // playing becomes true only when startService does not throw.
                playing = true;
            } catch (Exception e) {
                e.printStackTrace();
            }

            //Register receiver
            registerReceiver(progressReceiver, new IntentFilter(preferences.seekProgressAction));
            progressReceiverRegistered = true;
            pauseButton.setImageResource(R.drawable.pause);
            songEnded = 0;
        } else {
            checkNetwork();
            if (networkAvailable) {
                // Not cancelable, so the user has to pick one of the three buttons.
                final Dialog dialog = new Dialog(new ContextThemeWrapper(this, R.style.ToolbarTheme));
                dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(getLayoutInflater().inflate(R.layout.popup_dialog, (ViewGroup) findViewById(android.R.id.content), false));
                dialog.setCancelable(false);
                // Copies the window's attributes and widens them to the full width; they are
                // applied only after show.
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(dialog.getWindow().getAttributes());
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                Button firstOption = (Button) dialog.findViewById(R.id.first_option);
                Button secondOption = (Button) dialog.findViewById(R.id.second_option);
                Button thirdOption = (Button) dialog.findViewById(R.id.third_option);
                TextView popText = (TextView) dialog.findViewById(R.id.popheader);
                TextView darsText = (TextView) dialog.findViewById(R.id.darsheader);

                firstOption.setTransformationMethod(null);
                secondOption.setTransformationMethod(null);
                thirdOption.setTransformationMethod(null);
                popText.setTransformationMethod(null);
                darsText.setTransformationMethod(null);

                darsText.setText(darsNames[currentIndex]);
                // darsSizes is loaded in initViews, which therefore has to run before this.
                popText.setText(darsSizes[currentIndex]);
                firstOption.setOnClickListener(new PlayDarsClickListener(this, index, dialog));
                secondOption.setOnClickListener(new DownloadDarsClickListener(this, index, dialog));
                thirdOption.setOnClickListener(new FinishAndDismissListener(this, dialog));

                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
            } else {
                AlertDialog alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.Theme_AppCompat_DayNight_DarkActionBar)).create();
                alertDialog.setTitle("Mobile Network Not Available");
                alertDialog.setMessage("Please check your internet settings and try again.");
                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new FinishActivityListener(this));
                alertDialog.setCancelable(false);
                alertDialog.show();
            }
        }
    }

    /**
     * Sets the max before the progress, because a SeekBar clamps progress to its max. With a max
     * still at 0, a position of 5000 would otherwise show as 0. The setProgress call reaches the
     * seek bar listener with fromUser false, so only the time labels change.
     */
    public final BroadcastReceiver progressReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context broadcastReceiverContext, Intent intent) {
            int position = intent.getIntExtra("counter", 0);
            durationMs = intent.getIntExtra("mediamax", 0);
            songEnded = intent.getIntExtra("song_ended", 0);
            musicSeekBar.setMax(durationMs);
            musicSeekBar.setProgress(position);

            if (songEnded == 1) {
                stopPlayback();
            }
        }
    };

    /**
     * Codes in "vbuffering": 0 dismisses the buffering dialog, 1 shows it, 3 shows the play icon
     * and clears playing, and 4 shows the pause icon and sets playing. A missing extra defaults to
     * 3, and any other value is ignored.
     */
    public final BroadcastReceiver bufferingReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context broadcastReceiverContext, Intent intent) {
            int audioStatus = intent.getIntExtra("vbuffering", 3); //default buffering state

            switch (audioStatus) {
                case 0:
                    if (bufferingDialog != null) {
                        bufferingDialog.dismiss();
                        buffering = false;
                    }
                    break;
                case 1:
                    // The buffering dialog is shown only when the current dars has no local file,
                    // that is, when the audio is not played from storage.
                    if (!new File(storageDir + "/" + darsNames[currentIndex] + ".mp3").exists()) {
                        buffering = true;
                        bufferingDialog = ProgressDialog.show(new ContextThemeWrapper(MusicPlayer.this, R.style.Theme_AppCompat_DayNight_DarkActionBar), "Buffering Dars", "Please Wait..", true);
                    }
                    break;
                case 3:
                    pauseButton.setImageResource(R.drawable.play);
                    playing = false;
                    break;
                case 4:
                    pauseButton.setImageResource(R.drawable.pause);
                    playing = true;
                    break;
            }
        }
    };

    /**
     * The service's player is read only while a service is connected; after a stop or the end
     * of a dars it is not, and the rest runs as before. When paused at position 0, this returns
     * after unbinding and saving the index, and leaves the service and the UI as they are.
     */
    public final void stopPlayback() {
        // Stores the position under "last_duration_pos" before stopping, while the player is still
        // playing and can report it.
        if (playService != null && playService.mediaPlayer.isPlaying()) {
            playService.settings.saveInt(playService.mediaPlayer.getCurrentPosition(), "last_duration_pos");
            playService.mediaPlayer.stop();
        }
        if (serviceBound) {
            // Unbinding comes first, so the early return below still leaves the service unbound.
            unbindService(serviceConnection);
            serviceBound = false;
        }
        if (playing) {
            preferences.saveInt(currentIndex, "previous_played_dars");
        } else {
            preferences.saveInt(currentIndex, "previous_played_dars");
            if (musicSeekBar.getProgress() == 0) {
                preferences.saveInt(currentIndex, "previous_played_dars");
                return;
            }
        }
        // Resetting the bar to 0 makes the current-time label read 00:00:00 without sending a
        // seek, because fromUser is false.
        stopPlayer();
        playing = false;
        pauseButton.setImageResource(R.drawable.play);
        musicSeekBar.setProgress(0);
    }


    /**
     * Re-inflates the layout and rewires every view. initViews recomputes currentIndex from the
     * launch intent or the saved index, so the dars shown before is put back with its title; it
     * also always shows the pause icon, so the icon is corrected from playing afterwards.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Kept because initViews recomputes currentIndex and would otherwise replace the shown
        // dars with the launch or saved one.
        int shownIndex = currentIndex;
        setContentView(R.layout.music_player);
        initViews();
        currentIndex = shownIndex;
        ((TextView) findViewById(R.id.mmusictext)).setText(darsNames[currentIndex]);
        if (playing) {
            pauseButton.setImageResource(R.drawable.pause);
        } else {
            pauseButton.setImageResource(R.drawable.play);
        }
    }

    /**
     * Sets context, the storage path and preferences, creates the files directory, and loads the
     * name and URL arrays, all before initViews, which needs preferences and darsNames. On a new
     * instance nothing before the check sets playing, so it is still false and playDars starts the
     * current index.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = new ContextWrapper(this);
        storageDir = String.valueOf(context.getFilesDir());
        downloading = false;
        buffering = false;
        preferences = PrefsManager.getInstance(getApplicationContext());
        // mkdirs on the files directory, where playDars and bufferingReceiver look for the ".mp3"
        // files.
        new File(String.valueOf(storageDir)).mkdirs();
        darsNames = getResources().getStringArray(R.array.dars_names);
        darsUrls = getResources().getStringArray(R.array.dars_urls);
        getResources().getString(R.string.google_application_id);
        setContentView(R.layout.music_player);
        initViews();
        serviceBound = false;
        if (!playing) {
            playDars(currentIndex);
        }
    }

    /**
     * Keeps playService, which stopPlayback reads, in step with the binding. It is set from the
     * LocalBinder on connect and cleared on disconnect.
     */
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            serviceBound = true;
            zenvodex.androidapp.com.dars_e_hadith.LocalBinder binder = (zenvodex.androidapp.com.dars_e_hadith.LocalBinder) service;
            playService = binder.getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            serviceBound = false;
            playService = null;
        }
    };

    /**
     * Any exception from stopping or unbinding is printed, so it does not escape onDestroy.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            stopPlayback();
            if (serviceBound && serviceConnection != null) {
                unbindService(serviceConnection);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home item runs the same confirmation logic as the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return false;
    }

    /**
     * Stores the current music volume under "last_volume" for initViews to restore. It also closes
     * a showing buffering dialog and unregisters both receivers, so broadcasts sent while the
     * activity is paused are not handled until onResume registers them again.
     */
    @Override
    public final void onPause() {
        preferences.saveInt(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC), "last_volume");
        if (((bufferingDialog != null)) && (buffering)) {
            bufferingDialog.dismiss();
        }
        try {
            if (downloading) {
                // Only a notice: downloadDars sets downloading to true.
                Toast.makeText(context, "Download in progress..", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (bufferReceiverRegistered) {
                unregisterReceiver(bufferingReceiver);
                bufferReceiverRegistered = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (progressReceiverRegistered) {
            try {
                unregisterReceiver(progressReceiver);
                progressReceiverRegistered = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        super.onPause();
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Registers bufferingReceiver for preferences.bufferKey if onPause, or the first start, left
     * it unregistered.
     */
    @Override
    public final void onResume() {

        if (!bufferReceiverRegistered) {
            registerReceiver(bufferingReceiver, new IntentFilter(preferences.bufferKey));
            bufferReceiverRegistered = true;
        }

        // Guarded too: on launch playDars has already registered the progress receiver.
        if (!progressReceiverRegistered) {
            registerReceiver(progressReceiver, new IntentFilter(preferences.seekProgressAction));
            progressReceiverRegistered = true;
        }

        super.onResume();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    //checks network connectivity

    public final void checkNetwork() {

        // checkNetwork reports through the networkAvailable field rather than a return value, so
        // callers such as playDars read that field right after calling it. A null NetworkInfo
        // means no active network and counts as unavailable.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if ((networkInfo == null) || !networkInfo.isConnected() || !networkInfo.isAvailable()) {
            networkAvailable = false;
        } else {
            networkAvailable = true;
        }
    }

    /**
     * Sets downloading, which onPause reads, and shows a non-cancelable horizontal progress dialog
     * scaled 0 to 100. The "Cancel Download" button is wired to DeleteDownloadListener, and the
     * download itself runs as a DownloadTask off the main thread.
     */
    public final void downloadDars(String url) {
        downloading = true;
        downloadDialog = new ProgressDialog(new ContextThemeWrapper(this, R.style.Theme_AppCompat_DayNight_DarkActionBar));
        // Setting Message
        downloadDialog.setTitle("Downloading...");
        downloadDialog.setMessage("Please Wait ");
        downloadDialog.setIndeterminate(false);
        downloadDialog.setMax(100);
        downloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        downloadDialog.setCancelable(false);
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.setButton(ProgressDialog.BUTTON_POSITIVE, "Cancel Download", new DeleteDownloadListener(this));
        downloadDialog.show();

        // A new single-thread executor is created on every call and shut down once its task is
        // in, so its thread ends with the download.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // Anything posted to this Handler runs on the main thread, where the dialog views belong.
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(new DownloadTask(this, url, handler));
        executor.shutdown();
    }

    /**
     * Unregisters progressReceiver first, so no progress broadcast arrives for the stopped
     * service, then stops the service and resets playing and the icon. If stopService throws, the
     * exception's class and message are shown in a long toast.
     */
    public final void stopPlayer() {
        if (progressReceiverRegistered) {
            try {
                unregisterReceiver(progressReceiver);
                progressReceiverRegistered = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            stopService(serviceIntent);
        } catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(getApplicationContext(), ex.getClass().getName() + " " + ex.getMessage(), Toast.LENGTH_LONG).show();
        }
        playing = false;
        pauseButton.setImageResource(R.drawable.play);
    }

}
