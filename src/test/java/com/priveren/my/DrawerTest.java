/*
 * Checks Main's side drawer: its rows, choosing a category, the home button, and keeping state
 * across recreation. The helpers find the MenuDrawer and MenuListView by walking the window's view
 * tree, read titles by building each row view from the adapter, and tap a row by its title.
 */
package com.priveren.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.simonvt.menudrawer.MenuDrawer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
	/**
	 * A depth-first search that tests the root first and returns the earliest match in child
	 * order, or null when the tree has none.
	 */
	static <T extends View> T find(View view, Class<T> type) {
		if(type.isInstance(view)) {
			return type.cast(view);
		}
		if(view instanceof ViewGroup) {
			for(int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				T found = find(((ViewGroup) view).getChildAt(i), type);
				if(found != null) {
					return found;
				}
			}
		}
		return null;
	}

	static MenuDrawer drawer(Main main) {
		return find(main.getWindow().getDecorView(), MenuDrawer.class);
	}

	static MenuListView menu(Main main) {
		return find(main.getWindow().getDecorView(), MenuListView.class);
	}

	static List<String> titles(Main main) {
		MenuListView menu = menu(main);
		List<String> titles = new ArrayList<String>();
		for(int i = 0; i < menu.getAdapter().getCount(); i++) {
			// Each row is built without a recycled view and cast to TextView, so every drawer row,
			// the header included, has to be a TextView here.
			titles.add(((TextView) menu.getAdapter().getView(i, null, menu)).getText().toString());
		}
		return titles;
	}

	//* Taps the drawer row with the given title
	static void choose(Main main, String title) {
		MenuListView menu = menu(main);
		// indexOf finds the first row with exactly this title. A -1 fails the assertion, with the
		// title in the message.
		int i = titles(main).indexOf(title);
		assertTrue("no row " + title, i >= 0);
		// The position is passed as the id too.
		menu.performItemClick(menu.getAdapter().getView(i, null, menu), i, i);
		AppRun.idle();
	}

	static void home(Main main) {
		// Calls onOptionsItemSelected with the home id directly, as the action bar's home button
		// would.
		main.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
		AppRun.idle();
	}

	@Test
	public void menuListsAboutTheHeaderAllAndTheTwelveCategories() {
		Main main = AppRun.launchMain().get();
		// Expects About, a CATEGORIES header and All, then the twelve display names in
		// alphabetical order rather than enum order, where Government precedes Embassy.
		assertEquals(Arrays.asList("About", "CATEGORIES", "All", "Bank", "Embassy", "Emergency",
				"Government", "Helpline", "Highway", "Hospital", "Local Authority", "Police",
				"Transportation", "Utility", "Workshop"), titles(main));
		// Position 1 is the header, which must stay disabled so it cannot be chosen.
		assertFalse(menu(main).getAdapter().isEnabled(1));
	}

	@Test
	public void categoryListsItsItemsWithCaptionAndAllHidesIt() {
		Main main = AppRun.launchMain().get();
		// The search and the open drawer come first, so choosing a category is checked to clear
		// the keyword field and close the drawer.
		SearchTest.search(main, "hospital");
		home(main);
		choose(main, "Local Authority");
		assertEquals(Arrays.asList("Kuala Lumpur City Council", "Penang Island City Council"), SearchTest.rows(main));
		assertEquals("Local Authority", ((TextView) main.findViewById(R.id.type_text)).getText().toString());
		assertTrue(AppRun.shown(main, R.id.type_text));
		assertEquals("", ((TextView) main.findViewById(R.id.edittext)).getText().toString());
		assertFalse(drawer(main).isMenuVisible());
		choose(main, "All");
		// All lists the whole bundled data, the same 18 entries that LaunchTest reads from Data.
		assertEquals(18, SearchTest.rows(main).size());
		assertFalse(AppRun.shown(main, R.id.type_text));
	}

	@Test
	public void homeOpensTheDrawerAndBackClosesIt() {
		Main main = AppRun.launchMain().get();
		home(main);
		assertEquals(MenuDrawer.STATE_OPEN, drawer(main).getDrawerState());
		// Back is expected to close the open drawer, not finish Main.
		main.onBackPressed();
		AppRun.idle();
		assertEquals(MenuDrawer.STATE_CLOSED, drawer(main).getDrawerState());
		assertFalse(main.isFinishing());
	}

	@Test
	public void recreatedMainKeepsTheCategoryAndTheDrawer() {
		ActivityController<Main> controller = AppRun.launchMain();
		choose(controller.get(), "Police");
		home(controller.get());
		// recreate saves instance state and builds a new Main from it, so the chosen type, its
		// rows and the open drawer must survive that round trip.
		Main main = controller.recreate().get();
		AppRun.idle();
		assertEquals(Item.Type.Police, main.getCurrentType());
		assertEquals(Arrays.asList("George Town Police Station", "Royal Police Hotline"), SearchTest.rows(main));
		assertEquals(MenuDrawer.STATE_OPEN, drawer(main).getDrawerState());
	}
}
