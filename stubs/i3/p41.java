package i3;

import app.openad.AppOpenAd;

/**
 * Stand-in for the ad SDK's app open ad callback.
 */
public class p41 extends AppOpenAd.AppOpenAdLoadCallback {
}
