/* Stand-in for AppNext's SDK (not served here): the placeholder ad uses none of these settings. */
package com.appnext.ads.interstitial;

public class InterstitialConfig {

	public void setBackButtonCanClose(boolean backButtonCanClose) {
	}

	public void setButtonColor(String buttonColor) {
	}

	public void setSkipText(String skipText) {
	}
}
