/*
 * Next-track button that moves to the following entry in darsNames and plays it, or shows a toast
 * at the last one.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import zenvodex.androidapp.com.dars_e_hadith.MusicPlayer;

public final class NextDarsListener implements View.OnClickListener {
    public final MusicPlayer player;

    public NextDarsListener(MusicPlayer player) {
        this.player = player;
    }

    @Override
    public final void onClick(View v) {
        MusicPlayer mp = this.player;
        // With 5 names, index 3 moves to 4; at index 4 the toast shows instead.
        if(mp.currentIndex < mp.darsNames.length - 1) {
            mp.currentIndex++;
            // Stops the old track before the new index is played.
            mp.stopPlayback();
            mp.playDars(mp.currentIndex);
        } else {
            Toast.makeText(mp, "Last Dars", Toast.LENGTH_SHORT).show();
        }
    }
}
