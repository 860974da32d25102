package be.zenvafen.ringtones.com;

import android.app.Activity;
import android.os.Bundle;

/**
 * Screen that the about button opens: the app's name and its developer.
 */
public class About extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
	}
}
