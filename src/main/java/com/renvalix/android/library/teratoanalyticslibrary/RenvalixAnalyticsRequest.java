package com.renvalix.android.library.teratoanalyticslibrary;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * The basic handler for communicating with the server through HTTP Requests.
 *
 */
public class RenvalixAnalyticsRequest {
	private final String baseUrl = System.getProperty("renvalix.baseUrl", "https://api.analytics.example/app/");
	private final String apiKey;
	private DefaultHttpClient httpClient;
	private final Handler mainHandler;
	
	public RenvalixAnalyticsRequest(String key){
		if(key == null){throw new IllegalArgumentException("Please make sure the apiKey is not null");}
		apiKey = key;
		initializeHttpClient();
		// Bound to the main looper so results can be delivered to the UI thread whichever thread
		// built this object.
		mainHandler = new Handler(Looper.getMainLooper());
	}
	
	private void initializeHttpClient(){
		HttpParams httpParameters = new BasicHttpParams();
		// Both the connect and read timeouts are 10000 ms, or 10 seconds each.
		HttpConnectionParams.setConnectionTimeout(httpParameters, 10000); 
		HttpConnectionParams.setSoTimeout(httpParameters, 10000); 
        // A thread-safe connection manager lets overlapping calls each hold a connection.
        httpClient = new DefaultHttpClient(new ThreadSafeClientConnManager()); 
        httpClient.setParams(httpParameters);
	}
	
