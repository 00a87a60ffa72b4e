/*
 * Drives InCommence's timers on the paused main looper: idleFor moves the clock, and
 * getNextStartedActivity shows whether MainActivity has started yet. One test follows the path
 * with a loaded ad and the default 3-second delay; the other removes the ad and times hold and
 * resume.
 */
package zenvodex.androidapp.com.dars_e_hadith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InCommenceTest {

    private static Intent nextStarted(InCommence commence) {
        return shadowOf(commence).getNextStartedActivity();
    }

    @Test
    public void opensTheListAfterThreeSecondsThroughTheInterstitial() {
        InCommence commence = Robolectric.buildActivity(InCommence.class).setup().get();
        // The ads stand-in's load succeeds; the ad shows, then CommenceNavigationCallback leaves.
        assertTrue(commence.interstitial != null);
        // Idling 2900 ms and then 200 more brackets the 3000 ms post: nothing has started just
        // before it, and MainActivity has started just after.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(nextStarted(commence));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(MainActivity.class.getName(), nextStarted(commence).getComponent().getClassName());
        assertTrue(commence.isFinishing());
        assertNull(commence.interstitial);
    }

    @Test
    public void holdDelaysToThirtySecondsAndResumeRestartsThree() {
        InCommence commence = Robolectric.buildActivity(InCommence.class).setup().get();
        // Cleared so the runnable opens MainActivity without an ad and only the delays are timed.
        commence.interstitial = null;
        commence.pauseButton.performClick();
        assertEquals("Resume", commence.pauseButton.getText().toString());
        // 29 of the 30 seconds of the hold pass without a start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertNull(nextStarted(commence));
        commence.pauseButton.performClick();
        assertEquals("Hold", commence.pauseButton.getText().toString());
        // Resume restarts a full 3 seconds rather than the 1 second left of the hold; had it kept
        // the hold, 2900 ms would already have finished the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertFalse(commence.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(MainActivity.class.getName(), nextStarted(commence).getComponent().getClassName());
        assertTrue(commence.isFinishing());
    }
}
