/*
 * Checks AppOpenAd.load under Robolectric. The null checks run in order, context before ad unit,
 * each with its own message. A valid call leaves the request, an options value of 1, the callback
 * and the ad unit id on the object read from p_2.f.b.a.
 */
package app.openad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import h2.k0_2;
import h2.p_2;

import i3.p41;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import z1.e_2;

@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final e_2 request = new e_2(new e_2.a_2());

    @Test
    public void loadChecksTheContextFirstThenTheAdUnit() {
        NullPointerException noContext = assertThrows(NullPointerException.class,
                () -> AppOpenAd.load(null, null, request, new p41()));
        assertEquals("Context cannot be null.", noContext.getMessage());
        // A real context with a null unit shows that the context check passed and the unit check
        // comes second.
        NullPointerException noUnit = assertThrows(NullPointerException.class,
                () -> AppOpenAd.load(context, null, request, new p41()));
        assertEquals("adUnitId cannot be null.", noUnit.getMessage());
    }

    @Test
    public void loadHandsTheRequestToTheManager() {
        p41 callback = new p41();
        AppOpenAd.load(context, "unit", request, callback);
        k0_2 manager = p_2.f.b.a;
        assertSame(request.a, manager.request.a);
        assertEquals(1, manager.options.a);
        assertSame(callback, manager.listener.callback);
        assertEquals("unit", manager.listener.adUnitId);
    }
}
