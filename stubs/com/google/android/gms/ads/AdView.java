/* Stand-in for AdMob's SDK (not served here): a banner that shows the network's name once loaded. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import standin.AdNetwork;

public class AdView extends TextView {
	private AdListener listener;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		AdNetwork.load(getContext(), new Runnable() {
			public void run() {
				setText("AdMob banner");
				listener.onAdLoaded();
			}
		}, new Runnable() {
			public void run() {
				listener.onAdFailedToLoad(0);
			}
		});
	}

	public void destroy() {
	}
}
