package com.lorvirix;

import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A.2: the home screen's capture shows what was read on the screen, and its translation, in the home pane. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeCaptureTest {
    @Before
    public void clearServices() {
        OverlayTest.resetServices();
    }

    /** With the accessibility service taking the screenshots, Translate reads the screen once; the pane shows the result. */
    @Test
    @Config(shadows = OverlayTest.Screen.class)
    public void homeTranslateShowsTheScreensTranslationInThePane() throws Exception {
        OverlayTest.Screen.picture = CaptureTest.drawText("こんにちは");
        TranslationTest backend = TranslationTest.localService("home-local");
        Robolectric.buildService(LorviRixAccessibilityService.class).create().get().onServiceConnected();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.btnTranslate.performClick();
        View pane = activity.getResultFragment().getView();
        OverlayDrawTest.awaitTrue(() -> StartTest.shows(pane, "Hello"));
        backend.stopServer();
        assertTrue(StartTest.shows(pane, "Hello"));
        assertTrue(StartTest.shows(pane, "こんにちは"));
    }
}
