/*
 * Stand-in for the ad networks (AdMob, Facebook Audience Network, AppNext), which are not rebuilt
 * here: the one behaviour that the stand-in SDKs in stubs/ share.
 */
package standin;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class AdNetwork {

	private AdNetwork() {
	}

	/**
	 * Answers on the main thread a second later, as a round trip would: loaded when the device
	 * has an active connected network, failed otherwise.
	 */
	public static void load(Context context, final Runnable loaded, final Runnable failed) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = cm.getActiveNetworkInfo();
		final boolean online = network != null && network.isConnected();
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			public void run() {
				(online ? loaded : failed).run();
			}
		}, 1000);
	}

	/** A shown interstitial is a toast that names it. */
	public static void show(Context context, String name) {
		Toast.makeText(context, name, Toast.LENGTH_SHORT).show();
	}
}
