/*
 * Wraps the service passed to its constructor; getService returns that same instance, so a bound
 * client calls its methods directly.
 */
package zenvodex.androidapp.com.dars_e_hadith;

import android.os.Binder;

/**
 * What myPlayService hands to a binding activity: the service itself.
 */
public class LocalBinder extends Binder {
    public final myPlayService service;

    public LocalBinder(myPlayService service) {
        this.service = service;
    }

    public myPlayService getService() {
        return service;
    }
}
