/*
 * Gives one shared point of access to the default SharedPreferences, together with the intent
 * extra keys and the broadcast action used by the activities and the play service.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class PrefsManager {

    /**
     * Lazily created by getInstance; later calls return it regardless of the context passed.
     */
    public static PrefsManager instance;
    public final SharedPreferences prefs;
    public String messageKey;
    public String fabMessageKey;
    public String bufferKey;
    public String seekBarKey;
    public String seekProgressAction;

    public PrefsManager(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // The keys are prefixed with the package name; for package "p", messageKey is
        // "p.message_key" and fabMessageKey is "p.message_key_fab".
        messageKey = context.getPackageName() + ".message_key";
        fabMessageKey = context.getPackageName() + ".message_key_fab";
        String seekPrefix = context.getPackageName();
        seekBarKey = seekPrefix + ".sendseekbar";
        bufferKey = seekPrefix + ".broadcastbuffer";
        // Unlike the other keys, this action string is fixed and does not depend on the package.
        seekProgressAction = "audioapp.example.servieplayermusic.seekprogress";
    }

    public static PrefsManager getInstance(Context context) {
        // Only the first context creates the instance; contexts passed in later calls are ignored.
        if (instance == null) {
            instance = new PrefsManager(context);
        }
        return instance;
    }

    public final void saveInt(int value, String key) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        // apply updates the in-memory preferences immediately and writes to disk in the
        // background.
        editor.apply();
    }
}
