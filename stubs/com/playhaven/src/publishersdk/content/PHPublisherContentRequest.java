package com.playhaven.src.publishersdk.content;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for PlayHaven's content request (an ad service, not served here): send only logs the
 * placement it was sent for.
 */
public class PHPublisherContentRequest {
	private final String placement;

	public PHPublisherContentRequest(Activity activity, String placement) {
		this.placement = placement;
	}

	public void send() {
		Log.i("PlayHaven", "content request: " + placement);
	}
}
