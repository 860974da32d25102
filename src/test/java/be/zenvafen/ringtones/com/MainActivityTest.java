/*
 * Drives MainActivity under Robolectric and checks through shadows its toasts, dialogs, started
 * intents, audio volume, grid pictures and ad views. Each test calls start(), which stores the
 * controller, activity and grid for the helpers. Before that, resetStatics clears the static
 * player state that MainActivity keeps. Time moves only when idle() advances the main looper. That
 * is how sounds end and how ad loads, which AdNetwork.load answers after 1000 ms, succeed online
 * or fail after offline().
 */
package be.zenvafen.ringtones.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	ActivityController<MainActivity> controller;
	MainActivity activity;
	GridView grid;

	@Before
	public void resetStatics() {
		// MainActivity's statics outlive a single activity, so each test starts from a new player
		// that is stopped and at position 0.
		MainActivity.mp = new MediaPlayer();
		MainActivity.playing = false;
		MainActivity.pos = 0;
		// Every data source reports a 500 ms duration and no preparation delay. A started sound
		// therefore completes once the looper is idled past 500 ms, as the 600 ms idle below does.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(500, 0));
	}

	private void start() {
		// setup() takes the activity through create, start, resume and visible, so the grid,
		// volume bar and first ad loads are already in place.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		grid = (GridView) activity.findViewById(R.id.grid_view);
	}

	private void offline() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes AdNetwork.load take its failure path for every ad.
		shadowOf(cm).setActiveNetworkInfo(null);
	}

	private void idle(int millis) {
		// Only posted tasks that fall due within the given time run. idle(0) runs just the work
		// already due, such as what a dialog click posted.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private void tap(int position) {
		grid.performItemClick(null, position, position);
	}

	private int picture(int position) {
		// The cell is built fresh from the adapter, so it shows the adapter's current highlight
		// state. getCreatedFromResId returns the drawable resource it was loaded from.
		View cell = grid.getAdapter().getView(position, null, grid);
		return shadowOf(((ImageView) cell.findViewById(R.id.imgview)).getDrawable()).getCreatedFromResId();
	}

	private View view(int id) {
		return activity.findViewById(id);
	}

	@Test
	public void firstLaunchShowsToastAndPermissionDialogOnce() {
		start();
		assertEquals(activity.getString(R.string.textoncreate), ShadowToast.getTextOfLatestToast());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(0);
		ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
		assertEquals(248, request.requestCode);
		assertEquals(Manifest.permission.READ_PHONE_STATE, request.requestedPermissions[0]);

		// The shadows are reset first so that the null results below can only come from the second
		// launch. That launch finds the first launch already recorded and shows neither the toast
		// nor the dialog.
		ShadowToast.reset();
		ShadowAlertDialog.reset();
		start();
		assertNull(ShadowToast.getLatestToast());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void tapPlaysStopsSwitchesAndEndClearsHighlight() {
		start();
		tap(2);
		assertTrue(MainActivity.mp.isPlaying());
		assertEquals(R.drawable.pos3change, picture(2));
		tap(2);
		assertFalse(MainActivity.playing);
		assertEquals(R.drawable.pos3, picture(2));
		// The first tap on cell 3 plays it with the pos3change picture and the second stops it.
		// Tapping 3 and then 6 swaps the highlight to cell 6.
		tap(2);
		tap(5);
		assertEquals(R.drawable.pos3, picture(2));
		assertEquals(R.drawable.pos6change, picture(5));
		// 600 ms passes the 500 ms duration, so completion clears both the playing flag and cell
		// 6's highlight.
		idle(600);
		assertFalse(MainActivity.playing);
		assertEquals(R.drawable.pos6, picture(5));
	}

	@Test
	public void volumeBarFollowsMusicStreamAndKeysClamp() {
		AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
		int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, max - 1, 0);
		start();
		SeekBar bar = (SeekBar) view(R.id.sbsz);
		assertEquals(max, bar.getMax());
		assertEquals(max - 1, bar.getProgress());
		// The stream starts at max - 1. Two presses reach max and stay there.
		activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, null);
		activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, null);
		assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		bar.setProgress(1);
		assertEquals(1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		// From 1, two presses reach 0 and stop, and the bar follows the stream.
		activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, null);
		activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, null);
		assertEquals(0, bar.getProgress());
		assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void shareOpensChooserWithStoreLink() {
		start();
		view(R.id.share).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
		// The chooser wraps the actual send intent in EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("Ringtones download for free on Google Play", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("https://play.google.com/store/apps/details?id=be.zenvafen.ringtones.com", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void moreAppsSearchesTheDeveloper() {
		start();
		view(R.id.moreaps).performClick();
		Intent market = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://search?q=pub:\"Zenvafen\"", market.getData().toString());
	}

	@Test
	public void aboutButtonOpensAboutWithFlip() {
		start();
		view(R.id.infop).performClick();
		Intent about = shadowOf(activity).getNextStartedActivity();
		assertEquals(About.class.getName(), about.getComponent().getClassName());
		assertEquals(R.anim.flip_horizontal_in, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
		// Building About from the captured intent checks that its layout inflates.
		Robolectric.buildActivity(About.class, about).setup();
	}

	@Test
	public void pauseStopsSoundBackClosesDestroyReleases() {
		start();
		tap(0);
		// Pausing must stop the sound. Destroying must release the player, which leaves the shadow
		// in END.
		controller.pause();
		assertFalse(MainActivity.playing);
		assertFalse(MainActivity.mp.isPlaying());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
		controller.stop().destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(MainActivity.mp).getState());
	}

	@Test
	public void tapsAreCountedAcrossRestarts() {
		start();
		tap(0);
		tap(1);
		start();
		tap(2);
		// Taps are stored under "fileclick" and survive a new activity, so 2 + 1 gives "3".
		assertEquals("3", activity.read("fileclick"));
	}

	@Test
	public void eleventhTapOnlineShowsAdMobInterstitial() {
		start();
		// 3000 ms lets the start-up ad loads and the overlay timeout finish, so the overlay is
		// hidden before counting. Ten taps show nothing, and the eleventh shows the overlay until
		// the load answers a second later.
		idle(3000);
		for (int i = 0; i < 10; i++) {
			tap(i);
		}
		assertEquals(View.GONE, view(R.id.progressBarLoadAd).getVisibility());
		tap(10);
		assertEquals(View.VISIBLE, view(R.id.progressBarLoadAd).getVisibility());
		idle(1000);
		assertEquals("AdMob interstitial", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, view(R.id.progressBarLoadAd).getVisibility());
	}

	@Test
	public void eleventhTapOfflineRequestsNothing() {
		offline();
		start();
		// Offline, the eleventh tap shows no overlay, and 3000 ms later no interstitial has
		// appeared.
		for (int i = 0; i < 11; i++) {
			tap(i);
		}
		assertEquals(View.GONE, view(R.id.progressBarLoadAd).getVisibility());
		idle(3000);
		assertFalse(ShadowToast.showedToast("AdMob interstitial"));
	}

	@Test
	public void onlineStartShowsAppNextAndAdMobBanner() {
		start();
		// After one second the start-up loads succeed: the AppNext interstitial shows, and the
		// AdMob banner shows its loaded text while R.id.view is hidden.
		idle(1000);
		assertEquals("AppNext interstitial", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, view(R.id.progressBarLoadAd).getVisibility());
		assertEquals("AdMob banner", ((TextView) view(R.id.adView)).getText().toString());
		assertEquals(View.GONE, view(R.id.view).getVisibility());
	}

	@Test
	public void adsArrivingAfterLeavingAreNotShownAndOverlayHidesAfterThreeSeconds() {
		start();
		// Once paused, the loads that answer at 1000 ms show nothing. The overlay stays up until
		// the 3000 ms mark.
		controller.pause();
		idle(2000);
		assertFalse(ShadowToast.showedToast("AppNext interstitial"));
		assertEquals(View.VISIBLE, view(R.id.progressBarLoadAd).getVisibility());
		idle(1000);
		assertEquals(View.GONE, view(R.id.progressBarLoadAd).getVisibility());
	}

	@Test
	public void offlineStartFallsBackToFacebookBanner() {
		offline();
		start();
		assertEquals(View.GONE, view(R.id.progressBarLoadAd).getVisibility());
		// The failed AdMob banner is hidden, and a Facebook banner added as the first child of
		// adlayout is shown. A second later its own load fails and it is hidden.
		idle(1000);
		assertEquals(View.GONE, view(R.id.adView).getVisibility());
		View facebookBanner = ((ViewGroup) view(R.id.adlayout)).getChildAt(0);
		assertEquals(View.VISIBLE, facebookBanner.getVisibility());
		idle(1000);
		assertEquals(View.GONE, facebookBanner.getVisibility());
	}
}
