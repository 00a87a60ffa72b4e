/*
 * Play/pause button that pauses a playing track and otherwise resumes it through the bound
 * service. It starts the current entry from scratch when no service is bound yet.
 */
package app.listeners;

import android.view.View;

import zenvodex.androidapp.com.dars_e_hadith.MusicPlayer;
import zenvodex.androidapp.com.dars_e_hadith.R;

public final class PlayPauseListener implements View.OnClickListener {
    public final MusicPlayer player;

    public PlayPauseListener(MusicPlayer player) {
        this.player = player;
    }

    @Override
    public final void onClick(View v) {
        MusicPlayer mp = this.player;

        // The icon shows the action the next tap performs: play while paused, pause while playing.
        if (mp.playing) {
            mp.playService.pause();
            mp.pauseButton.setImageResource(R.drawable.play);
            mp.playing = false;
        } else if (!mp.serviceBound) {
            // Without a bound service there is nothing to resume.
            mp.playDars(mp.currentIndex);
        } else {
            mp.playService.play();
            mp.pauseButton.setImageResource(R.drawable.pause);
            mp.playing = true;
        }
    }
}
