package f;

import android.app.Activity;

/**
 * Stand-in for the support library's activity base: the app's screens extend it, and the
 * platform Activity does all the work.
 */
public class h_2 extends Activity {
}
