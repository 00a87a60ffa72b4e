package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the ad SDK's banner that layouts inflate; see z1.h_2.
 */
public final class AdView extends z1.h_2 {
    /**
     * This stub draws nothing, unlike the SDK's AdView, which shows banner ads.
     */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
