/*
 * Shows a three-mode walkthrough: an expandable list of level entries grouped under headers, three
 * buttons that switch between the story mission, free play and hand held data sets, and a banner
 * ad that is hidden when a stored preference says ads were removed. Each setData method rebuilds
 * the shared titleArray and three child maps. The inner adapter reads those fields on every call,
 * so the data must be rebuilt before a new adapter is set and the groups are expanded. Tapping a
 * child opens WebActivity with a "Level : Title" string and that row's web_url key.
 */
package com.dortanex.ljw;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnChildClickListener;
import android.widget.ExpandableListView.OnGroupCollapseListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds the list, the mode buttons and the ad view. All state lives in the fields below, which the
 * anonymous listeners and the inner adapter share.
 */
public class WalkthroughActivity extends AppCompatActivity {

    /**
     * The list the adapter binds to; the collapse listener re-expands it and it gets new layout
     * params when an ad loads.
     */
    ExpandableListView listView;
    /**
     * Group headers in display order; a group position indexes this list, and each entry is the
     * key into the three child maps.
     */
    List<String> titleArray;
    /**
     * Three maps from a header to parallel lists: child i of a group uses index i in its level,
     * title and url lists alike. Headers must be unique within a mode, because a repeated header
     * would overwrite the earlier group's lists.
     */
    HashMap<String, List<String>> child_level_array, child_title_array, child_url_array;
	/**
	 * Mode tabs; setBackgroud paints at most one of them as selected.
	 */
	Button story_mission_button, free_play_button, hand_held_button;
	/**
	 * Selected mode: 0 is story mission, 1 is free play and 2 is hand held, the same codes
	 * setBackgroud checks.
	 */
	int current_position;
	/**
	 * Banner view; it is shown and loaded only when ads are not marked as removed.
	 */
	AdView adView;
	/**
	 * Built only in the ads-enabled branch, so it stays null when ads are removed.
	 */
	AdRequest adRequest;

