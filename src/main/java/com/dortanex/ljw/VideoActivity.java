/*
 * Shows a list of video titles read from a local SQLite file and opens the chosen video's YouTube
 * watch page through an ACTION_VIEW intent. onCreate sets up the banner ad according to a saved
 * preference. It then calls fillData to load the parallel title and url lists, which the inner
 * adapter and the click listener both index by row position. fillData must run before the adapter
 * is set, because getCount reads the size of title.
 */
package com.dortanex.ljw;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class VideoActivity extends AppCompatActivity {

    /**
     * onCreate joins this name with the app's files directory, and fillData opens the existing
     * file at that path without creating it.
     */
    String DATABASE_NAME = "ggljw.sqlite";
    String TABLE_NAME = "video_guide";

    String DATABASE_PATH;
    ListView listView;
    AdView adView;
    AdRequest adRequest;
    String ID = "id";
    String TITLE = "title";
    String URL = "url";

    /**
     * Parallel lists, where index i of each comes from the same row, so a list position picks both
     * a title and its video id.
     */
    ArrayList<String> title;
    ArrayList<String> url;

    SQLiteDatabase myDataBase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listview_layout);

        listView = findViewById(R.id.listView1);

        DATABASE_PATH = getApplicationContext().getFilesDir().getPath() + "/" + DATABASE_NAME;

        adView = findViewById(R.id.adView);
        String pref_name = getApplicationContext().getResources().getString(R.string.shared_preferences_name);
        SharedPreferences sharedPreferences = getSharedPreferences(pref_name, Context.MODE_PRIVATE);
        String key_value = getApplicationContext().getResources().getString(R.string.removed_ads_key);
        // Ads load only when the removed-ads flag is false or absent, so the default of false
        // shows the banner.
        if(!sharedPreferences.getBoolean(key_value, false)) {
            adView.setVisibility(View.VISIBLE);

            // Initialize ad request
            adRequest = new AdRequest.Builder()
                    .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                    .addTestDevice("YOUR_TEST_DEVICE_ID").build();

            // Load banner ad
            adView.loadAd(adRequest);
        }
        else {
            adView.setVisibility(View.GONE);
        }

        // Once a banner loads, the list gets a bottom margin of banner_bottom_margin so its last
        // rows sit above the ad.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                super.onAdLoaded();
                FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                );
                int bottomMargin = (int) getApplicationContext().getResources().getDimension(R.dimen.banner_bottom_margin);
                param.setMargins(0, 0, 0, bottomMargin);
                listView.setLayoutParams(param);
            }
        });

        fillData();

        listView.setAdapter(new CustomListAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String videoUrl = "https://www.youtube.com/watch?v=" + url.get(position);
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl));
                startActivity(i);
            }
        });
    }

    class CustomListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return title.size();
        }

        @Override
        public Object getItem(int position) {
            return title.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is just the position, matching how the click listener indexes url.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A recycled row view is reused when the ListView passes one, and a new row is
            // inflated only when it is null.
            if (convertView == null) {

                LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = mInflater.inflate(R.layout.video_item_layout, null);

            }
            TextView lblTextTitle = convertView.findViewById(R.id.txt_title);
            lblTextTitle.setText(title.get(position));
            return convertView;
        }
    }

    /**
     * Rebuilds both lists from scratch, sorted by the id column. If opening or reading fails, the
     * lists keep whatever rows were read before the failure, which may be none.
     */
    public void fillData() {
        try {
            title = new ArrayList<>();
            url = new ArrayList<>();

            myDataBase = SQLiteDatabase.openDatabase(DATABASE_PATH, null, SQLiteDatabase.OPEN_READWRITE);
            Cursor cursor = myDataBase.query(TABLE_NAME, null,
                    null, null,
                    null, null, ID);
            // On an empty table the cursor is already past the last row, so the loop runs zero
            // times and the list shows nothing.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                // Columns are read by position, the second into title and the third into url, in
                // table order since the query asks for all columns.
                title.add(cursor.getString(1));
                url.add(cursor.getString(2));
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception e) {
            // Leave the lists as filled so far
        } finally {
            // Closing here releases the database whether or not the read succeeded, and the lists
            // already hold the strings the adapter needs.
            if (myDataBase != null) {
                myDataBase.close();
            }
        }
    }
}
