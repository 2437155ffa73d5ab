/*
 * Runs the main screen of a categorized directory: a side drawer picks a category, a search field
 * filters entries, and tapping a list row opens that entry in Details. Entries come from
 * Data.INSTANCE into currentData, which the ListAdapter shows, so a list position is also an index
 * into currentData. currentType is shared by the drawer, the search and the saved state, and
 * limits both lookups to one category; null stands for All. onCreate must build the drawer first,
 * because the drawer sets the content layout that every later findViewById reads. On a fresh start
 * it sends an analytics track call whose reply can open an update dialog, and every creation loads
 * an interstitial ad that shows as soon as it arrives.
 */
package com.priveren.my;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.playhaven.src.common.PHConfig;
import com.playhaven.src.publishersdk.content.PHPublisherContentRequest;
import com.renvalix.android.library.teratoanalyticslibrary.RenvalixAnalyticsRequest;
import com.renvalix.android.library.teratoanalyticslibrary.RenvalixAnalyticsResponse;
import com.renvalix.android.library.teratoanalyticslibrary.RenvalixAnalyticsResponseHandler;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import net.simonvt.menudrawer.MenuDrawer;
import net.simonvt.widget.MenuDrawerManager;

public class Main extends Activity  {
	/**
	 * Created again in each onCreate by displayIntersitial and kept as a field so the load
	 * callback can show it.
	 */
	InterstitialAd mInterstitial;
	
	
	/**
	 * Intent extra key under which the tapped list entry is passed to Details.
	 */
	public static final String displayer = "displayer";
	
	private TextView typeTextView;
	private EditText nameField;
	private Button moreApp;
	private Button btnSearch;
	private ListView listView;
	
	/**
	 * Entries now shown. It is replaced, not edited in place, by category loads and searches, and
	 * each new list is handed to the adapter so list positions keep indexing into it.
	 */
	private List<Item> currentData;
	private ListAdapter adapter;
	/**
	 * Category filter for both category loads and searches; null stands for the All entry, and the
	 * value is saved across recreation.
	 */
	private Item.Type currentType = null;
	private PHPublisherContentRequest requestContentMore;
	private PHPublisherContentRequest requestContentLaunch;	
	private final boolean isGuideVisible = true;
	
	//MENU
	private static final String STATE_MENUDRAWER = "com.priveren.my.Main.menuDrawer";
	/**
	 * Written in onSaveInstanceState; the position and type are read back in onCreate, and the
	 * drawer state in onRestoreInstanceState.
	 */
	private static final String STATE_ACTIVE_POSITION = "com.priveren.my.Main.activePosition";
	private static final String CURRENT_TYPE = "com.priveren.my.Main.currentType";

	private MenuDrawerManager mMenuDrawer;
	private MenuAdapter mAdapter;
	private MenuListView mList;
	
	/**
	 * Index in the drawer list of the highlighted row; -1 matches no row, so getView marks
	 * nothing.
	 */
	private int mActivePosition = -1;
	
	
	
