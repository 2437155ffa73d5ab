/*
 * Checks that choosing About in Main's drawer starts the About activity, and that each of its four
 * buttons starts an intent carrying the expected data.
 */
package com.priveren.my;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {
	@Test
	public void drawerOpensAboutAndEachButtonSendsItsIntent() {
		Main main = AppRun.launchMain().get();
		DrawerTest.choose(main, "About");
		// nextStarted takes the next recorded intent off the activity's shadow, so each check
		// consumes one intent, in start order.
		Intent intent = AppRun.nextStarted(main);
		assertEquals(About.class.getName(), intent.getComponent().getClassName());
		About about = Robolectric.buildActivity(About.class, intent).setup().get();
		AppRun.click(about, R.id.twitter_button);
		assertEquals("https://twitter.com/KestrelApps", AppRun.nextStarted(about).getDataString());
		AppRun.click(about, R.id.facebook_button);
		assertEquals("https://www.facebook.com/kestrelapps", AppRun.nextStarted(about).getDataString());
		AppRun.click(about, R.id.contact_button);
		// The contact button's intent wraps the mail intent as EXTRA_INTENT, so the address and
		// subject are read from that inner intent.
		Intent mail = AppRun.nextStarted(about).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("mailto:support@kestrelapps.example", mail.getDataString());
		assertEquals("Malaysia Hotline Support", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		AppRun.click(about, R.id.review_button);
		assertEquals(AppRun.storeLink, AppRun.nextStarted(about).getDataString());
	}
}
