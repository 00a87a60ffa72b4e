package v4;

import android.view.View;

import zenvodex.androidapp.com.dars_e_hadith.MusicPlayer;

/**
 * The player's rewind click (index 1): moves playback 15 seconds back, never below 0, through
 * the seek broadcast, as SeekForwardClickListener moves it forward.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int index;
    public final MusicPlayer player;

    public IndexedClickListener(int index, MusicPlayer player) {
        this.index = index;
        this.player = player;
    }

    @Override
    public final void onClick(View view) {
        MusicPlayer mp = this.player;
        mp.seekIntent.putExtra("seekpos", Math.max(0, mp.musicSeekBar.getProgress() - 15000));
        mp.sendBroadcast(mp.seekIntent);
    }
}
