/*
 * Checks that each launcher button starts the right screen: both buttons are clicked in turn, and
 * each intent they start is read from Robolectric's record of started activities and matched by
 * class name.
 */
package com.dortanex.ljw;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherButtonsStartWalkthroughAndVideoGuide() {
        // setup() runs the activity up to resumed, so onCreate has set both click listeners before
        // either button is clicked.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        activity.findViewById(R.id.btn_walkthrough).performClick();
        assertEquals(WalkthroughActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // getNextStartedActivity removes the intent it returns, so this second call gives the
        // video guide's intent and not the walkthrough's again.
        activity.findViewById(R.id.btn_video_guide).performClick();
        assertEquals(VideoActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