	/**
	 * The handler is not checked here, and exceptions from the post are only printed, so network
	 * errors never reach the handler for this call.
	 */
	public void checkVersion(final String release, final RenvalixAnalyticsResponseHandler handler){
		assert release != null;
		
		final List<BasicNameValuePair> contentList = new ArrayList<BasicNameValuePair>();
		addContent(contentList, "version", release);
		addContent(contentList, "api_key", apiKey);
		
		new Thread( new Runnable(){
			@Override
			public void run() {
				try {
					performHttpPost(baseUrl + "checkversion", contentList, handler);
				} catch (ClientProtocolException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} ).start();
		
	}
	/**
	 * Pairs with a null or empty key or value are skipped silently.
	 */
	private void addContent(List<BasicNameValuePair> contentList, String key, String value){
		if(key!=null && key.length() > 0 && value != null && value.length() > 0) contentList.add(new BasicNameValuePair(key, value));
	}
	 
	/**
	 * 
	 * Sends the parameters to the tracking API. Parameters that are
	 * NULL or empty are left out of the request. lat, lon, os_version,
	 * phone_version and section need to be strings. The idea is that
	 * you call this method whenever some kind of pageview happens on
	 * your Android app.
	 * 
	 * 
	 * @param udid DeviceId of the current phone.
	 * @param latitude Current Latitude the phone is running in.
	 * @param longitude Current Longitude the phone is running in.
	 * @param os_version Current version of the OS.
	 * @param phone_version Version of the phone.
	 * @param section You can track usage by "sections" of your app. So, please fill this in if you know where the user is right now.
	 * @param handler This will give you access to success/failure methods as well as some errors.
	 */
	public void track(String udid, String latitude, String longitude, 
			String os_version, String phone_version, String section, 
			final RenvalixAnalyticsResponseHandler handler){
		if(udid == null || handler == null){throw new IllegalArgumentException("Please make sure the udid and " +
				"RenvalixAnalyticsResponseHandler are not null");}
		// Each call builds its own list and hands it and its handler to its own worker, so
		// overlapping calls on one instance post and report with their own data.
		final List<BasicNameValuePair> contentList = new ArrayList<BasicNameValuePair>();
		contentList.add(new BasicNameValuePair("api_key", apiKey));
		
		addContent(contentList, "udid", udid);
		// Null optionals become empty strings, which addContent then drops, so missing values are
		// left out of the form rather than sent empty.
		addContent(contentList, "lat", (latitude==null) ? "" : latitude);
		addContent(contentList, "lon", (longitude==null) ? "" : longitude);
		addContent(contentList, "os_version", (os_version==null) ? "" : os_version);
		addContent(contentList, "phone_version", (phone_version==null) ? "" : phone_version);
		addContent(contentList, "section", (section==null) ? "" : section);
		
		new Thread( new Runnable(){ 
			@Override
			public void run() {
				try {
					performHttpPost(baseUrl + "track", contentList, handler);
				} catch (ClientProtocolException e) {
					e.printStackTrace();
					handler.onFailure(e, "");
				} catch (IOException e) {
					e.printStackTrace();
					handler.onFailure(e, "");
				}
			}
		} ).start();
	}
	private String performHttpPost(String url, List<BasicNameValuePair> dataToSend, RenvalixAnalyticsResponseHandler handler) 
		throws ClientProtocolException, IOException{
			HttpPost httppost = new HttpPost(url);
			UrlEncodedFormEntity urlEncoder = new UrlEncodedFormEntity(dataToSend, "UTF-8");
			httppost.setEntity(urlEncoder); 
			Log.i("analytics performHttpPost", dataToSend.toString());
			HttpResponse response = httpClient.execute(httppost);
			sendResponseMessage(response, handler);
			return null;
	}
	
	private void sendResponseMessage(HttpResponse response, final RenvalixAnalyticsResponseHandler handler){
		final StatusLine status = response.getStatusLine();
		String responseBuffer = null;
		try {
			HttpEntity entity = response.getEntity();
			if(entity != null){
				responseBuffer = EntityUtils.toString(new BufferedHttpEntity(entity), "UTF-8"); 
			}
		} catch (IOException e1) {
			// The body could not be read, so it is passed as the empty string. Nothing else is
			// reported for this response.
			handler.onFailure(e1, "");
			return;
		}
		final String bufferResponseBody = responseBuffer;
		// Callbacks for the HTTP status run on the main looper, while the failure calls made for
		// exceptions run on the worker thread.
		mainHandler.post(new Runnable(){
			@Override
			public void run() {
				// Any status of 300 or above, redirects included, is reported as a failure; only
				// codes below 300 reach parsing.
				if(status.getStatusCode() >= 300){
					Log.i("analytics", "fail");
					handler.onFailure(new HttpResponseException(status.getStatusCode(), status.getReasonPhrase()), bufferResponseBody);
				}
				else{
					try {
						Log.i("analytics", "success");
						handler.onSuccess(status.getStatusCode(), parse(bufferResponseBody));
					} catch (XmlPullParserException e) {
						e.printStackTrace();
						Log.i("analytics", "XmlPullParserException");
						handler.onParsingFailure(e, bufferResponseBody);
					} catch (IOException e) {
						e.printStackTrace();
						Log.i("analytics", "IOException");
						handler.onParsingFailure(e, bufferResponseBody);
					}
				}
			}
			
		});
	}
	
	
	private RenvalixAnalyticsResponse parse(String content) throws XmlPullParserException, IOException{
		RenvalixAnalyticsResponse result = new RenvalixAnalyticsResponse();
		
		// A blank or missing body yields an empty response object rather than a parsing failure.
		if(content == null || content.trim().length() <= 0){ return result;}
		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
		factory.setNamespaceAware(true);
		XmlPullParser  xpp = factory.newPullParser();
		xpp.setInput( new StringReader ( content ) );
		int eventType = xpp.getEventType();
		Log.i("analytics", content);
		// Text is assigned to the most recently opened tag
		String currentTag = xpp.getName();
	
	    while (eventType != XmlPullParser.END_DOCUMENT) {
	        if(eventType == XmlPullParser.START_TAG) {
	            System.out.println("Start tag "+xpp.getName());
	            currentTag = xpp.getName();
	        } 
	        else if(eventType == XmlPullParser.TEXT && xpp.getText().trim().length() > 0) {
	            if(currentTag.equalsIgnoreCase("status")){
	            	result.setStatus(xpp.getText());
	            }
	            else if(currentTag.equalsIgnoreCase("update")){
	            	result.setUpdate(xpp.getText());
	            }
	            else if(currentTag.equalsIgnoreCase("alert")){
	            	result.setAlert(xpp.getText());
	            }
	            else if(currentTag.equalsIgnoreCase("version")){
	            	result.setVersion(xpp.getText());
	            }
	            else if(currentTag.equalsIgnoreCase("ituneslink")){
	            	result.setItuneslink(xpp.getText());
	            }
	        }
	        eventType = xpp.next();
	    }
	    return result;
	}
	
}
