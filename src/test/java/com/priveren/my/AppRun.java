package com.priveren.my;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import java.io.IOException;
import java.util.function.Supplier;

import analytics.AnalyticsServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as the launcher does, and follows it to Main, for the tests and Start.
 */
class AppRun {
	static final String storeLink = "https://play.google.com/store/apps/details?id=com.priveren.my";
	static ActivityController<LoadingScreen> loading;
	static AnalyticsServer server;

	static ActivityController<Main> launchMain() {
		return launchMain("1.0");
	}

	//* Starts the analytics stand-in knowing the given newest version, and the app pointed at it
	static ActivityController<Main> launchMain(String newest) {
		// Stops the previous server so no listener is left running. Each launch starts with a
		// fresh tracked count.
		if(server != null) {
			server.stop();
		}
		try {
			// Port 0 picks a free port.
			server = new AnalyticsServer(0, newest, storeLink);
		} catch (IOException e) {
			throw new AssertionError(e);
		}
		// This must be set before LoadingScreen starts, so the app's requests go to this server.
		System.setProperty("renvalix.baseUrl", server.baseUrl());
		// A device has an ANDROID_ID, which Main tracks; Robolectric's settings start without one
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
				Settings.Secure.ANDROID_ID, "robolectric-device");
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.priveren.my");
		loading = Robolectric.buildActivity(LoadingScreen.class, launch).setup();
		// LoadingScreen starts Main itself. Robolectric only records that intent, so it is waited
		// for and then built.
		Intent next = waitFor(() -> shadowOf(loading.get()).getNextStartedActivity());
		return Robolectric.buildActivity(Main.class, next).setup();
	}

	static Intent nextStarted(Activity activity) {
		// Removes and returns the oldest started intent, or null when none is left.
		return shadowOf(activity).getNextStartedActivity();
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	static boolean shown(Activity activity, int id) {
		return activity.findViewById(id).getVisibility() == View.VISIBLE;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	//* Runs the main looper until the supplier gives a value (other threads post to it)
	static <T> T waitFor(Supplier<T> value) {
		// At most 1000 rounds with a 10 ms sleep each, about 10 seconds plus idling time, before
		// it fails.
		for(int i = 0; i < 1000; i++) {
			idle();
			T v = value.get();
			// Boolean.FALSE counts as not ready, so a condition works here as well as a value
			// does.
			if(v != null && !Boolean.FALSE.equals(v)) {
				return v;
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("timed out");
	}
}
