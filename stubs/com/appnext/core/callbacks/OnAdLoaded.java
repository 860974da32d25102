/* Stand-in for AppNext's SDK (not served here). */
package com.appnext.core.callbacks;

public interface OnAdLoaded {

	void adLoaded();
}
