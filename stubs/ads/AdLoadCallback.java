package ads;

import adsupport.AdLoadError;

/**
 * Stand-in for the ad SDK's load callback: told of a loaded ad or of a failed load.
 */
public abstract class AdLoadCallback {
    public abstract void onLoadFailed(AdLoadError error);

    public abstract void onLoaded(Object ad);
}
