/*
 * Start screen that begins loading an interstitial and posts resumeRunnable on a main-looper
 * handler 3000 ms after creation. The handler, resumeRunnable, paused and pauseButton fields are
 * public, and the listeners and callbacks created here receive this activity, so they work on the
 * same pending runnable and button.
 */
package zenvodex.androidapp.com.dars_e_hadith;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;

import ads.LoadedAd;

import app.listeners.CommenceLoadCallback;
import app.listeners.OpenMainRunnable;
import app.listeners.PauseResumeClickListener;

/**
 * The start screen: after 3 seconds, or 30 while held, resumeRunnable opens the list, through
 * the interstitial when one has loaded.
 */
public class InCommence extends Activity {
    public LoadedAd interstitial;
    public Handler handler;
    public Runnable resumeRunnable;
    public boolean paused;
    public Button pauseButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.in_commence);
        pauseButton = (Button) findViewById(R.id.pauseButton);
        pauseButton.setOnClickListener(new PauseResumeClickListener(this));
        LoadedAd.load(this, new CommenceLoadCallback(this));
        // The handler is created before the post, and resumeRunnable is kept in a field rather
        // than posted anonymously, so code holding this activity can refer to the same pending
        // runnable.
        handler = new Handler(Looper.getMainLooper());
        resumeRunnable = new OpenMainRunnable(this);
        handler.postDelayed(resumeRunnable, 3000);
    }
}
