/*
 * Shows the about screen, where four buttons each hand off to another app through an implicit
 * intent, and then loads a banner ad. Two buttons open fixed social profile links, one opens an
 * email chooser for a prefilled message to the support address, and one opens this app's own store
 * listing. The layout must be inflated before the views are looked up.
 */
package com.priveren.my;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class About extends Activity {
	
	AdView mAdView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		// Must run before any findViewById call below, since those lookups search the inflated
		// layout.
		setContentView(R.layout.about);
		
		//* Configure Twitter button
		Button twitterButton = (Button) findViewById(R.id.twitter_button);
        // ACTION_VIEW with an https URI lets the system choose a browser or an app registered for
        // that link.
        twitterButton.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		
        		Intent twitterLink = new Intent(Intent.ACTION_VIEW);
        		twitterLink.setData(Uri.parse("https://twitter.com/KestrelApps"));
        		startActivity(twitterLink);
        	}
        });
        
        //* Configure Facebook button
        Button facebookButton = (Button) findViewById(R.id.facebook_button);
        facebookButton.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		
        		Intent fbLink = new Intent(Intent.ACTION_VIEW);
        		fbLink.setData(Uri.parse("https://www.facebook.com/kestrelapps"));
        		startActivity(fbLink);
        	}
        });
        
        //* Configure Contact button
        Button emailButton = (Button) findViewById(R.id.contact_button);
        emailButton.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		
        		// Launch email app to send email to the support address
        		sendEmail("support@kestrelapps.example");
        	}
        });
        
        //* Configure Review button
        Button reviewButton = (Button) findViewById(R.id.review_button);
        reviewButton.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		
        		// Launch Google Play
        		Intent reviewLink = new Intent(Intent.ACTION_VIEW);
        		// The package name is read at runtime, so the link follows the installed
        		// application id; for example, com.priveren.my gives
        		// ...details?id=com.priveren.my.
        		reviewLink.setData(Uri.parse("https://play.google.com/store/apps/details?id="+getApplicationInfo().packageName));
        		startActivity(reviewLink);
        	}
        });
        // Called last because it also looks up a view from the layout set above.
        displayAdmob();
	}
	
	//* Opens an email chooser with a prefilled support message to the given address
  	public void sendEmail(String addressTo) {
    		
        // ACTION_SENDTO with a mailto: URI, set a few lines below, restricts the handlers to apps
        // that send messages to an address.
        final Intent i = new Intent(Intent.ACTION_SENDTO);
      	i.setType("message/plain");
      	i.putExtra(Intent.EXTRA_SUBJECT, "Malaysia Hotline Support");
      	i.putExtra(Intent.EXTRA_TEXT , "Dear Kestrel,\n I really love this app and I would like to suggest that...");
      	i.setData(Uri.parse("mailto:" + addressTo));
      	
      	i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      	
      	// createChooser makes the user pick an app each time, and the catch means a device with no
      	// handler simply does nothing.
      	try {
      		startActivity(Intent.createChooser(i, "Send us an email via"));
        }
      	catch (android.content.ActivityNotFoundException ex) {
      		// no email client installed; ignore
        }
  	}
  	/**
  	 * Finds the AdView in the current layout and starts loading a default ad request, so it is
  	 * only valid after setContentView.
  	 */
  	public void displayAdmob(){
  	    
    	mAdView = (AdView) findViewById(R.id.adView);
      	AdRequest adRequest = new AdRequest.Builder().build();
      	mAdView.loadAd(adRequest);
    }

}
