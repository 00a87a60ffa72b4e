/*
 * Clears MainActivity's clickGuard flag when run, so clicks are accepted again.
 */
package app.listeners;

import zenvodex.androidapp.com.dars_e_hadith.MainActivity;

public final class ResetFlagRunnable implements Runnable {

    public final MainActivity activity;

    public ResetFlagRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.clickGuard = false;
    }
}
