/*
 * Checks keyword search from Main's text field and search button against the bundled data. Other
 * tests reuse the helpers: search types a keyword and clicks, and rows reads back each list item's
 * full name.
 */
package com.priveren.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
	static void search(Main main, String keyword) {
		((EditText) main.findViewById(R.id.edittext)).setText(keyword);
		AppRun.click(main, R.id.button1);
	}

	static List<String> rows(Main main) {
		ListView list = main.findViewById(android.R.id.list);
		List<String> names = new ArrayList<String>();
		for(int i = 0; i < list.getAdapter().getCount(); i++) {
			// Reads adapter items rather than row views, so rows off screen are counted too.
			names.add(((Item) list.getAdapter().getItem(i)).getFullName());
		}
		return names;
	}

	@Test
	public void keywordListsTheMatchingRowsByNameAndHidesTheStartImage() {
		Main main = AppRun.launchMain().get();
		// Surrounding spaces and upper case are expected not to matter, and the two hospitals come
		// back in name order.
		search(main, " HOSPITAL ");
		assertEquals(Arrays.asList("Ipoh Hospital", "Penang General Hospital"), rows(main));
		assertTrue(AppRun.shown(main, android.R.id.list));
		assertFalse(AppRun.shown(main, R.id.imageView1));
		assertFalse(AppRun.shown(main, R.id.more_apps));
	}

	@Test
	public void everyWordMustMatchWithinTheChosenCategory() {
		Main main = AppRun.launchMain().get();
		// Two words keep only entries matching both. After Police is chosen, the search covers
		// only that category.
		search(main, "george hospital");
		assertEquals(Arrays.asList("Penang General Hospital"), rows(main));
		DrawerTest.choose(main, "Police");
		search(main, "george");
		assertEquals(Arrays.asList("George Town Police Station"), rows(main));
	}

	@Test
	public void keywordOfTwoCharactersShowsTheDialog() {
		Main main = AppRun.launchMain().get();
		// The screen-level counterpart of DataTest's refusal: a dialog appears instead of a list.
		search(main, " ab ");
		assertEquals("Keywords must be more than 2 characters",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}
}