	//ANALYTICS
	private RenvalixAnalyticsRequest requestAnalytic;
	/**
	 * Version name read only on a fresh start; it stays null if the package lookup fails, and it
	 * is sent in the version check.
	 */
	private String currentVersion;
	
	
	@Override
	protected void onCreate(Bundle inState) {
		super.onCreate(inState);

		// Must run first: the drawer manager installs R.layout.main as the content, so every
		// findViewById below depends on it.
		setDrawerMenu();
		nameField = (EditText) findViewById(R.id.edittext);
		currentData = new LinkedList<Item>();
		typeTextView = (TextView) findViewById(R.id.type_text);
		// typeTextView must be found before this call because initListView hides it, and this call
		// must come before setButtons, which attaches the row click listener to listView.
		initListView();
		setButtons();

		// A non-null bundle means the activity is being recreated, so the saved highlight and
		// category are restored and reloaded instead of showing the first-launch image.
		if (inState != null) {
			mActivePosition = inState.getInt(STATE_ACTIVE_POSITION);
			currentType = (Item.Type)inState.getSerializable(CURRENT_TYPE);
			setDataByCategory(currentType);
			((ImageView)findViewById(R.id.imageView1)).setVisibility(View.GONE);
			
		} else {
			
			//ANALYTICS
			final TelephonyManager tManager = (TelephonyManager) this
					.getSystemService(Context.TELEPHONY_SERVICE);			
			tManager.getDeviceId();
			try {
				currentVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			requestAnalytic = new RenvalixAnalyticsRequest("YOUR_RENVALIX_APP_KEY");		
			
			// Reports the Android ID, OS release and device model. requestAnalytic is set only
			// here, and this is the only track call, so it exists when the reply reaches
			// renvalixAnalyticsResponseHandler.
			requestAnalytic.track(Settings.Secure.getString(Main.this.getContentResolver(),
					Settings.Secure.ANDROID_ID), null, null, android.os.Build.VERSION.RELEASE,
					android.os.Build.MODEL, "10", renvalixAnalyticsResponseHandler);
			
			//PLAY HAVEN
			PHConfig.token = "YOUR_PLAYHAVEN_TOKEN";
			PHConfig.secret = "YOUR_PLAYHAVEN_SECRET";
			
			// A fresh start shows only the image: the category label is blank and the list is
			// hidden until a search or a drawer pick reveals it.
			typeTextView.setText("");
			listView.setVisibility(View.INVISIBLE);
			((ImageView)findViewById(R.id.imageView1)).setVisibility(View.VISIBLE);
		}
		
		
		// Runs on every creation, including recreation, so each one requests and shows a new
		// interstitial.
		displayIntersitial();
	}
	
	private void setButtons() {
		btnSearch = (Button) findViewById(R.id.button1);
		btnSearch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The first search hides the image and reveals the list. The more-apps button is
				// also hidden, and it is only made visible again when setButtons runs in a new
				// onCreate.
				if(((ImageView)findViewById(R.id.imageView1)).getVisibility() == View.VISIBLE)
				{
					((ImageView)findViewById(R.id.imageView1)).setVisibility(View.GONE);

				}
				if(listView.getVisibility() != View.VISIBLE)
					listView.setVisibility(View.VISIBLE);					
				if(moreApp.getVisibility() != View.GONE)
					moreApp.setVisibility(View.GONE);
				search(getInput());					

				
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(Main.this, Details.class);
				// Uses the position directly as an index into currentData, which works because the
				// adapter is always given the same list object.
				intent.putExtra(displayer, currentData.get(position));
				startActivity(intent);
			}
		});
		moreApp = (Button)findViewById(R.id.more_apps);
		moreApp.setVisibility(View.VISIBLE);
		
		moreApp.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// A new content request for the game_menu placement is built on every tap.
				requestContentMore = new PHPublisherContentRequest(Main.this, "game_menu");
				
				requestContentMore.send();

			}
		});
	}
	
	
	

	@Override
	protected void onPause() {
		
		super.onPause();
	}

	@Override
	protected void onResume() {
		
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	private void displayIntersitial()
	{
		mInterstitial = new InterstitialAd(this);
		mInterstitial.setAdUnitId(getResources().getString(R.string.ad_unit_id));
		mInterstitial.setAdListener(new AdListener() {
			
			@Override
			public void onAdLoaded() {
				// Shows the ad the moment it loads, with no user action; the log line reports
				// isLoaded after show.
				mInterstitial.show();
				Log.d("ADMOB", "admob received:"+mInterstitial.isLoaded());
			}
		});
		mInterstitial.loadAd(new AdRequest.Builder().build());
	}
	
	private void initListView() {
		listView = (ListView) findViewById(android.R.id.list);
		listView.setFastScrollEnabled(true);
		listView.setCacheColorHint(0x0);
		if (currentType != null)
			Log.i("currentType 2", currentType.name());
		
		// During onCreate currentType is still null here, so the list starts with the same data
		// the All entry loads; a restored category is loaded later by setDataByCategory.
		currentData = Data.INSTANCE.getDataByCategory(currentType);
		typeTextView.setVisibility(View.GONE);

		adapter = new ListAdapter(this, currentData);
		listView.setAdapter(adapter);

	}

	protected void search(String input) {
		// getInput trims, so input of two or fewer real characters is refused with a dialog: "ab"
		// shows the alert, while "abc" searches. Null takes the same path.
		if (input == null || input.length() <= 2) {
			nullQuery();
			return;
		}

		// The search stays within the selected category and covers every category after All has
		// set currentType to null.
		currentData = Data.INSTANCE.search(input, currentType);

		adapter.setList(currentData);
		adapter.notifyDataSetChanged();
	}

	
	
		
    @SuppressLint("NewApi")
	private void setDrawerMenu() {
        // The layout is set through the manager rather than with the activity's own
        // setContentView, so the drawer wraps the content.
        mMenuDrawer = new MenuDrawerManager(this, MenuDrawer.MENU_DRAG_CONTENT);
        mMenuDrawer.setContentView(R.layout.main);

        // Row order fixes drawer positions: 0 is About, 1 is the disabled CATEGORIES header, and 2
        // to 14 are categories. The titles also serve as keys matched in startView, so renaming
        // one needs the same change there.
        final List<Object> items = new ArrayList<Object>();
        items.add(new ItemDrawer("About", android.R.drawable.star_on));
        items.add(new Category("CATEGORIES"));
        items.add(new ItemDrawer("All", R.drawable.all_default));
        items.add(new ItemDrawer("Bank", R.drawable.bank_default));
        items.add(new ItemDrawer("Embassy", R.drawable.embassy_default));
        items.add(new ItemDrawer("Emergency", R.drawable.emergency_default));
        items.add(new ItemDrawer("Government", R.drawable.government_default));
        items.add(new ItemDrawer("Helpline", R.drawable.helpline_default));
        items.add(new ItemDrawer("Highway", R.drawable.highway_default));
        items.add(new ItemDrawer("Hospital", R.drawable.hospital_default));
        items.add(new ItemDrawer("Local Authority", R.drawable.local_authority_default));
        items.add(new ItemDrawer("Police", R.drawable.police_default));
        items.add(new ItemDrawer("Transportation", R.drawable.transport_default));
        items.add(new ItemDrawer("Utility", R.drawable.utility_default));
        items.add(new ItemDrawer("Workshop", R.drawable.workshop_default));
        
        mList = new MenuListView(this);
        mAdapter = new MenuAdapter(items);
        mList.setCacheColorHint(0x0);
        mList.setAdapter(mAdapter);
        mList.setOnItemClickListener(mItemClickListener);
        mList.setOnScrollChangedListener(new MenuListView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Repaints the drawer while the menu list scrolls.
                mMenuDrawer.getMenuDrawer().invalidate();
            }
        });

        mMenuDrawer.setMenuView(mList);

        // The action bar's home button toggles the drawer (see onOptionsItemSelected)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        {
    		getActionBar().setDisplayHomeAsUpEnabled(true);
		}
    }
		
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
	@Override
	protected void onRestoreInstanceState(Bundle inState) {
	    super.onRestoreInstanceState(inState);

	    // Runs after onCreate, so mMenuDrawer already exists when its saved state is applied.
	    mMenuDrawer.onRestoreDrawerState(inState.getParcelable(STATE_MENUDRAWER));
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
	    super.onSaveInstanceState(outState);

	    outState.putParcelable(STATE_MENUDRAWER, mMenuDrawer.onSaveDrawerState());
	    outState.putInt(STATE_ACTIVE_POSITION, mActivePosition);
	    // currentType may be null here when All is selected; onCreate then restores null and
	    // reloads all entries.
	    outState.putSerializable(CURRENT_TYPE, currentType);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	        case android.R.id.home:
	            mMenuDrawer.toggleMenu();
	            return true;

	        default:
	            return super.onOptionsItemSelected(item);
	    }
	}

	@Override
	public void onBackPressed() {
	    final int drawerState = mMenuDrawer.getDrawerState();
	    // A drawer that is still opening counts as open, so Back during the animation closes it
	    // instead of leaving the activity.
	    if (drawerState == MenuDrawer.STATE_OPEN || drawerState == MenuDrawer.STATE_OPENING) {
	        mMenuDrawer.closeMenu();
	        return;
	    }
	    super.onBackPressed();
	}

	
    /**
     * Maps a drawer title to a category, ignoring case. About opens the About screen instead. A
     * title that matches no branch leaves currentType as it was, yet that category is still
     * reloaded.
     */
    public void startView(String pos){
                Log.i("startView", pos);
 
        listView.setVisibility(View.VISIBLE);	
        
        if (pos.equalsIgnoreCase("about")) {
                        Log.i("startView", "about");
            Intent intent2 = new Intent(Main.this, About.class);
                        startActivity(intent2);
        } else {
 
            if (pos.equalsIgnoreCase("Government")) {
                currentType = Item.Type.Government;
            } else if (pos.equalsIgnoreCase("embassy")) {
                currentType = Item.Type.Embassy;
            } else if (pos.equalsIgnoreCase("bank")) {
                currentType = Item.Type.Bank;
            } else if (pos.equalsIgnoreCase("emergency")) {
                currentType = Item.Type.Emergency;
            } else if (pos.equalsIgnoreCase("helpline")) {
                currentType = Item.Type.Helpline;
            } else if (pos.equalsIgnoreCase("highway")) {
                currentType = Item.Type.Highway;
            } else if (pos.equalsIgnoreCase("hospital")) {
                currentType = Item.Type.Hospital;
            } else if (pos.equalsIgnoreCase("local authority")) {
                currentType = Item.Type.Local_Authority;
            } else if (pos.equalsIgnoreCase("police")) {
                currentType = Item.Type.Police;
            } else if (pos.equalsIgnoreCase("transportation")) {
                currentType = Item.Type.Transportation;
            } else if (pos.equalsIgnoreCase("utility")) {
                currentType = Item.Type.Utility;
            } else if (pos.equalsIgnoreCase("workshop")) {
                currentType = Item.Type.Workshop;
            }  else if (pos.equalsIgnoreCase("all")) {
                currentType = null;
                // setDataByCategory only touches the label for a non-null type, so the All branch
                // has to hide it here.
                typeTextView.setVisibility(View.GONE);                        
            }

			if (currentType != null)
				Log.i("push", currentType.name());
			// Clears the search field because the list now shows the whole category, not the old
			// search result.
			nameField.setText("");
			setDataByCategory(currentType);

		}
	}

	public void setDataByCategory(Item.Type type) {
		// A null type leaves the label untouched; callers hide it themselves when needed.
		if (type != null) {
			typeTextView.setVisibility(View.VISIBLE);
		
			typeTextView.setText(type.displayName);
		}
		currentData = Data.INSTANCE.getDataByCategory(type);
		adapter.setList(currentData);
		adapter.notifyDataSetChanged();
	}

	public String getInput() {
		String search = nameField.getText().toString().trim();
		Log.d("Search input", search);
		return search;
	}

	public void nullQuery() {
		AlertDialog.Builder builder = new AlertDialog.Builder(Main.this);
		builder.setMessage("Keywords must be more than 2 characters")
				.setCancelable(true)
				.setNeutralButton("Ok", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	public Item.Type getCurrentType() {
		return currentType;
	}
/* *********************************************
 * Analytics Response Handler
 */
	private final RenvalixAnalyticsResponseHandler renvalixAnalyticsResponseHandler = new RenvalixAnalyticsResponseHandler(){
		// Each successful track call is followed by a version check. An update flag equal to TRUE
		// (ignoring case) opens a dialog chosen by status: Minor gives one that can be dismissed,
		// Major one that cannot. Any other status shows nothing.
		public void onSuccess(int statusCode, RenvalixAnalyticsResponse response) {
			Log.i("RenvalixAnalyticsRequest track", response.toString());
			
			requestAnalytic.checkVersion(currentVersion,new RenvalixAnalyticsResponseHandler(){
				@Override
				public void onSuccess(int statusCode, RenvalixAnalyticsResponse response) {
					Log.i("RenvalixAnalyticsRequest checkversion", response.toString());
					if(response.getUpdate().equalsIgnoreCase("TRUE")){
						if(response.getStatus().equalsIgnoreCase("Minor"))
							minorDialog(response);
						else if(response.getStatus().equalsIgnoreCase("Major"))
							majorDialog(response);	
					}
				}
				
			});
		}
	};

	/**
	 * Cancel dismisses the dialog. Ok opens the response's link with ACTION_VIEW, so whichever app
	 * handles that URI receives it.
	 */
	public void minorDialog(final RenvalixAnalyticsResponse response){
		AlertDialog.Builder alert = new AlertDialog.Builder(Main.this);
		alert.setTitle("New update available");
		alert.setMessage(response.getAlert())
		.setCancelable(true)
		.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		})
		.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent minUpdate = new Intent(Intent.ACTION_VIEW);
				minUpdate.setData(Uri.parse(response.getItuneslink()));
				startActivity(minUpdate);
	
			}
		}).show(); 
	}
	
	/**
	 * Not cancelable and with only an Update button, so the dialog can be left only by opening the
	 * link.
	 */
	public void majorDialog(final RenvalixAnalyticsResponse response){
		AlertDialog.Builder alert = new AlertDialog.Builder(Main.this);
		alert.setTitle("New update available");
		alert.setMessage(response.getAlert())
		.setCancelable(false)
		.setPositiveButton("Update", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int id) {
				Intent majUpdate = new Intent(Intent.ACTION_VIEW);
				majUpdate.setData(Uri.parse(response.getItuneslink()));
				startActivity(majUpdate);
			}
		})	
		.show(); 
		
	}
	
	
	/**
     * Listview item click listener, sets up the active state for the menu and
     * closes the drawer.
     */
    private final AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        	// Any drawer pick hides the first-launch image, as the search button does.
        	if(((ImageView)findViewById(R.id.imageView1)).getVisibility() == View.VISIBLE)
			{
				((ImageView)findViewById(R.id.imageView1)).setVisibility(View.GONE);

			}
            // The row text is the ItemDrawer title and serves as the key for startView; header
            // rows are disabled, so they never reach this listener.
            String title = ((TextView)view).getText().toString();
            // About opens another screen, so it is not marked as the active row.
            if(!title.equalsIgnoreCase("about")){
                mActivePosition = position;
                mMenuDrawer.setActiveView(view, position);
            }
            startView(title);
            mMenuDrawer.closeMenu();
        }
    };
	
    /**
     * Adapter for the list of menu items.
     */
    private class MenuAdapter extends BaseAdapter {

        private final List<Object> mItems;

        MenuAdapter(List<Object> items) {
            mItems = items;
        }

        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public Object getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Type 0 is for entries and 1 for the header, so a recycled view always has the layout
            // its row needs; getViewTypeCount must cover both values.
            return getItem(position) instanceof ItemDrawer ? 0 : 1;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public boolean isEnabled(int position) {
            // Headers cannot be clicked, and because of that areAllItemsEnabled must report false.
            return getItem(position) instanceof ItemDrawer;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final View v;
            Object item = getItem(position);
            if (item instanceof Category) {
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.menu_row_category, parent, false);
                }
                v = convertView;
                ((TextView) v).setText(((Category)item).mTitle);
            } else {
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.menu_row_item, parent, false);
                }
                v = convertView;
                final TextView tv = (TextView) v;

                tv.setTextColor(Color.WHITE);
                tv.setText(((ItemDrawer)item).mTitle);
                tv.setCompoundDrawablesWithIntrinsicBounds(((ItemDrawer)item).mIconRes, 0, 0, 0);
            }

            // Tags the row with its position for the drawer's active-view handling.
            v.setTag(R.id.mdActiveViewPosition, position);

            // Re-marks a recycled row when the highlighted position scrolls back into view, so the
            // highlight survives recycling and recreation.
            if (position == mActivePosition) {
                mMenuDrawer.setActiveView(v, position);
            }

            return v;
        }

    }

    private static class Category {
        String mTitle;

        Category(String title) {
            mTitle = title;
        }
    }

    /**
     * Clickable drawer entry. Its title also serves as the startView key, and its icon is drawn to
     * the left of the text.
     */
    private static class ItemDrawer {

        String mTitle;
        int mIconRes;

        ItemDrawer(String title, int iconRes) {
            mTitle = title;
            mIconRes = iconRes;
        }
    }	
	
	
}
