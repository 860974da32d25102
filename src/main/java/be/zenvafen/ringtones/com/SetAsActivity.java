/*
 * Shows the title of the sound named in the starting intent and turns a tap on one of three
 * buttons into a call to setAs. The three calls pass a different ringtone type, storage folder,
 * media store flag column and word for the toasts. setAs checks the right to write settings on API
 * 23 and later. It then inserts a media store row, streams the raw resource into it and points
 * that type's system default at the new row's URI. Each successful tap inserts a new row, even for
 * a sound that was already set.
 */
package be.zenvafen.ringtones.com;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Sets the sound that MainActivity hands on (NAME, PATH as raw id, FILE) as ringtone,
 * notification sound or alarm.
 */
public class SetAsActivity extends Activity {
	String name;
	int path;
	String file;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setas);
		name = getIntent().getStringExtra("NAME");
		// PATH carries a raw resource id, not a file path, and it reads as 0 when the extra is
		// absent.
		path = getIntent().getIntExtra("PATH", 0);
		file = getIntent().getStringExtra("FILE");
		((TextView) findViewById(R.id.name)).setText(name);
		findViewById(R.id.ringtone).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				setAs(RingtoneManager.TYPE_RINGTONE, Environment.DIRECTORY_RINGTONES, MediaStore.Audio.Media.IS_RINGTONE, "ringtone");
			}
		});
		findViewById(R.id.notification).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				setAs(RingtoneManager.TYPE_NOTIFICATION, Environment.DIRECTORY_NOTIFICATIONS, MediaStore.Audio.Media.IS_NOTIFICATION, "notification");
			}
		});
		findViewById(R.id.alarm).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				setAs(RingtoneManager.TYPE_ALARM, Environment.DIRECTORY_ALARMS, MediaStore.Audio.Media.IS_ALARM, "alarm");
			}
		});
	}

	/**
	 * Copies the raw sound into a new media store row of the given kind and makes it that kind's
	 * default. Without the right to write settings, it opens the screen that grants it instead.
	 */
	private void setAs(int type, String directory, String kindColumn, String kind) {
		// Settings.System.canWrite exists only from API 23; earlier versions grant this right at
		// install, so the check is skipped there.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(this)) {
			Toast.makeText(this, "Allow modifying system settings, then try again.", Toast.LENGTH_LONG).show();
			// The "package:" URI opens the settings screen at this app's own entry. The method
			// returns before inserting anything, so the user must tap the button again after
			// granting the right.
			startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + getPackageName())));
			return;
		}
		ContentValues values = new ContentValues();
		values.put(MediaStore.MediaColumns.DISPLAY_NAME, file);
		values.put(MediaStore.MediaColumns.TITLE, name);
		values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg");
		// RELATIVE_PATH files the copy under the standard folder for its kind, such as Ringtones,
		// rather than the default audio folder.
		values.put(MediaStore.MediaColumns.RELATIVE_PATH, directory);
		// The kind flag marks the row so that sound pickers list it under ringtones, notifications
		// or alarms.
		values.put(kindColumn, true);
		try {
			// The URI of the new row is used twice: once as the copy's destination and once as the
			// new default.
			Uri uri = getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
			InputStream in = getResources().openRawResource(path);
			OutputStream out = getContentResolver().openOutputStream(uri);
			// The file is copied in 8 KB chunks, writing only the count that read returned. A
			// 20000-byte file goes out as 8192, 8192 and 3616 bytes.
			byte[] buffer = new byte[8192];
			int length;
			while ((length = in.read(buffer)) != -1) {
				out.write(buffer, 0, length);
			}
			in.close();
			out.close();
			// This runs only after both streams are closed. An IOException in the copy skips it
			// and shows the failure toast instead.
			RingtoneManager.setActualDefaultRingtoneUri(this, type, uri);
			Toast.makeText(this, name + " set as " + kind, Toast.LENGTH_SHORT).show();
		} catch (IOException e) {
			Toast.makeText(this, "Could not set " + name + " as " + kind, Toast.LENGTH_SHORT).show();
		}
	}
}
