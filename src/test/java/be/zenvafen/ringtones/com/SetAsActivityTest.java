/*
 * Covers the long-press hand-off from MainActivity to SetAsActivity, and what each SetAsActivity
 * button leaves in Settings.System. longPress asserts the extras that MainActivity puts in the
 * started intent and then builds SetAsActivity from that same intent. Every test therefore passes
 * through the real hand-off rather than a hand-made intent. setUp resets MainActivity's static
 * player state, because building MainActivity uses it.
 */
package be.zenvafen.ringtones.com;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Process;
import android.provider.Settings;
import android.widget.GridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class SetAsActivityTest {
	Context context;
	ContentResolver resolver;

	@Before
	public void setUp() {
		context = RuntimeEnvironment.getApplication();
		resolver = context.getContentResolver();
		MainActivity.mp = new MediaPlayer();
		MainActivity.playing = false;
		MainActivity.pos = 0;
	}

	/** Long-presses the fourth cell and opens SetAsActivity with the intent that MainActivity starts. */
	private SetAsActivity longPress() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		GridView grid = (GridView) main.findViewById(R.id.grid_view);
		// The long-click listener is called directly with position 3, the fourth cell, and no
		// view.
		grid.getOnItemLongClickListener().onItemLongClick(grid, null, 3, 3);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(SetAsActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("Summer vibe", intent.getStringExtra("NAME"));
		assertEquals(R.raw.case4sound, intent.getIntExtra("PATH", 0));
		assertEquals("Summer vibe.mp3", intent.getStringExtra("FILE"));
		return Robolectric.buildActivity(SetAsActivity.class, intent).setup().get();
	}

	private static byte[] bytes(InputStream in) throws Exception {
		// try-with-resources on an existing variable closes the stream after it has been read
		// whole.
		try (in) {
			return in.readAllBytes();
		}
	}

	@Test
	public void longPressSetsSoundAsRingtone() throws Exception {
		longPress().findViewById(R.id.ringtone).performClick();
		// The RINGTONE setting holds the URI string that setAs made default. Reading that URI back
		// through the resolver and comparing bytes proves the whole raw file was copied.
		Uri ringtone = Uri.parse(Settings.System.getString(resolver, Settings.System.RINGTONE));
		assertArrayEquals(bytes(context.getResources().openRawResource(R.raw.case4sound)), bytes(resolver.openInputStream(ringtone)));
		assertEquals("Summer vibe set as ringtone", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void notificationAndAlarmSetTheirOwnSettings() {
		SetAsActivity setAs = longPress();
		// Both taps on one activity insert separate rows. Each sets only its own setting, so the
		// two URIs differ and RINGTONE stays null.
		setAs.findViewById(R.id.notification).performClick();
		setAs.findViewById(R.id.alarm).performClick();
		String notification = Settings.System.getString(resolver, Settings.System.NOTIFICATION_SOUND);
		String alarm = Settings.System.getString(resolver, Settings.System.ALARM_ALERT);
		assertNotNull(notification);
		assertNotNull(alarm);
		assertNotEquals(notification, alarm);
		assertNull(Settings.System.getString(resolver, Settings.System.RINGTONE));
	}

	@Test
	public void withoutWriteSettingsOpensSettingsScreenAndSetsNothing() {
		AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
		// With the write-settings operation errored, Settings.System.canWrite reports false, so
		// setAs opens the settings screen and returns before inserting anything.
		shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), context.getPackageName(), AppOpsManager.MODE_ERRORED);
		SetAsActivity setAs = longPress();
		setAs.findViewById(R.id.ringtone).performClick();
		Intent settings = shadowOf(setAs).getNextStartedActivity();
		assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.getAction());
		assertEquals("package:be.zenvafen.ringtones.com", settings.getDataString());
		assertNull(Settings.System.getString(resolver, Settings.System.RINGTONE));
	}
}
