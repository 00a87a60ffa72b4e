/*
 * Opens the player for a tapped list row. It sends the row's darsId under the prefs manager's
 * message key. If an interstitial is loaded, the intent goes to IntentLaunchCallback and the ad is
 * shown; otherwise the player starts at once.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import zenvodex.androidapp.com.dars_e_hadith.MainActivity;
import zenvodex.androidapp.com.dars_e_hadith.MusicPlayer;

public final class DarsItemClickListener implements AdapterView.OnItemClickListener {

    public final MainActivity activity;

    public DarsItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MainActivity activityRef = this.activity;
        // darsId, not the list position, is sent under messageKey; the item comes from the shown
        // adapter, which holds only the matches while a search shows.
        Integer itemId = ((DarsItem) parent.getItemAtPosition(position)).darsId;

        Intent intent = new Intent(activityRef.getApplicationContext(), MusicPlayer.class);
        intent.putExtra(activityRef.prefsManager.messageKey, itemId);

        if (activityRef.interstitial != null) {
            activityRef.interstitial.setCallback(new IntentLaunchCallback(activityRef, intent));
            activityRef.interstitial.show(activityRef);
        } else {
            activityRef.startActivity(intent);
        }

        // The toast looks up darsItems by darsId, not by list position. It is shown in both
        // branches, ad or no ad.
        String toastMessage = "Playing " + activityRef.darsItems.get(itemId).title;
        Toast.makeText(activityRef.getApplicationContext(), toastMessage, Toast.LENGTH_SHORT).show();
    }
}
