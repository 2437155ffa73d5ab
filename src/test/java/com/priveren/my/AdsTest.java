/*
 * Checks both ad hooks through log lines: the more-apps button's placement request and the
 * interstitial's load callback. Each assertion reads only the first line logged under its tag.
 */
package com.priveren.my;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	@Test
	public void moreAppsSendsTheGameMenuPlacement() {
		Main main = AppRun.launchMain().get();
		AppRun.click(main, R.id.more_apps);
		assertEquals("content request: game_menu", ShadowLog.getLogsForTag("PlayHaven").get(0).msg);
	}

	@Test
	public void mainShowsTheInterstitialOnceLoaded() {
		AppRun.launchMain();
		// idle drains the main looper before the log is read.
		AppRun.idle();
		assertEquals("admob received:true", ShadowLog.getLogsForTag("ADMOB").get(0).msg);
	}
}
