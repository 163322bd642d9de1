package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for Facebook Audience Network's native ad, which no registry here serves: ad services
 * are not rebuilt, so loading asks for nothing.
 */
public class NativeAd {
    public NativeAd(Context context, String placementId) {
    }

    /**
     * Requests no ad, unlike the SDK's loadAd, which fetches one.
     */
    public void loadAd() {
    }
}
