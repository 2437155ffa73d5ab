/*
 * Shows one entry received as a Parcelable under the "displayer" extra key: its name, address,
 * phone and a default image for its category. It also wires the Call and Email buttons to the
 * phone app or an email chooser. Every display method and both click listeners read the itemDetail
 * field, so onCreate assigns it first and only then calls them. A banner ad is loaded once the
 * views are set up.
 */
package com.priveren.my;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Details extends Activity {
	/**
	 * Extra key under which the starting intent is expected to carry the Item.
	 */
	public static final String displayer = "displayer";
	TextView name_text, phone_text, address_text;
	Button call_btn, email_btn, store_btn;
	ImageView image;
	/**
	 * Assigned once in onCreate from the intent extras, then read by the display methods, setImage
	 * and both click handlers.
	 */
	Item itemDetail;
	String value;
	AdView mAdView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.details);
		// Initialize all the views/objects/widgets
		name_text = (TextView) 	findViewById(R.id.details_name);
		address_text = (TextView) findViewById(R.id.details_address);
		phone_text= (TextView) 	  findViewById(R.id.details_phone);
		image = (ImageView) 	  findViewById(R.id.details_image);
		call_btn = (Button)       findViewById(R.id.details_call);
		email_btn = (Button) 	  findViewById(R.id.details_email);
		
		Log.d("DetailsActivity", "Running");
		
		// Get getintent() extras
		Bundle extras = getIntent().getExtras();
		
		// getExtras() returns null when the starting intent carried no extras, and in that case
		// the field is left unassigned here.
		if(extras != null) {
			itemDetail = extras.getParcelable(displayer);
		}
		
		// Display values
		dispName(itemDetail);
		dispAddress(itemDetail);
		dispPhone(itemDetail);
		// setImage ignores its own item and reads the type from itemDetail, so it depends on the
		// assignment above.
		setImage(image);
		
		// Shows "Call"; a click dials the contact or reports that none is available
		call_btn.setText("Call");
		call_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// An empty contact string replaces the button label with a notice instead of
				// dialing, and that label stays for the rest of the screen's life.
				if(itemDetail.getContact().length() == 0){
		    		call_btn.setText(" Contact is not available :( ");
		    	}else{
		    		callContact(itemDetail.getContact());
		    	}
			}
		});
		
		email_btn.setText("Email");
		email_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.d("value of itemdetail",itemDetail.getEmail().toString());
				
				// Same rule as the Call button: an empty email rewrites the label, anything else
				// opens the chooser.
				if(itemDetail.getEmail().length() == 0){
					email_btn.setText(" Email is not available :( ");
		    	}else{
		    		sendEmail(itemDetail.getEmail());
		    	}
			}
		});
		
		displayAdmob();
	}
	
	
	public void dispName(Item i) {
		name_text.setText(i.getFullName());
	}
	
	public void dispAddress(Item i) {
		address_text.setText(i.getAddress());
	}
	
	public void dispPhone(Item i) {
		phone_text.setText(i.getContact());
	}
	
	/**
	 * Sends a mailto: intent with only the recipient and no subject or body. A missing email app
	 * is caught and ignored, so the click then does nothing.
	 */
	public void sendEmail(String email){
		final Intent i = new Intent(Intent.ACTION_SENDTO);
		i.setType("message/plain");
	    i.setData(Uri.parse("mailto:" + email));
	    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		      	
		try {
		    startActivity(Intent.createChooser(i, "Send an email via"));
		} 
		catch (android.content.ActivityNotFoundException ex) {
		    // no email client installed; ignore
		}
	}
	// Dials the given contact number
	public void callContact(String contact) {
		// ACTION_CALL places the call directly instead of only opening the dialer with the number
		// filled in.
		Intent callIntent = new Intent(Intent.ACTION_CALL);
		// trim removes surrounding spaces from the stored number; for example, " 12345 " becomes
		// "tel:12345".
		String num = "tel:"+contact.toString().trim();
		callIntent.setData(Uri.parse(num));
		Log.d("getcontact value",itemDetail.getContact().toString());
		startActivity(callIntent);
	}
	
    public void setImage(ImageView image){
    	// The category is matched by the type's toString, ignoring case, so "POLICE" selects
    	// police_default. A type that matches none of the names leaves the ImageView as the layout
    	// defined it.
    	String item_name = itemDetail.getType().toString();
    	
    	// pick the default image for the item's category
    	if(item_name.equalsIgnoreCase("Government")){
    		image.setImageResource(R.drawable.government_default);
    	}
    	else if(item_name.equalsIgnoreCase("embassy")){
    		image.setImageResource(R.drawable.embassy_default);
    	}
    	else if(item_name.equalsIgnoreCase("bank")){
    		image.setImageResource(R.drawable.bank_default);
    	}
    	else if(item_name.equalsIgnoreCase("emergency")){
    		image.setImageResource(R.drawable.emergency_default);
    	}
    	else if(item_name.equalsIgnoreCase("helpline")){
    		image.setImageResource(R.drawable.helpline_default);
    	}
    	else if(item_name.equalsIgnoreCase("highway")){
    		image.setImageResource(R.drawable.highway_default);
    	}
    	else if(item_name.equalsIgnoreCase("hospital")){
    		image.setImageResource(R.drawable.hospital_default);
    	}
    	else if(item_name.equalsIgnoreCase("local authority")){
    		image.setImageResource(R.drawable.local_authority_default);
    	}
    	else if(item_name.equalsIgnoreCase("police")){
    		image.setImageResource(R.drawable.police_default);
    	}
    	else if(item_name.equalsIgnoreCase("transportation")){
    		image.setImageResource(R.drawable.transport_default);
    	}
    	else if(item_name.equalsIgnoreCase("utility")){
    		image.setImageResource(R.drawable.utility_default);
    	}
    	else if(item_name.equalsIgnoreCase("workshop")){
    		image.setImageResource(R.drawable.workshop_default);
    	}
    }
    
    /**
     * Same as the About screen: it must run after setContentView so the AdView can be found.
     */
    public void displayAdmob(){
    	mAdView = (AdView) findViewById(R.id.adView);
      	AdRequest adRequest = new AdRequest.Builder().build();
      	mAdView.loadAd(adRequest);
    }
}