	/**
	 * Wires up the views, decides whether to load the banner, loads and binds the story mission
	 * data, then installs the listeners. setBackgroud is not called here, so the first button
	 * colors come from the layout.
	 */
	@Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.walkthrough_layout);

        listView = findViewById(R.id.expandableListView1);

		story_mission_button = findViewById(R.id.btn_story_mission);
		free_play_button = findViewById(R.id.btn_free_play);
		hand_held_button = findViewById(R.id.btn_hand_held);
		// Starts in story mission mode, which matches the data loaded below.
		current_position = 0;

		adView = findViewById(R.id.adView);

		// The preferences file name and the key both come from string resources, so any code that
		// writes the removed-ads flag must use the same resources. A missing key reads as false,
		// which shows ads.
		String pref_name = getApplicationContext().getResources().getString(R.string.shared_preferences_name);
		SharedPreferences prefs = getSharedPreferences(pref_name, Context.MODE_PRIVATE);
		String key_value = getApplicationContext().getResources().getString(R.string.removed_ads_key);
		Boolean remove_ad = prefs.getBoolean(key_value, false);

		// Visibility is set explicitly in both branches instead of relying on the layout default.
		if(!remove_ad) {
			adView.setVisibility(View.VISIBLE);

			// Registers the emulator and one further device ID as test devices, so those devices
			// receive test ads instead of live ones.
			adRequest = new AdRequest.Builder()
					.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
					.addTestDevice("F09954629D66A526981199D45EF4191D")
					.build();

			// Loading is asynchronous; the listener attached below reacts when it finishes.
			adView.loadAd(adRequest);

		} else {
			// GONE also removes the banner's space from the layout. No ad is requested in this
			// branch.
			adView.setVisibility(View.GONE);
		}

		// The listener only changes the list's layout. loadAd runs only when ads are not removed,
		// so with ads removed the list keeps its layout-defined params.
		adView.setAdListener(new AdListener() {
			public void onAdLoaded() {

				super.onAdLoaded();

				// Fresh params fill the parent in both directions and replace the list's existing
				// params instead of editing them.
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.MATCH_PARENT);

				// getDimension returns pixels for the current screen density, and the cast
				// truncates, e.g. 50.6 px becomes 50.
				int bottom_margin = (int) getApplicationContext().getResources().getDimension(R.dimen.banner_bottom_margin);

				// Only the bottom margin is set, which leaves space under the list once an ad is
				// actually shown.
				layoutParams.setMargins(0, 0, 0, bottom_margin);
				listView.setLayoutParams(layoutParams);
			}
		});

		// preparing data
		setDataStoryMission();

		// Setting adpater over expandablelistview
        listView.setAdapter(new CustomExapandableListView());

        // expanding bydefault expandable listview
        for (int i = 0; i < titleArray.size(); i++)
            listView.expandGroup(i);
        
        // prevents from collapsing expanablelistview 
        listView.setOnGroupCollapseListener(new OnGroupCollapseListener() {
			// Any collapse is undone at once, so every group stays open. The expand loops after
			// each setAdapter therefore set the permanent state.
			public void onGroupCollapse(int groupPosition) {
				listView.expandGroup(groupPosition);

			}
		});
        
        
        // When clicked on Child ListView item
        listView.setOnChildClickListener(new OnChildClickListener() {
			// Builds the detail screen's extras from the header-keyed parallel lists. Example: in
			// story mission mode, group 1 child 2 looks up header "Movie 2" and yields title
			// "Level 08 : The Hunted" and web_url "w8".
			public boolean onChildClick(ExpandableListView parent, View v, int groupPostion, int childPostion, long id) {
				
				Intent intent = new Intent(WalkthroughActivity.this, WebActivity.class);
				// Joins level and title with " : " for the next screen's title. Both lookups
				// assume the child index is valid for both lists.
				String title = child_level_array.get(titleArray.get(groupPostion)).get(childPostion) + " : " + child_title_array.get(titleArray.get(groupPostion)).get(childPostion);
				intent.putExtra("title", title);
				// The url lists hold short keys, not full addresses, and the key is passed on
				// unchanged.
				intent.putExtra("web_url", child_url_array.get(titleArray.get(groupPostion)).get(childPostion));
				startActivity(intent);
				// Returning true marks the click as handled.
				return true;

			}
		});

		// OnClickListener methods
		story_mission_button.setOnClickListener(new View.OnClickListener() {
			// Each mode button repeats the same steps: set the mode code, rebuild the fields, bind
			// a fresh adapter so the list re-reads the group and child counts, expand every group
			// and repaint the buttons.
			public void onClick(View v) {
				
				current_position = 0;
				setDataStoryMission();
		        // The adapter keeps no state of its own and only reads the replaced fields.
		        // Setting a new adapter makes the list rebuild all rows from the new data.
		        listView.setAdapter(new CustomExapandableListView());
		        for (int i = 0; i < titleArray.size(); i++)
		            listView.expandGroup(i);
		        
		        // The highlight follows the stored mode code.
		        setBackgroud(current_position);

			}
		});
		
        free_play_button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				// Free play has five groups, so the expand loop here runs to 5.
				current_position = 1;
				setDataFreePlay();
		        listView.setAdapter(new CustomExapandableListView());
		        for (int i = 0; i < titleArray.size(); i++)
		            listView.expandGroup(i);
		        setBackgroud(current_position);

			}
		});

        hand_held_button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				// Hand held mode has four groups of nine levels each.
				current_position = 2;
				setDataHandHeld();
		        listView.setAdapter(new CustomExapandableListView());
		        for (int i = 0; i < titleArray.size(); i++)
		            listView.expandGroup(i);
		        setBackgroud(current_position);

			}
		});
	}

    
    /**
     * Paints all three buttons unselected first, then paints the one matching position as
     * selected. Any value other than 0, 1 or 2 leaves all three unselected.
     */
    public void setBackgroud(int position) {
    	
    	// Changing button colors
		story_mission_button.setBackgroundColor(getApplicationContext().getResources().getColor(R.color.button_unselected_color));
		free_play_button.setBackgroundColor(getApplicationContext().getResources().getColor(R.color.button_unselected_color));
		hand_held_button.setBackgroundColor(getApplicationContext().getResources().getColor(R.color.button_unselected_color));
		
		// Example: position 1 ends with only the free play button in the selected color.
		if(position == 0)
			story_mission_button.setBackgroundColor(getApplicationContext().getResources().getColor(R.color.button_selected_color));
		else
			if(position == 1)
				free_play_button.setBackgroundColor(getApplicationContext().getResources().getColor(R.color.button_selected_color));
			else
				if(position == 2)
					hand_held_button.setBackgroundColor(getApplicationContext().getResources().getColor(R.color.button_selected_color));
    	
    }
    
    
    // This function is used to prepare data for story mission mode
    public void setDataStoryMission() {

        // Creates new objects instead of clearing the old ones, so each mode starts with empty
        // maps and no leftover headers.
        titleArray =  new ArrayList<String>();
        child_level_array = new HashMap<String, List<String>>();
        child_title_array = new HashMap<String, List<String>>();
        child_url_array = new HashMap<String, List<String>>();

        // Adding group headers
        titleArray.add("Movie 1");
        // Four headers with five levels each, numbered 01 to 20 across the groups.
        titleArray.add("Movie 2");
        titleArray.add("Movie 3");
        titleArray.add("Movie 4");

        // Adding child data
        List<String> level1 = new ArrayList<String>();
        level1.add("Level 01");
        level1.add("Level 02");
        level1.add("Level 03");
        level1.add("Level 04");
        level1.add("Level 05");
        
        List<String> title1 = new ArrayList<String>();
        title1.add("Prologue");
        title1.add("Welcome to Jurassic Park");
        title1.add("Park Shutdown");
        title1.add("Restoring Power");
        title1.add("Visitor Center");
        
        // Keys w1 to w20 continue across the groups in the same order as the level numbers.
        List<String> url1 = new ArrayList<String>();
        url1.add("w1");
        url1.add("w2");
        url1.add("w3");
        url1.add("w4");
        url1.add("w5");

        List<String> level2 = new ArrayList<String>();
        level2.add("Level 06");
        level2.add("Level 07");
        level2.add("Level 08");
        level2.add("Level 09");
        level2.add("Level 10");
        
        List<String> title2 = new ArrayList<String>();
        title2.add("Isla Sorna");
        title2.add("InGen Arrival");
        title2.add("The Hunted");
        title2.add("Comms Center");
        title2.add("San Diego");

        List<String> url2 = new ArrayList<String>();
        url2.add("w6");
        url2.add("w7");
        url2.add("w8");
        url2.add("w9");
        url2.add("w10");

        List<String> level3 = new ArrayList<String>();
        level3.add("Level 11");
        level3.add("Level 12");
        level3.add("Level 13");
        level3.add("Level 14");
        level3.add("Level 15");
        
        List<String> title3 = new ArrayList<String>();
        title3.add("Landing Site");
        title3.add("The Spinosaurus");
        title3.add("Breeding Facility");
        title3.add("Eric Kirby");
        title3.add("The Bird Cage");
        
        List<String> url3 = new ArrayList<String>();
        url3.add("w11");
        url3.add("w12");
        url3.add("w13");
        url3.add("w14");
        url3.add("w15");

        List<String> level4 = new ArrayList<String>();
        level4.add("Level 16");
        level4.add("Level 17");
        level4.add("Level 18");
        level4.add("Level 19");
        level4.add("Level 20");
        
        List<String> title4 = new ArrayList<String>();
        title4.add("Jurassic World");
        title4.add("Gyrosphere Valley");
        title4.add("Out of Bounds");
        title4.add("Under Attack");
        title4.add("Showdown");
        
        List<String> url4 = new ArrayList<String>();
        url4.add("w16");
        url4.add("w17");
        url4.add("w18");
        url4.add("w19");
        url4.add("w20");

        // Keys are read back from titleArray by index, so header text and map keys always match.
        // Each map gets one entry per header.
        child_level_array.put(titleArray.get(0), level1); // Header, Child data
        child_level_array.put(titleArray.get(1), level2);
        child_level_array.put(titleArray.get(2), level3);
        child_level_array.put(titleArray.get(3), level4);

        child_title_array.put(titleArray.get(0), title1);
        child_title_array.put(titleArray.get(1), title2);
        child_title_array.put(titleArray.get(2), title3);
        child_title_array.put(titleArray.get(3), title4);

        child_url_array.put(titleArray.get(0), url1);
        child_url_array.put(titleArray.get(1), url2);
        child_url_array.put(titleArray.get(2), url3);
        child_url_array.put(titleArray.get(3), url4);

    }

    // This function is used to prepare data for free play mode
    public void setDataFreePlay() {

        // Same rebuild as story mission, but with five groups.
        titleArray =  new ArrayList<String>();
        child_level_array = new HashMap<String, List<String>>();
        child_title_array = new HashMap<String, List<String>>();
        child_url_array = new HashMap<String, List<String>>();


        // Adding group headers
        titleArray.add("Basic");
        // "Basic" is group 0, so each movie group here sits one position later than in the other
        // modes.
        titleArray.add("Movie 1");
        titleArray.add("Movie 2");
        titleArray.add("Movie 3");
        titleArray.add("Movie 4");

        // The Basic group has a single child, so its three lists each hold one element.
        List<String> level0 = new ArrayList<String>();
        level0.add("Free Play");

        List<String> title0 = new ArrayList<String>();
        title0.add("Information");

        // Keys here use the fp prefix and run from fp1 to fp21. In the movie groups each key is
        // one ahead of its level number: Level 01 maps to fp2.
        List<String> url0 = new ArrayList<String>();
        url0.add("fp1");

        // Adding child data
        List<String> level1 = new ArrayList<String>();
        level1.add("Level 01");
        level1.add("Level 02");
        level1.add("Level 03");
        level1.add("Level 04");
        level1.add("Level 05");
        
        List<String> title1 = new ArrayList<String>();
        title1.add("Prologue");
        title1.add("Welcome to Jurassic Park");
        title1.add("Park Shutdown");
        title1.add("Restoring Power");
        title1.add("Visitor Center");
        
        List<String> url1 = new ArrayList<String>();
        url1.add("fp2");
        url1.add("fp3");
        url1.add("fp4");
        url1.add("fp5");
        url1.add("fp6");

        List<String> level2 = new ArrayList<String>();
        level2.add("Level 06");
        level2.add("Level 07");
        level2.add("Level 08");
        level2.add("Level 09");
        level2.add("Level 10");
        
        List<String> title2 = new ArrayList<String>();
        title2.add("Isla Sorna");
        title2.add("InGen Arrival");
        title2.add("The Hunted");
        title2.add("Comms Center");
        title2.add("San Diego");

        List<String> url2 = new ArrayList<String>();
        url2.add("fp7");
        url2.add("fp8");
        url2.add("fp9");
        url2.add("fp10");
        url2.add("fp11");

        List<String> level3 = new ArrayList<String>();
        level3.add("Level 11");
        level3.add("Level 12");
        level3.add("Level 13");
        level3.add("Level 14");
        level3.add("Level 15");
        
        List<String> title3 = new ArrayList<String>();
        title3.add("Landing Site");
        title3.add("The Spinosaurus");
        title3.add("Breeding Facility");
        title3.add("Eric Kirby");
		title3.add("The Bird Cage");

        List<String> url3 = new ArrayList<String>();
        url3.add("fp12");
        url3.add("fp13");
        url3.add("fp14");
        url3.add("fp15");
		url3.add("fp16");

        List<String> level4 = new ArrayList<String>();
        level4.add("Level 16");
        level4.add("Level 17");
        level4.add("Level 18");
        level4.add("Level 19");
        level4.add("Level 20");
        
        List<String> title4 = new ArrayList<String>();
        title4.add("Jurassic World");
        title4.add("Gyrosphere Valley");
        title4.add("Out of Bounds");
        title4.add("Under Attack");
        title4.add("Showdown");
        
        List<String> url4 = new ArrayList<String>();
        url4.add("fp17");
        url4.add("fp18");
        url4.add("fp19");
        url4.add("fp20");
        url4.add("fp21");

        // Five entries per map; group 0 is the one-child Basic group.
        child_level_array.put(titleArray.get(0), level0); // Header, Child data
        child_level_array.put(titleArray.get(1), level1);
        child_level_array.put(titleArray.get(2), level2);
        child_level_array.put(titleArray.get(3), level3);
        child_level_array.put(titleArray.get(4), level4);

        child_title_array.put(titleArray.get(0), title0);
        child_title_array.put(titleArray.get(1), title1);
        child_title_array.put(titleArray.get(2), title2);
        child_title_array.put(titleArray.get(3), title3);
        child_title_array.put(titleArray.get(4), title4);

        child_url_array.put(titleArray.get(0), url0);
        child_url_array.put(titleArray.get(1), url1);
        child_url_array.put(titleArray.get(2), url2);
        child_url_array.put(titleArray.get(3), url3);
        child_url_array.put(titleArray.get(4), url4);


    }


    // This function is used to prepare data for hand held mode
    public void setDataHandHeld() {

        // Same rebuild pattern, with four groups.
        titleArray =  new ArrayList<String>();
        child_level_array = new HashMap<String, List<String>>();
        child_title_array = new HashMap<String, List<String>>();
        child_url_array = new HashMap<String, List<String>>();

        // Adding group headers
        titleArray.add("Movie 1");
        titleArray.add("Movie 2");
        titleArray.add("Movie 3");
        titleArray.add("Movie 4");

        // Adding child data
        List<String> level1 = new ArrayList<String>();
        // Nine levels per group instead of five. Levels run from 01 to 36 across the four groups,
        // and keys hw1 to hw36 line up with them.
        level1.add("Level 01");
        level1.add("Level 02");
        level1.add("Level 03");
        level1.add("Level 04");
        level1.add("Level 05");
        level1.add("Level 06");
        level1.add("Level 07");
        level1.add("Level 08");
        level1.add("Level 09");
        
        List<String> title1 = new ArrayList<String>();
        title1.add("Raptor Transfer");
        title1.add("The Dig Site");
        title1.add("Raptor Enclosure");
		title1.add("Triceratops Recovery");
        title1.add("T. Rex Enclosure");
        title1.add("T. Rex Chase");
        title1.add("The Raptor Pack");
        title1.add("Kitchen Escape");
        title1.add("Main Hall");

        List<String> url1 = new ArrayList<String>();
        url1.add("hw1");
        url1.add("hw2");
        url1.add("hw3");
        url1.add("hw4");
        url1.add("hw5");
        url1.add("hw6");
        url1.add("hw7");
        url1.add("hw8");
        url1.add("hw9");

        List<String> level2 = new ArrayList<String>();
        level2.add("Level 10");
        level2.add("Level 11");
        level2.add("Level 12");
        level2.add("Level 13");
        level2.add("Level 14");
        level2.add("Level 15");
        level2.add("Level 16");
        level2.add("Level 17");
        level2.add("Level 18");
        
        List<String> title2 = new ArrayList<String>();
        title2.add("Finding Sarah");
        title2.add("Camp Sabotage");
        title2.add("Mobile Lab");
        title2.add("Attack on The Camp");
        title2.add("The Long Grass");
        title2.add("Compound");
        title2.add("Radio Tower");
        title2.add("San Diego Docks");
		title2.add("San Diego Streets");

        List<String> url2 = new ArrayList<String>();
        url2.add("hw10");
        url2.add("hw11");
        url2.add("hw12");
        url2.add("hw13");
        url2.add("hw14");
        url2.add("hw15");
        url2.add("hw16");
        url2.add("hw17");
		url2.add("hw18");

        List<String> level3 = new ArrayList<String>();
        level3.add("Level 19");
        level3.add("Level 20");
        level3.add("Level 21");
        level3.add("Level 22");
        level3.add("Level 23");
        level3.add("Level 24");
        level3.add("Level 25");
        level3.add("Level 26");
		level3.add("Level 27");
        
        List<String> title3 = new ArrayList<String>();
        title3.add("Spinosaurus Escape");
        title3.add("Spinosaurus Vs. T. Rex");
        title3.add("The Crash Site");
        title3.add("Lab Interior");
        title3.add("Corridor Chase");
        title3.add("Eric's Hideout");
        title3.add("The Coast");
        title3.add("Pteranodon Nests");
		title3.add("Spinosaurus Showdown");

        List<String> url3 = new ArrayList<String>();
        url3.add("hw19");
        url3.add("hw20");
        url3.add("hw21");
        url3.add("hw22");
        url3.add("hw23");
        url3.add("hw24");
        url3.add("hw25");
        url3.add("hw26");
		url3.add("hw27");

        List<String> level4 = new ArrayList<String>();
        level4.add("Level 28");
        level4.add("Level 29");
		level4.add("Level 30");
		level4.add("Level 31");
		level4.add("Level 32");
		level4.add("Level 33");
		level4.add("Level 34");
		level4.add("Level 35");
		level4.add("Level 36");
        
        List<String> title4 = new ArrayList<String>();
        title4.add("Raptor Research Area");
        title4.add("Raptor PG Hunt");
        title4.add("Indominus Paddock");
        title4.add("Gyrosphere Escape");
		title4.add("Indominus Escape");
		title4.add("Main Street");
		title4.add("The Alpha");
		title4.add("Raptor Pursuit");
		title4.add("Boardwalk Showdown");
        List<String> url4 = new ArrayList<String>();
        url4.add("hw28");
        url4.add("hw29");
        url4.add("hw30");
        url4.add("hw31");
		url4.add("hw32");
		url4.add("hw33");
		url4.add("hw34");
		url4.add("hw35");
		url4.add("hw36");

        // Four entries per map, keyed by the four headers.
        child_level_array.put(titleArray.get(0), level1); // Header, Child data
        child_level_array.put(titleArray.get(1), level2);
        child_level_array.put(titleArray.get(2), level3);
        child_level_array.put(titleArray.get(3), level4);

        child_title_array.put(titleArray.get(0), title1);
        child_title_array.put(titleArray.get(1), title2);
        child_title_array.put(titleArray.get(2), title3);
        child_title_array.put(titleArray.get(3), title4);

        child_url_array.put(titleArray.get(0), url1);
        child_url_array.put(titleArray.get(1), url2);
        child_url_array.put(titleArray.get(2), url3);
        child_url_array.put(titleArray.get(3), url4);

    }
    
    // class for binding list items
    public class CustomExapandableListView extends BaseExpandableListAdapter {


        /**
         * The adapter holds no data. Every method reads the activity's current fields, which is
         * why a mode switch replaces both the fields and the adapter. getChild returns the child
         * index itself, not a data item.
         */
        public Object getChild(int groupPosition, int childPosition) {
            return childPosition;
        }

        /**
         * Child ids equal the child position, so the same id repeats in every group.
         */
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        /**
         * Inflates a row only when no recycled view is passed in. Both texts are always rewritten,
         * so a reused row never keeps an old entry.
         */
        public View getChildView(int groupPosition, int childPosition,
                boolean isLastChild, View convertView, ViewGroup parent) {

            String headerTitle = titleArray.get(groupPosition);

            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflating with a null parent means the root's layout attributes from the XML are
                // not resolved against the list.
                convertView = inflater.inflate(R.layout.walkthrough_item_layout, null);
            }
            
            TextView level_text = convertView.findViewById(R.id.txt_level);
            // Example: story mission, group 0, child 4 shows "Level 05" and "Visitor Center".
            level_text.setText(child_level_array.get(headerTitle).get(childPosition));
                        
            TextView title_text = convertView.findViewById(R.id.txt_title);
            title_text.setText(child_title_array.get(headerTitle).get(childPosition));
            
            return convertView;   
        }

        /**
         * The count comes from the level list. The title list for that header must be at least as
         * long, or getChildView throws IndexOutOfBoundsException.
         */
        public int getChildrenCount(int groupPosition) {
            return child_level_array.get(titleArray.get(groupPosition)).size();
        }

        /**
         * Like getChild, this returns the position as a boxed Integer.
         */
        public Object getGroup(int groupPosition) {
            return groupPosition;
        }

        /**
         * The group count follows titleArray: 4 in story mission and hand held, 5 in free play.
         */
        public int getGroupCount() {
            return titleArray.size();
        }

        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        /**
         * Same recycle-then-rebind pattern as getChildView, using the header layout.
         */
        public View getGroupView(int groupPosition, boolean isExpanded,
                View convertView, ViewGroup parent) {

            String headerTitle = titleArray.get(groupPosition);
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.header_item_layout, null);
            }
            TextView textHeader = convertView.findViewById(R.id.textView1);
            textHeader.setText(headerTitle);

            return convertView;
        }

        /**
         * Ids equal positions, and a bound adapter's data does not change, because a mode switch
         * binds a new adapter.
         */
        public boolean hasStableIds() {
            return true;
        }

        /**
         * Returning true keeps every child row enabled, which the list needs before it delivers
         * clicks to the child click listener.
         */
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }


    }

}
