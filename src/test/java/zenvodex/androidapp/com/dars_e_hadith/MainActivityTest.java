/*
 * Runs MainActivity under Robolectric with a fresh PrefsManager and a newly set-up activity per
 * test, then checks the rows, taps, the delete dialog, search, and the back-press and rate flows.
 * The helpers lay out rows with populateItems and create empty .mp3 files in getFilesDir that
 * count as downloads. Dialog buttons are clicked and the main looper is then idled, so posted work
 * completes.
 */
package zenvodex.androidapp.com.dars_e_hadith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.listeners.PrefsManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void start() {
        // Nulling the shared instance makes getInstance build a new one, so state from a previous
        // test's instance is not reused.
        PrefsManager.instance = null;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // The ads stand-in always loads one; most tests run without it.
        main.interstitial = null;
        // populateItems lays out the ListView's children so that getChildAt returns real rows.
        shadowOf(main.listView).populateItems();
    }

    private View row(int position) {
        return main.listView.getChildAt(position);
    }

    private File download(String title) throws IOException {
        File file = new File(main.getFilesDir(), title + ".mp3");
        // An empty file is enough, since only its name under getFilesDir is looked for.
        new FileOutputStream(file).close();
        return file;
    }

    private Intent tap(int position) {
        main.listView.performItemClick(row(position), position, position);
        return shadowOf(main).getNextStartedActivity();
    }

    private void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // idle(0) runs what the click posted without moving the clock.
        idle(0);
    }

    private void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void listsEveryDarsWithDeleteOnlyForADownloadedOne() throws IOException {
        // The count and row texts come from the string arrays read in onCreate; row 1 is the
        // second dars, numbered "2. ".
        assertEquals(3, main.listView.getCount());
        TextView title = row(1).findViewById(R.id.tv_name);
        TextView number = row(1).findViewById(R.id.SrNum);
        TextView size = row(1).findViewById(R.id.dars_duration);
        assertEquals("Dars 2", title.getText().toString());
        assertEquals("2. ", number.getText().toString());
        assertEquals("3.8 MB", size.getText().toString());
        assertEquals(View.GONE, row(1).findViewById(R.id.imageButton).getVisibility());

        download("Dars 2");
        // Pause and resume run onResume, whose notifyDataSetChanged lets the adapter see the new
        // file.
        controller.pause().resume();
        shadowOf(main.listView).populateItems();
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.imageButton).getVisibility());
        assertEquals(View.GONE, row(0).findViewById(R.id.imageButton).getVisibility());
    }

    @Test
    public void tapOpensThePlayerWithThatDars() {
        Intent intent = tap(2);
        assertEquals(MusicPlayer.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra(main.prefsManager.messageKey, -1));
        assertEquals("Playing Dars 3", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tapWithAnInterstitialOpensThePlayerWhenItCloses() {
        main.interstitial = new ads.LoadedAd();
        Intent intent = tap(1);
        assertEquals(1, intent.getIntExtra(main.prefsManager.messageKey, -1));
        // IntentLaunchCallback.onAdShowedFullScreenContent() clears the shown ad.
        assertNull(main.interstitial);
    }

    @Test
    public void playButtonResumesTheLastDars() {
        main.findViewById(R.id.playButton).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The play button sends fabMessageKey 1 both without and, below, with an interstitial,
        // which is consumed.
        assertEquals(1, intent.getIntExtra(main.prefsManager.fabMessageKey, 0));

        main.interstitial = new ads.LoadedAd();
        main.findViewById(R.id.playButton).performClick();
        intent = shadowOf(main).getNextStartedActivity();
        assertEquals(1, intent.getIntExtra(main.prefsManager.fabMessageKey, 0));
        assertNull(main.interstitial);
    }

    @Test
    public void deleteYesRemovesTheFileAndNoKeepsIt() throws IOException {
        File file = download("Dars 1");
        // Notifying and repopulating makes the delete button appear for the file just created.
        main.listAdapter.notifyDataSetChanged();
        shadowOf(main.listView).populateItems();
        View delete = row(0).findViewById(R.id.imageButton);

        delete.performClick();
        // No keeps the file, and the same delete button is then clicked again for Yes.
        press((AlertDialog) ShadowAlertDialog.getLatestDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(file.exists());

        delete.performClick();
        press((AlertDialog) ShadowAlertDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertFalse(file.exists());
        shadowOf(main.listView).populateItems();
        assertEquals(View.GONE, row(0).findViewById(R.id.imageButton).getVisibility());
    }

    @Test
    public void searchFiltersOpensAMatchAndCloseRestoresTheList() {
        assertTrue(main.onOptionsItemSelected(new RoboMenuItem(R.id.action_search)));
        idle(1000);
        assertTrue(main.searchControl.isSearchOpen());

        // "3" matches one title, and tapping it sends that item's original index 2.
        main.searchControl.searchText.setText("3");
        assertEquals(1, main.listView.getAdapter().getCount());
        assertEquals(View.GONE, main.searchInfoView.getVisibility());
        shadowOf(main.listView).populateItems();
        Intent intent = tap(0);
        assertEquals(2, intent.getIntExtra(main.prefsManager.messageKey, -1));

        // A query matching nothing empties the adapter and shows the info view.
        main.searchControl.searchText.setText("tafsir");
        assertEquals(0, main.listView.getAdapter().getCount());
        assertEquals(View.VISIBLE, main.searchInfoView.getVisibility());

        // Back with the search open closes it and neither arms the exit guard nor finishes.
        main.onBackPressed();
        idle(1000);
        assertFalse(main.searchControl.isSearchOpen());
        // assertSame shows that the original adapter instance is put back rather than a new one.
        assertSame(main.listAdapter, main.listView.getAdapter());
        assertEquals(View.GONE, main.searchInfoView.getVisibility());
        assertFalse(main.isFinishing());
    }

    @Test
    public void backTwiceLeavesAndTheGuardResets() {
        main.onBackPressed();
        assertTrue(main.clickGuard);
        assertFalse(main.isFinishing());
        // 2500 ms passes the 2000 ms reset, so the next two presses act as a fresh first and
        // second press.
        idle(2500);
        assertFalse(main.clickGuard);
        main.onBackPressed();
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    private AlertDialog ratePrompt() {
        // Saving 3 makes the next onCreate count launch 4, past RATE_AFTER_LAUNCHES; the new
        // activity then replaces main.
        main.prefsManager.saveInt(MainActivity.RATE_AFTER_LAUNCHES, "pref_launch_count");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        main.onBackPressed();
        // Not finishing after two presses shows that the prompt appeared in place of the exit.
        assertFalse(main.isFinishing());
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    @Test
    public void rateOpensTheStoreAndStopsThePrompt() {
        press(ratePrompt(), DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals("market://details?id=" + main.getPackageName(), store.getDataString());
        // Rate saves pref_app_rate as false, so later back presses exit without the prompt.
        assertFalse(main.prefsManager.prefs.getBoolean("pref_app_rate", true));
    }

    @Test
    public void laterLeavesAndCountsLaunchesAgain() {
        press(ratePrompt(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(main.isFinishing());
        // Later removes the launch count, so the next launch reads 0 and counts from 1 again, and
        // pref_app_rate stays true.
        assertFalse(main.prefsManager.prefs.contains("pref_launch_count"));
        assertTrue(main.prefsManager.prefs.getBoolean("pref_app_rate", false));
    }
}
