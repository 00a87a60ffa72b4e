/*
 * Drives the app's first two screens under Robolectric. InCommence is built from the launch intent
 * and fully set up. The main looper is then advanced three seconds so that any activity it starts
 * is recorded. MainActivity is built from that recorded intent, and the titles, the pause button
 * text and each row of the main list are printed.
 */
package zenvodex.androidapp.com.dars_e_hadith;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;

import app.listeners.DarsItem;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric as the launcher would and prints what its screens show:
 * mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage gives null when the manifest declares no launcher activity,
        // and then the calls on launch below throw.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        InCommence commence = Robolectric.buildActivity(InCommence.class, launch).setup().get();
        System.out.println("== " + commence.getTitle() + " (" + launch.getComponent().getShortClassName() + ")");
        System.out.println("[" + commence.pauseButton.getText() + "]");

        // Posted and delayed work runs only when the looper is advanced. If no activity was
        // started within three seconds, next is null and reading its component throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(commence).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        System.out.println("== " + main.getTitle() + " (" + next.getComponent().getShortClassName() + ")");
        ListAdapter rows = main.listView.getAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            // Every adapter row must be a DarsItem, or this cast throws ClassCastException.
            DarsItem item = (DarsItem) rows.getItem(i);
            System.out.println(item.number + ". " + item.title + "  " + item.duration);
        }
    }
}
