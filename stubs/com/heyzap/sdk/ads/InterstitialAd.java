package com.heyzap.sdk.ads;

import android.app.Activity;

/**
 * Stand-in for the Heyzap ads SDK's interstitial, which no registry here serves: there is no ad
 * to fetch or to display.
 */
public class InterstitialAd {
    public static void fetch() {
    }

    public static void display(Activity activity) {
    }
}
