package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's full-screen content callback. Each method does nothing unless a
 * subclass overrides it.
 */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    /**
     * Takes no AdError here, unlike the SDK's method of this name.
     */
    public void onAdFailedToShowFullScreenContent() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
