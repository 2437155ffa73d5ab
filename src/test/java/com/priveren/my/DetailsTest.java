/*
 * Checks the Details screen reached by searching in Main and tapping the first result row, using
 * the app's bundled data. One test reads the shown name, address and phone, then the call and mail
 * intents. The other expects an entry without a contact or an email to relabel the tapped button
 * and start nothing.
 */
package com.priveren.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DetailsTest {
	//* Searches in Main and taps the first row
	static Details open(String keyword) {
		Main main = AppRun.launchMain().get();
		SearchTest.search(main, keyword);
		ListView list = main.findViewById(android.R.id.list);
		// performItemClick needs a row view, so one is built fresh from the adapter for position
		// 0. The id passed is 0 as well.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		Intent intent = AppRun.nextStarted(main);
		assertEquals(Details.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(Details.class, intent).setup().get();
	}

	static String text(Details details, int id) {
		return ((TextView) details.findViewById(id)).getText().toString();
	}

	@Test
	public void tappedRowShowsTheItemAndCallDialsIt() {
		Details details = open("penang general");
		assertEquals("Penang General Hospital", text(details, R.id.details_name));
		assertEquals("Jalan Residensi", text(details, R.id.details_address));
		assertEquals("04-222 5333", text(details, R.id.details_phone));
		AppRun.click(details, R.id.details_call);
		Intent call = AppRun.nextStarted(details);
		// ACTION_CALL places the call directly, unlike ACTION_DIAL. The phone text is expected
		// unchanged after tel:.
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:04-222 5333", call.getDataString());
		AppRun.click(details, R.id.details_email);
		Intent mail = AppRun.nextStarted(details).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("mailto:pgh@health.example", mail.getDataString());
	}

	@Test
	public void missingContactOrEmailChangesTheButtonInstead() {
		// Relies on the first "ace car" result having no contact, and the first "ambulance" result
		// having no email, in the bundled data.
		Details workshop = open("ace car");
		AppRun.click(workshop, R.id.details_call);
		assertEquals(" Contact is not available :( ", text(workshop, R.id.details_call));
		// A null from nextStarted means no intent was started by the click.
		assertNull(AppRun.nextStarted(workshop));
		Details ambulance = open("ambulance");
		AppRun.click(ambulance, R.id.details_email);
		assertEquals(" Email is not available :( ", text(ambulance, R.id.details_email));
		assertNull(AppRun.nextStarted(ambulance));
	}
}
