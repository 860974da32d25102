/* Stand-in for Facebook Audience Network's SDK (an ad service, not rebuilt here). */
package com.facebook.ads;

public enum AdSize {
	BANNER_320_50
}
