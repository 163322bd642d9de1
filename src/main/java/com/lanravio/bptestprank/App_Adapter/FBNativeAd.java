package com.lanravio.bptestprank.App_Adapter;

import android.content.Context;

import com.facebook.ads.NativeAd;

/**
 * One shared holder of the native ad, loaded with the context it was given.
 */
public class FBNativeAd {
	private static FBNativeAd instance;
	private Context context;
	private NativeAd nativeAd;

	public static FBNativeAd getInstance() {
		if (instance == null) {
			instance = new FBNativeAd();
		}
		return instance;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	/**
	 * Call setContext first, or the ad is built with a null context; each call replaces the held
	 * ad.
	 */
	public void loadAd(String placementId) {
		nativeAd = new NativeAd(context, placementId);
		nativeAd.loadAd();
	}
}
