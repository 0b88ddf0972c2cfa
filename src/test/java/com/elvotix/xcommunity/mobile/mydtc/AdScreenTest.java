/*
 * Drives the ad screen's lifecycle under Robolectric. After setup the test expects the countdown
 * at one second, a load-failure toast and the activity already finishing. It then checks that
 * pausing keeps the countdown pending and that resuming lets it run out.
 */
package com.elvotix.xcommunity.mobile.mydtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.elvotix.xcommunity.mobile.mydtc.ui.admob.AdMobActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdScreenTest {
    @Test
    public void countsDownShowsTheLoadFailureAndCloses() {
        ActivityController<AdMobActivity> controller = Robolectric.buildActivity(AdMobActivity.class).setup();
        AdMobActivity activity = controller.get();
        assertEquals("seconds remaining: 1", ((TextView) activity.findViewById(R.id.timer)).getText().toString());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("onAdFailedToLoad() with error: domain: "));
        assertTrue(activity.isFinishing());

        // paused, the countdown stops; resumed, it starts again and ends without an ad
        controller.pause();
        // idleFor moves the main looper's clock 200 ms ahead and runs whatever falls due, so a
        // countdown that the pause had not held back would run here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(activity.timerPending);
        controller.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Once resumed, the same 200 ms is enough for the countdown to run out.
        assertFalse(activity.timerPending);
    }
}
