package com.renvalix.android.library.teratoanalyticslibrary;

/**
 * Receives the responses for track and checkVersion. Its biggest use
 * is to make it easier to access the HTTP status codes after checking
 * a version or tracking usage.
 * 
 * To use the parameters returned by the tracking server (status,
 * update, alert, version and ituneslink), create a new
 * RenvalixAnalyticsResponseHandler instance and override onSuccess.
 * 
 */
public class RenvalixAnalyticsResponseHandler{
	
	/**
	 * Called when track or checkVersion succeeds.
	 * <p>
	 * @param statusCode the status code of the response
	 * @param returnedObject the parsed server response, if there was one.
	 */
	public void onSuccess(int statusCode, RenvalixAnalyticsResponse returnedObject){}
	
	/**
	 * Called when the request fails or the server responds with an error status.
	 * <p>
	 * @param error the underlying cause of the failure
	 * @param responseBody the response returned by the server, if there was one 
	 */
	public void onFailure(Throwable error, String responseBody){}
	
	/**
	 * Called when the server response could not be parsed as XML.	
	 * <p>
	 * @param error the underlying cause of the failure
	 * @param responseBody the response returned by the server, if there was one
	 */
	public void onParsingFailure(Throwable error, String responseBody){};
}
