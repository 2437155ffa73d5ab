/*
 * Drives the app's version check and RenvalixAnalyticsRequest.track against local HTTP servers.
 * The dialog tests launch Main through AppRun with a given newest version. They expect a
 * cancellable dialog for 1.1, a dialog that can only update for 2.0, and no dialog for 1.0. The
 * remaining tests use serve to point the renvalix.baseUrl system property at a throwaway server,
 * then check how errors are routed, how overlapping calls behave and which arguments are refused.
 */
package com.priveren.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.renvalix.android.library.teratoanalyticslibrary.RenvalixAnalyticsRequest;
import com.renvalix.android.library.teratoanalyticslibrary.RenvalixAnalyticsResponse;
import com.renvalix.android.library.teratoanalyticslibrary.RenvalixAnalyticsResponseHandler;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Function;

import org.apache.http.client.HttpResponseException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.xmlpull.v1.XmlPullParserException;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
	/**
	 * Waits until any dialog exists, then checks its title and message. It also checks that
	 * AppRun's server had counted exactly one track request by then; the server counts only forms
	 * carrying api_key and udid.
	 */
	static AlertDialog updateDialog(String newest) {
		AlertDialog dialog = AppRun.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("New update available", shadowOf(dialog).getTitle());
		assertEquals("Version " + newest + " is available.", shadowOf(dialog).getMessage());
		assertEquals(1, AppRun.server.tracked.get());
		return dialog;
	}

	static void positiveOpensTheLink(Main main, AlertDialog dialog) {
		// idle lets the click's effects run on the main looper before the started intent is read.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppRun.idle();
		assertEquals(AppRun.storeLink, AppRun.nextStarted(main).getDataString());
	}

	@Test
	public void minorUpdateShowsACancellableDialogWhoseOkOpensTheLink() {
		Main main = AppRun.launchMain("1.1").get();
		AlertDialog dialog = updateDialog("1.1");
		assertTrue(shadowOf(dialog).isCancelable());
		assertEquals("Cancel", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		positiveOpensTheLink(main, dialog);
	}

	@Test
	public void majorUpdateShowsADialogThatOnlyUpdates() {
		Main main = AppRun.launchMain("2.0").get();
		AlertDialog dialog = updateDialog("2.0");
		assertFalse(shadowOf(dialog).isCancelable());
		assertEquals("Update", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		positiveOpensTheLink(main, dialog);
	}

	@Test
	public void sameVersionShowsNoDialog() {
		AppRun.launchMain("1.0");
		// With no dialog to wait for, the test waits for a line under the version-check log tag,
		// so the null check comes after the reply was handled.
		AppRun.waitFor(() -> ShadowLog.getLogsForTag("RenvalixAnalyticsRequest checkversion").size() > 0);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	//* Points the analytics at a loopback server that answers each request with the given status and body
	static HttpServer serve(int status, Function<String, String> body) throws Exception {
		// Port 0 lets the system pick a free port, which is read back from getAddress. The handler
		// passes the posted body to the function as a string, so a test can echo the form.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			byte[] reply = body.apply(new String(ex.getRequestBody().readAllBytes(), "UTF-8")).getBytes();
			// Every request gets the same status. sendResponseHeaders is given the exact body
			// length, and close ends the exchange.
			ex.sendResponseHeaders(status, reply.length);
			ex.getResponseBody().write(reply);
			ex.close();
		});
		server.start();
		// Overwrites any base URL that AppRun.launchMain set, so later requests in this JVM go
		// here until the property is set again.
		System.setProperty("renvalix.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
		return server;
	}

	/**
	 * Sends one track call to a server answering with the given status and body. It returns the
	 * error from onFailure when parsing is false, or from onParsingFailure when it is true; the
	 * other callback's error is dropped.
	 */
	static Throwable trackAgainst(int status, String body, boolean parsing) throws Exception {
		HttpServer server = serve(status, form -> body);
		final AtomicReference<Throwable> failure = new AtomicReference<Throwable>();
		final AtomicReference<Throwable> parsingFailure = new AtomicReference<Throwable>();
		new RenvalixAnalyticsRequest("key").track("device", null, null, null, null, null,
				new RenvalixAnalyticsResponseHandler() {
					@Override
					public void onFailure(Throwable error, String responseBody) {
						failure.set(error);
					}

					@Override
					public void onParsingFailure(Throwable error, String responseBody) {
						parsingFailure.set(error);
					}
				});
		// waitFor runs up to 1000 rounds of a looper idle plus a 10 ms sleep, about ten seconds,
		// until the chosen reference is non-null.
		Throwable error = AppRun.waitFor(() -> parsing ? parsingFailure.get() : failure.get());
		server.stop(0);
		return error;
	}

	@Test
	public void errorStatusReachesOnFailureAndAnUnreadableBodyOnParsingFailure() throws Exception {
		// Expects a 300 to count as a failure even with a readable body, and a 200 whose body is
		// not XML to arrive as an XmlPullParserException.
		assertEquals(300, ((HttpResponseException) trackAgainst(300, "<status>moved</status>", false)).getStatusCode());
		assertTrue(trackAgainst(200, "Service unavailable", true) instanceof XmlPullParserException);
	}

	@Test
	public void overlappingTracksPostTheirOwnFormsAndReachTheirOwnHandlers() throws Exception {
		// The reply echoes the posted form inside a status tag. A bare '&' is not valid XML, so
		// each '&' becomes a space, letting each handler see the udid its own request carried.
		HttpServer server = serve(200, form -> "<status>" + form.replace('&', ' ') + "</status>");
		RenvalixAnalyticsRequest request = new RenvalixAnalyticsRequest("key");
		final String[] statuses = new String[2];
		// Both calls go out on one request object before either reply is awaited, so they overlap.
		for(int i = 0; i < 2; i++) {
			final int call = i;
			request.track("device" + i, null, null, null, null, null, new RenvalixAnalyticsResponseHandler() {
				@Override
				public void onSuccess(int statusCode, RenvalixAnalyticsResponse returnedObject) {
					statuses[call] = returnedObject.getStatus();
				}
			});
		}
		AppRun.waitFor(() -> statuses[0] != null && statuses[1] != null);
		server.stop(0);
		// The status doubles as the assertion message, so a failure prints what the server
		// received.
		assertTrue(statuses[0], statuses[0].contains("udid=device0"));
		assertTrue(statuses[1], statuses[1].contains("udid=device1"));
	}

	@Test
	public void trackRefusesANullUdidOrHandler() {
		RenvalixAnalyticsRequest request = new RenvalixAnalyticsRequest("key");
		assertThrows(IllegalArgumentException.class,
				() -> request.track(null, null, null, null, null, null, new RenvalixAnalyticsResponseHandler()));
		assertThrows(IllegalArgumentException.class,
				() -> request.track("device", null, null, null, null, null, null));
	}
}
