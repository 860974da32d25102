/*
 * Builds whichever activity the package manager gives as the launch target, using the launch
 * intent, rather than naming MainActivity. It checks that the grid has 24 cells, each with a
 * picture and a printed title. It also checks that the controls, both ad containers and the
 * progress overlay are visible straight after setup.
 */
package be.zenvafen.ringtones.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The launcher's part: starts the activity of the manifest's launcher intent and prints what the
 * screen shows. The README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	@SuppressWarnings("unchecked")
	public void launcherOpensTheGrid() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The class is looked up by name from the launch intent, so the test follows the
		// manifest's launcher entry. That is why the cast is unchecked.
		Class<? extends Activity> main = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(main, launch).setup().get();
		System.out.println("Screen: " + activity.getTitle());
		GridView grid = (GridView) activity.findViewById(R.id.grid_view);
		assertEquals(24, grid.getCount());
		for (int i = 0; i < grid.getCount(); i++) {
			// Passing no recycled view builds every cell, including those off screen.
			View cell = grid.getAdapter().getView(i, null, grid);
			assertNotNull(((ImageView) cell.findViewById(R.id.imgview)).getDrawable());
			System.out.println((i + 1) + ". " + ((TextView) cell.findViewById(R.id.text)).getText());
		}
		// The looper is never idled here, so no ad load has answered yet and the overlay is still
		// showing.
		for (int id : new int[] {R.id.sbsz, R.id.share, R.id.moreaps, R.id.infop, R.id.adView, R.id.adlayout, R.id.progressBarLoadAd}) {
			assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
		}
		assertEquals(1, ((ViewGroup) activity.findViewById(R.id.adlayout)).getChildCount());
	}
}
