/*
 * Checks the launch path. LoadingScreen, started from the launcher intent, shows an indeterminate
 * progress bar and is finishing once Main starts, with all 18 entries loaded into Data. Main then
 * shows its start image, more-apps and search buttons while the list stays invisible.
 */
package com.priveren.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	@Test
	public void loadingScreenOpensMainWithTheDataLoadedAndTheStartScreen() {
		Main main = AppRun.launchMain().get();
		assertTrue(((ProgressBar) AppRun.loading.get().findViewById(R.id.progressBar1)).isIndeterminate());
		assertTrue(AppRun.loading.get().isFinishing());
		assertEquals(18, Data.INSTANCE.getDataByCategory(null).size());
		assertTrue(AppRun.shown(main, R.id.imageView1));
		assertTrue(AppRun.shown(main, R.id.more_apps));
		assertTrue(AppRun.shown(main, R.id.button1));
		assertEquals(View.INVISIBLE, main.findViewById(android.R.id.list).getVisibility());
		assertFalse(main.isFinishing());
	}
}
