/*
 * Launches the app through AppRun with 1.1 as the newest version and waits until the version check
 * has logged. It then prints Main's visible view tree and, if one is showing, the update dialog's
 * title and message. print walks views depth first, prints lists, text views and images with their
 * resource entry names, and silently descends through other containers.
 */
package com.priveren.my;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Not a test: starts the app under Robolectric, its host here, with the analytics stand-in
 * (newest version 1.1), and prints what Main's screen shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() {
		Main main = AppRun.launchMain("1.1").get();
		AppRun.waitFor(() -> ShadowLog.getLogsForTag("RenvalixAnalyticsRequest checkversion").size() > 0);
		System.out.println("== Main");
		print(main.getWindow().getDecorView(), "");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if(dialog != null && dialog.isShowing()) {
			ShadowAlertDialog d = shadowOf(dialog);
			System.out.println("== Dialog: " + d.getTitle() + " / " + d.getMessage());
		}
	}

	private static void print(View view, String indent) {
		if(view.getVisibility() != View.VISIBLE) {
			// Returning here also skips every child, so nothing inside a hidden or gone container
			// is printed.
			return;
		}
		// A view without an id has -1, and looking that up would throw, so it gets an empty name
		// instead.
		String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
		if(view instanceof ListView) {
			// Only the count comes from the adapter. The rows printed beneath are the list's child
			// views, which are just those laid out.
			System.out.println(indent + "list " + id + " (" + ((ListView) view).getCount() + " rows, those on screen:)");
		} else if(view instanceof TextView) {
			System.out.println(indent + view.getClass().getSimpleName() + " " + id + ": " + ((TextView) view).getText());
		} else if(view instanceof ImageView) {
			android.graphics.drawable.Drawable d = ((ImageView) view).getDrawable();
			// Intrinsic sizes are -1 for drawables that have none, such as a plain color.
			System.out.println(indent + "image " + id + " (" + d.getClass().getSimpleName() + " "
					+ d.getIntrinsicWidth() + "x" + d.getIntrinsicHeight() + ")");
		}
		if(view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for(int i = 0; i < group.getChildCount(); i++) {
				// Only a list's children get two more spaces of indent, so the output nests under
				// lists and nowhere else.
				print(group.getChildAt(i), view instanceof ListView ? indent + "  " : indent);
			}
		}
	}
}
