package com.heyzap.sdk.ads;

import android.app.Activity;

/**
 * Stand-in for the Heyzap ads SDK, which no registry here serves: ad services are not rebuilt,
 * so starting it does nothing.
 */
public class HeyzapAds {
    public static void start(String publisherId, Activity activity) {
    }
}
