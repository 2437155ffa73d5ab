/*
 * Shows an indeterminate spinner while a background thread fills the shared Data instance from its
 * raw resource, then opens Main and closes itself. Main starts only after readData returns, so it
 * sees the loaded list.
 */
package com.priveren.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.ProgressBar;

public class LoadingScreen extends Activity {
	
	ProgressBar progressBar;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.loading_screen);
		
		// Get the progress bar
        progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        progressBar.setIndeterminate(true);
        
        //* Initialize a Thread
        new Thread(new Runnable() {
			
			@Override
			public void run() {
				
				//* Invoke reading file methods
				Data.INSTANCE.readData(getApplicationContext());
				
				// Switches back to the UI thread for the navigation once loading has finished.
				runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						
					//* Call Main.class after the file has been read
						
					startActivity(new Intent(LoadingScreen.this, Main.class));
					// Finishing removes the loading screen from the back stack, so Back from Main
					// does not return here.
					finish();	
					}
				});
			}
		}).start();
	}
}
