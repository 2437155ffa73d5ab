/*
 * Attaches one left-side drawer behind the content when constructed; each later menu, view and
 * state call goes to it.
 */
package net.simonvt.widget;

import android.app.Activity;
import android.os.Parcelable;
import android.view.View;

import net.simonvt.menudrawer.MenuDrawer;
import net.simonvt.menudrawer.Position;

/**
 * Replacement for the old drawer manager API, which no registry serves: each call is handed on to
 * the served drawer library, net.simonvt.menudrawer 3.0.6.
 */
public class MenuDrawerManager {
	private final MenuDrawer mMenuDrawer;

	public MenuDrawerManager(Activity activity, int dragMode) {
		mMenuDrawer = MenuDrawer.attach(activity, MenuDrawer.Type.BEHIND, Position.LEFT, dragMode);
	}

	public MenuDrawer getMenuDrawer() {
		return mMenuDrawer;
	}

	public void setContentView(int layoutResId) {
		mMenuDrawer.setContentView(layoutResId);
	}

	public void setMenuView(View view) {
		mMenuDrawer.setMenuView(view);
	}

	public void toggleMenu() {
		mMenuDrawer.toggleMenu();
	}

	public void closeMenu() {
		mMenuDrawer.closeMenu();
	}

	public int getDrawerState() {
		return mMenuDrawer.getDrawerState();
	}

	public void setActiveView(View view, int position) {
		mMenuDrawer.setActiveView(view, position);
	}

	public Parcelable onSaveDrawerState() {
		return mMenuDrawer.saveState();
	}

	public void onRestoreDrawerState(Parcelable state) {
		mMenuDrawer.restoreState(state);
	}
}
