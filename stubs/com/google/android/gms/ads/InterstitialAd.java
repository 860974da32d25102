/* Stand-in for AdMob's SDK (not served here): see standin.AdNetwork. */
package com.google.android.gms.ads;

import android.content.Context;

import standin.AdNetwork;

public class InterstitialAd {
	private final Context context;
	private AdListener listener;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	/**
	 * AdMob's InterstitialAd keeps this ad unit id for loading; this stub drops it.
	 */
	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		AdNetwork.load(context, new Runnable() {
			public void run() {
				listener.onAdLoaded();
			}
		}, new Runnable() {
			public void run() {
				listener.onAdFailedToLoad(0);
			}
		});
	}

	public void show() {
		AdNetwork.show(context, "AdMob interstitial");
	}
}
