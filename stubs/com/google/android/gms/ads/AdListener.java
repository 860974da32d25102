/* Stand-in for AdMob's SDK (not served here): see standin.AdNetwork. */
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
