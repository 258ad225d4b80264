/*
 * Tests the walkthrough screen after reaching it through the launcher's button. The checks cover
 * the level list and the highlighted button for each of the three modes, and the title and page
 * key in the intent started by a tapped level. The test then opens that intent in WebActivity and
 * looks for the same heading in the bundled page. It also covers whether the banner shows,
 * depending on the removed-ads preference. Each test builds a fresh activity through start, so no
 * test relies on what another one clicked.
 */
package com.dortanex.ljw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class WalkthroughActivityTest {

    /**
     * Used by the helpers to get colors, assets, dimensions and shared preferences.
     */
    Application app = RuntimeEnvironment.getApplication();

    /**
     * Goes through MainActivity's button rather than building WalkthroughActivity directly, so the
     * activity receives the launcher's own intent.
     */
    WalkthroughActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_walkthrough).performClick();
        return Robolectric.buildActivity(WalkthroughActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /**
     * Every group must be expanded. Because of the i < groups - 4 test, only the last four groups
     * hold levels children and any earlier group holds one. With 4 groups each has levels
     * children; with 5 groups the first has 1 and the other four have levels.
     */
    void assertGroups(ExpandableListView listView, String firstGroup, int groups, int levels) {
        ExpandableListAdapter adapter = listView.getExpandableListAdapter();
        assertEquals(groups, adapter.getGroupCount());
        assertEquals(firstGroup, ((TextView) adapter.getGroupView(0, true, null, listView)).getText());
        for (int i = 0; i < groups; i++) {
            assertTrue(listView.isGroupExpanded(i));
            assertEquals(i < groups - 4 ? 1 : levels, adapter.getChildrenCount(i));
        }
    }

    /**
     * Indices 0, 1 and 2 are story mission, free play and hand held. The chosen button must have
     * the selected color and the other two the unselected color, each read from a ColorDrawable
     * background.
     */
    void assertSelected(WalkthroughActivity activity, int selected) {
        int[] buttons = {R.id.btn_story_mission, R.id.btn_free_play, R.id.btn_hand_held};
        for (int i = 0; i < buttons.length; i++) {
            int color = i == selected ? R.color.button_selected_color : R.color.button_unselected_color;
            assertEquals(app.getColor(color),
                    ((ColorDrawable) activity.findViewById(buttons[i]).getBackground()).getColor());
        }
    }

    /**
     * A flat position counts group header rows and level rows together in the expanded list, so
     * position 0 is the first header and 1 is its first level.
     */
    Intent tap(WalkthroughActivity activity, int flatPosition) {
        ((ExpandableListView) activity.findViewById(R.id.expandableListView1)).performItemClick(null, flatPosition, 0);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The \A delimiter matches only at the start of input, so next() returns the whole page as one
     * token.
     */
    String asset(String key) throws Exception {
        try (InputStream input = app.getAssets().open(key + ".html")) {
            return new Scanner(input).useDelimiter("\\A").next();
        }
    }

    @Test
    public void modesShowTheirGroupsExpandedAndHighlightTheirButton() {
        WalkthroughActivity activity = start();
        ExpandableListView listView = activity.findViewById(R.id.expandableListView1);

        // Story mission is the starting mode: 4 groups of 5 levels each, with the first button
        // highlighted.
        assertGroups(listView, "Movie 1", 4, 5);
        assertSelected(activity, 0);
        // The row is inflated with no convertView, so its level and title text views are read from
        // a new row.
        View row = listView.getExpandableListAdapter().getChildView(0, 0, false, null, listView);
        assertEquals("Level 01", ((TextView) row.findViewById(R.id.txt_level)).getText());
        assertEquals("Prologue", ((TextView) row.findViewById(R.id.txt_title)).getText());

        activity.findViewById(R.id.btn_free_play).performClick();
        assertGroups(listView, "Basic", 5, 5);
        assertSelected(activity, 1);

        activity.findViewById(R.id.btn_hand_held).performClick();
        // Hand held has the same 4 groups but with 9 levels each.
        assertGroups(listView, "Movie 1", 4, 9);
        assertSelected(activity, 2);

        activity.findViewById(R.id.btn_story_mission).performClick();
        assertGroups(listView, "Movie 1", 4, 5);
        assertSelected(activity, 0);

        // The group must still be expanded after collapseGroup.
        listView.collapseGroup(2);
        assertTrue(listView.isGroupExpanded(2));
    }

    @Test
    public void tappingALevelOpensItsPage() throws Exception {
        WalkthroughActivity activity = start();
        // Flat position 1 is the first level of the first group: "Level 01 : Prologue", page key
        // w1.
        Intent intent = tap(activity, 1);
        assertEquals("Level 01 : Prologue", intent.getStringExtra("title"));
        assertEquals("w1", intent.getStringExtra("web_url"));

        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("Level 01 : Prologue", web.getTitle().toString());
        // ShadowWebView records the URL given to loadUrl, which shows how WebActivity builds the
        // asset path from the key.
        assertEquals("file:///android_asset/w1.html", ((ShadowWebView) shadowOf(web.webView)).getLastLoadedUrl());
        assertTrue(asset("w1").contains("Level 01 : Prologue"));

        // In free play the first group has a single child, so position 1 is that child. Its page
        // key isn't asserted; it is only used to read the page.
        activity.findViewById(R.id.btn_free_play).performClick();
        intent = tap(activity, 1);
        assertEquals("Free Play : Information", intent.getStringExtra("title"));
        assertTrue(asset(intent.getStringExtra("web_url")).contains("Free Play : Information"));

        activity.findViewById(R.id.btn_hand_held).performClick();
        // With 9 levels per group, headers sit at 0, 10, 20 and 30, so 39 is the ninth level of
        // the fourth group: level 4 × 9 = 36.
        intent = tap(activity, 39);
        assertEquals("Level 36 : Boardwalk Showdown", intent.getStringExtra("title"));
        assertEquals("hw36", intent.getStringExtra("web_url"));
        assertTrue(asset("hw36").contains("Level 36 : Boardwalk Showdown"));
    }

    @Test
    public void loadedBannerShowsAndLeavesRoomBelowTheList() {
        WalkthroughActivity activity = start();
        // Runs the onAdLoaded task that the AdView stub posts to the main looper.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
        // This screen's list sits in a LinearLayout, so its layout params are cast to
        // LinearLayout's.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) activity.listView.getLayoutParams();
        assertEquals((int) app.getResources().getDimension(R.dimen.banner_bottom_margin), params.bottomMargin);
    }

    @Test
    public void removedAdsFlagHidesTheBanner() {
        // commit() writes the flag synchronously, so it is stored before start() builds the
        // activity.
        app.getSharedPreferences(app.getString(R.string.shared_preferences_name), Context.MODE_PRIVATE)
                .edit().putBoolean(app.getString(R.string.removed_ads_key), true).commit();
        WalkthroughActivity activity = start();
        shadowOf(Looper.getMainLooper()).idle();

        // With the flag set, the banner must be gone and no bottom margin reserved, even after the
        // load callback has run.
        assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
        assertEquals(0, ((LinearLayout.LayoutParams) activity.listView.getLayoutParams()).bottomMargin);
    }
}
