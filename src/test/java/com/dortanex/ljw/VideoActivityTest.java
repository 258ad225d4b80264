/*
 * Tests the video guide screen under Robolectric. Opened with the intent from the launcher's
 * button, the screen lists three bundled titles in order, and tapping a row starts a view intent
 * for that video. Opened on its own, it shows an empty list. Once the main looper has run, the
 * banner is visible and the list keeps a bottom margin of the banner's size.
 */
package com.dortanex.ljw;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {

    @Test
    public void videoGuideFromLauncherListsTitlesInIdOrderAndOpensTheVideo() {
        // MainActivity's onCreate copies the bundled database into the files dir, where
        // VideoActivity opens it, so the launcher has to run first.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_video_guide).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class, started).setup().get();

        ListView listView = activity.findViewById(R.id.listView1);
        ListAdapter adapter = listView.getAdapter();
        assertEquals(3, adapter.getCount());
        assertEquals("Sample Video 1", adapter.getItem(0));
        assertEquals("Sample Video 2", adapter.getItem(1));
        assertEquals("Sample Video 3", adapter.getItem(2));

        // Position 1 is the second row, so the expected link is the one for "Sample Video 2".
        listView.performItemClick(null, 1, 1);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://www.youtube.com/watch?v=sample00002", view.getDataString());
    }

    @Test
    public void missingDatabaseGivesEmptyList() {
        // Without MainActivity, nothing copies the database into this test's files dir, so the
        // list is expected to be empty.
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class).setup().get();

        assertEquals(0, ((ListView) activity.findViewById(R.id.listView1)).getAdapter().getCount());
    }

    @Test
    public void loadedBannerShowsAndLeavesRoomBelowTheList() {
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class).setup().get();
        // The AdView stub posts onAdLoaded to the main looper instead of calling it inside loadAd,
        // so idle() has to run that task before the banner is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
        // This screen's list sits in a FrameLayout, so its layout params are cast to
        // FrameLayout's.
        FrameLayout.LayoutParams params =
                (FrameLayout.LayoutParams) activity.findViewById(R.id.listView1).getLayoutParams();
        // getDimension gives pixels as a float; the cast to int truncates it to match the integer
        // margin.
        assertEquals((int) RuntimeEnvironment.getApplication().getResources()
                .getDimension(R.dimen.banner_bottom_margin), params.bottomMargin);
    }
}
