/*
 * Starts playing the dars chosen in a dialog. It binds the play service if needed, stops the
 * current player, passes the chosen audio link and flags to the service intent, and starts the
 * service. It then registers the seek-progress receiver, shows the pause icon, resets the
 * song-ended marker and closes the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import zenvodex.androidapp.com.dars_e_hadith.MusicPlayer;
import zenvodex.androidapp.com.dars_e_hadith.R;
import zenvodex.androidapp.com.dars_e_hadith.myPlayService;

public final class PlayDarsClickListener implements View.OnClickListener {

    public final MusicPlayer player;
    public final Integer position;
    public final Dialog dialog;

    public PlayDarsClickListener(MusicPlayer player, Integer position, Dialog dialog) {
        this.player = player;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        MusicPlayer playerRef = this.player;
        Integer selectedPosition = this.position;
        Dialog dialogRef = this.dialog;

        // serviceBound is set right after binding, so repeat clicks do not bind again.
        if (!playerRef.serviceBound) {
            playerRef.bindService(new Intent(playerRef, myPlayService.class), playerRef.serviceConnection, Context.BIND_AUTO_CREATE);
            playerRef.serviceBound = true;
        }

        playerRef.stopPlayer();

        // position is unboxed to index darsUrls, so it must be non-null and within the array's
        // bounds.
        String audioLink = playerRef.darsUrls[selectedPosition];
        playerRef.serviceIntent.putExtra("sentAudioLink", audioLink);
        // The service receives currentIndex, not the chosen position.
        playerRef.serviceIntent.putExtra("sentAudioNum", playerRef.currentIndex);
        playerRef.serviceIntent.putExtra("isFABYes", playerRef.fromFab);

        // If startService throws, the stack trace is printed and playing keeps its previous value.
        try {
            playerRef.startService(playerRef.serviceIntent);
            playerRef.playing = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The receiver listens on the fixed seekProgressAction string defined by PrefsManager.
        playerRef.registerReceiver(playerRef.progressReceiver,
                new IntentFilter(playerRef.preferences.seekProgressAction));
        playerRef.progressReceiverRegistered = true;

        // set the correct play/pause image
        playerRef.pauseButton.setImageResource(R.drawable.pause);
        // songEnded is static, so resetting it to 0 applies to the whole MusicPlayer class, not
        // just this screen.
        MusicPlayer.songEnded = 0;

        dialogRef.dismiss();
    }
}
