package com.heyzap.sdk.ads;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for the Heyzap ads SDK's banner, which no registry here serves: an empty view that
 * loads no ad.
 */
public class BannerAdView extends View {
    public BannerAdView(Activity activity) {
        super(activity);
    }

    public void load() {
    }
}
