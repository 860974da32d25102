/* Stand-in for Facebook Audience Network's SDK (an ad service, not rebuilt here): see standin.AdNetwork. */
package com.facebook.ads;

import android.content.Context;

import standin.AdNetwork;

public class InterstitialAd implements Ad {
	private final Context context;
	private InterstitialAdListener listener;

	public InterstitialAd(Context context, String placementId) {
		this.context = context;
	}

	public void setAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		AdNetwork.load(context, new Runnable() {
			public void run() {
				listener.onAdLoaded(InterstitialAd.this);
			}
		}, new Runnable() {
			public void run() {
				listener.onError(InterstitialAd.this, new AdError());
			}
		});
	}

	/**
	 * Facebook's InterstitialAd calls onInterstitialDisplayed and onInterstitialDismissed; this
	 * show calls neither.
	 */
	public void show() {
		AdNetwork.show(context, "Facebook interstitial");
	}
}
