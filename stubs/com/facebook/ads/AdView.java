/* Stand-in for Facebook Audience Network's SDK (an ad service, not rebuilt here): a banner that shows the network's name once loaded. */
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

import standin.AdNetwork;

public class AdView extends TextView implements Ad {
	private AdListener listener;

	public AdView(Context context, String placementId, AdSize size) {
		super(context);
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		AdNetwork.load(getContext(), new Runnable() {
			public void run() {
				setText("Facebook banner");
				listener.onAdLoaded(AdView.this);
			}
		}, new Runnable() {
			public void run() {
				listener.onError(AdView.this, new AdError());
			}
		});
	}
}
