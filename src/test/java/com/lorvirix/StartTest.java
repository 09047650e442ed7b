package com.lorvirix;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.lorvirix.ui.LanguageSetupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The program's start: the Application, then MainActivity with the capture service bound. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void firstStartShowsWelcomeAndLeadsToLanguageSetup() {
        Launch.bindCaptureService();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.serviceBound);
        assertNotNull(activity.captureService);
        assertEquals(View.VISIBLE, activity.onboardingContainer.getVisibility());
        assertEquals(View.VISIBLE, activity.pageWelcome.getVisibility());
        assertEquals(View.GONE, activity.pageNotif.getVisibility());

        activity.findViewById(R.id.btnWelcomeNext).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LanguageSetupActivity.class.getName(), next.getComponent().getClassName());
    }
}
