/*
 * Steps the player back by one dars. It decrements currentIndex, stops current playback and plays
 * the new index; at index 0 it only shows a toast.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import zenvodex.androidapp.com.dars_e_hadith.MusicPlayer;

public final class PreviousDarsClickListener implements View.OnClickListener {

    public final MusicPlayer player;

    public PreviousDarsClickListener(MusicPlayer player) {
        this.player = player;
    }

    @Override
    public final void onClick(View view) {
        MusicPlayer playerRef = this.player;

        // The index never goes below 0; for example, 3 becomes 2 and playDars(2) runs, while 0
        // stays 0.
        if (playerRef.currentIndex > 0) {
            int previousIndex = playerRef.currentIndex - 1;
            playerRef.currentIndex = previousIndex;
            // Playback is stopped before playDars so the old audio ends before the new one starts.
            playerRef.stopPlayback();
            playerRef.playDars(playerRef.currentIndex);
        } else {
            Toast.makeText(
                    playerRef,
                    "First Dars",
                    Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
