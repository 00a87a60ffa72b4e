/*
 * Builds one DarsItem per entry of the dars_names array, pairing it with the same index of
 * audio_lectures_size, and shows them through DarsListAdapter. Row taps go to
 * DarsItemClickListener and the play button to OpenPlayerClickListener, which receive this
 * activity and so share listView, prefsManager and interstitial. Each onCreate raises the saved
 * launch count, which onBackPressed compares with RATE_AFTER_LAUNCHES. SearchViewListener swaps
 * the list's adapter while a search is open.
 */
package zenvodex.androidapp.com.dars_e_hadith;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import ads.LoadedAd;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.miguelcatalan.materialsearchview.SearchViewAnimationListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.listeners.AdCallback;
import app.listeners.DarsItem;
import app.listeners.DarsItemClickListener;
import app.listeners.DarsListAdapter;
import app.listeners.DisableRateDialogListener;
import app.listeners.OpenPlayerClickListener;
import app.listeners.PrefsManager;
import app.listeners.RateDialogListener;
import app.listeners.ResetFlagRunnable;
import app.search.SearchCloseClickListener;

/**
 * The list of every dars. A tap plays one, the play button resumes the last one, and the search
 * action filters the list by title. Back twice leaves, asking for a rating once the app has been
 * opened RATE_AFTER_LAUNCHES times, until the user rates it.
 */
public class MainActivity extends Activity {
    /**
     * Launch number from which the second back press shows the rate prompt; with 3, the first two
     * launches just exit.
     */
    public static final int RATE_AFTER_LAUNCHES = 3;
    /** counter is this launch's number, read from and saved as pref_launch_count. */
    public static int counter;

    /**
     * The full list; the search listener only reads it, so listAdapter keeps showing every dars.
     */
    public final List<DarsItem> darsItems = new ArrayList<>();
    public ListView listView;
    public DarsListAdapter listAdapter;
    public PrefsManager prefsManager;
    public LoadedAd interstitial;
    public MaterialSearchView searchControl;
    public View searchInfoView;
    /**
     * Set by the first back press and read by the next one; a ResetFlagRunnable is posted on
     * handler 2000 ms later.
     */
    public boolean clickGuard;
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        prefsManager = PrefsManager.getInstance(getApplicationContext());
        String[] names = getResources().getStringArray(R.array.dars_names);
        String[] sizes = getResources().getStringArray(R.array.audio_lectures_size);
        for (int i = 0; i < names.length; i++) {
            // Each item gets the zero-based index and the one-based number shown in the row; sizes
            // needs at least as many entries as names, or this throws
            // ArrayIndexOutOfBoundsException.
            darsItems.add(new DarsItem(i, i + 1, names[i], sizes[i]));
        }
        listView = (ListView) findViewById(R.id.listView);
        listAdapter = new DarsListAdapter(this, darsItems);
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(new DarsItemClickListener(this));
        findViewById(R.id.playButton).setOnClickListener(new OpenPlayerClickListener(this));
        searchInfoView = findViewById(R.id.searchInfoView);
        searchControl = (MaterialSearchView) findViewById(R.id.searchControl);
        searchControl.queryTextListener = new SearchViewListener(this);
        // A missing key reads as 0, so the first launch gives counter 1; the new value is saved at
        // once, before the ad load.
        counter = prefsManager.prefs.getInt("pref_launch_count", 0) + 1;
        prefsManager.saveInt(counter, "pref_launch_count");
        LoadedAd.load(this, new AdCallback(this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A dars downloaded or deleted meanwhile changes its row's delete button.
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            searchControl.showSearch();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onBackPressed() {
        // An open search takes the press: it closes the search, and neither the exit guard nor the
        // prompt is touched.
        if (searchControl.isSearchOpen()) {
            searchControl.closeSearch(new SearchCloseClickListener(new SearchViewAnimationListener(searchControl)));
        } else if (!clickGuard) {
            clickGuard = true;
            Toast.makeText(this, "Press back again to exit", Toast.LENGTH_SHORT).show();
            handler.postDelayed(new ResetFlagRunnable(this), 2000);
        } else if (counter >= RATE_AFTER_LAUNCHES && prefsManager.prefs.getBoolean("pref_app_rate", true)) {
            new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.Theme_AppCompat_DayNight_DarkActionBar))
                    .setTitle("Rate this app")
                    .setMessage("If you benefit from these dars, please take a moment to rate the app.")
                    .setPositiveButton("Rate", new DisableRateDialogListener(this))
                    .setNegativeButton("Later", new RateDialogListener(this))
                    .show();
        } else {
            finish();
        }
    }

    /** Opens the app's page in the store. */
    public final void rateApp() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
    }

    /** Shows the dars whose title holds the query; an empty query shows the whole list again. */
    public static final class SearchViewListener implements MaterialSearchView.OnQueryTextListener {
        public final MainActivity mainActivity;

        public SearchViewListener(MainActivity mainActivity) {
            this.mainActivity = mainActivity;
        }

        @Override
        public final boolean onQueryTextChange(String newText) {
            MainActivity main = this.mainActivity;
            // An empty query puts back the same listAdapter instance built in onCreate and hides
            // the no-results view.
            if (newText.isEmpty()) {
                main.listView.setAdapter(main.listAdapter);
                main.searchInfoView.setVisibility(View.GONE);
                return true;
            }
            List<DarsItem> found = new ArrayList<>();
            // Both sides are lower-cased with Locale.ROOT, so matching ignores case without
            // depending on the device locale; the query "3" matches a title such as "Dars 3".
            String query = newText.toLowerCase(Locale.ROOT);
            for (DarsItem item : main.darsItems) {
                if (item.title.toLowerCase(Locale.ROOT).contains(query)) {
                    found.add(item);
                }
            }
            // A new adapter over the matches is built on every change; items keep their original
            // index, so tapping the only row of a filtered list still opens index 2 for "Dars 3".
            main.listView.setAdapter(new DarsListAdapter(main, found));
            main.searchInfoView.setVisibility(found.isEmpty() ? View.VISIBLE : View.GONE);
            return true;
        }
    }
}
