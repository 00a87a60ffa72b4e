/*
 * Mute toggle for the music stream. Muting saves the current volume under last_volume, and
 * unmuting restores that value to the stream and the seek bar.
 */
package app.listeners;

import android.media.AudioManager;
import android.view.View;

import zenvodex.androidapp.com.dars_e_hadith.MusicPlayer;
import zenvodex.androidapp.com.dars_e_hadith.R;

public final class VolumeMuteListener implements View.OnClickListener {
    public final MusicPlayer player;

    public VolumeMuteListener(MusicPlayer player) {
        this.player = player;
    }

    @Override
    public final void onClick(View v) {
        MusicPlayer mp = this.player;
        int streamVolume = mp.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Both tests use the volume read before any change, so only one branch runs. With the
        // branches reversed, unmuting to 7 would then mute again.
        if (streamVolume == 0) {
            mp.audioManager.setStreamVolume(
                AudioManager.STREAM_MUSIC,
                mp.preferences.prefs.getInt("last_volume", -1),
                0
            );
            mp.volumeButton.setImageResource(R.drawable.ic_action_volume);
            mp.volumeSeekBar.setProgress(mp.preferences.prefs.getInt("last_volume", -1));
        }
        if (streamVolume != 0) {
            // At volume 7, this stores 7, sets 0 and clears the bar; the next tap restores 7.
            mp.preferences.saveInt(
                mp.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC),
                "last_volume"
            );
            mp.audioManager.setStreamVolume(
                AudioManager.STREAM_MUSIC,
                0,
                0
            );
            mp.volumeButton.setImageResource(R.drawable.ic_action_mute);
            mp.volumeSeekBar.setProgress(0);
        }
    }
}
