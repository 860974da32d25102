/* Stand-in for AppNext's SDK (not served here): see standin.AdNetwork. Nothing clicks or closes it. */
package com.appnext.ads.interstitial;

import android.content.Context;

import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;

import standin.AdNetwork;

public class Interstitial {
	private final Context context;
	private OnAdLoaded onAdLoaded;
	private OnAdError onAdError;

	/**
	 * AppNext's Interstitial uses the app id and config to request and style its ad; this stub
	 * ignores both.
	 */
	public Interstitial(Context context, String appId, InterstitialConfig config) {
		this.context = context;
	}

	public void setOnAdLoadedCallback(OnAdLoaded onAdLoaded) {
		this.onAdLoaded = onAdLoaded;
	}

	public void setOnAdClickedCallback(OnAdClicked onAdClicked) {
	}

	public void setOnAdClosedCallback(OnAdClosed onAdClosed) {
	}

	public void setOnAdErrorCallback(OnAdError onAdError) {
		this.onAdError = onAdError;
	}

	public void loadAd() {
		AdNetwork.load(context, new Runnable() {
			public void run() {
				onAdLoaded.adLoaded();
			}
		}, new Runnable() {
			public void run() {
				onAdError.adError("No ad");
			}
		});
	}

	public void showAd() {
		AdNetwork.show(context, "AppNext interstitial");
	}
}
