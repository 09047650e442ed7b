package com.lorvirix;

import android.content.Intent;
import android.os.Looper;
import android.view.Display;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDisplayManager;

import unnamed.AnkiDeckApi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Captures with more than one display (B.18), from the connected accessibility service. */
@RunWith(RobolectricTestRunner.class)
public class MultiDisplayTest {
    @Before
    @After
    public void clearServices() {
        OverlayTest.resetServices();
        MainActivity.isRunning = false;
    }

    /** B.18: the floating icon's capture button captures the display capture_display_id names, not the icon's. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = OverlayTest.Screen.class)
    public void iconCaptureReadsCaptureDisplay() {
        int second = ShadowDisplayManager.addDisplay("w800dp-h600dp");
        new AnkiDeckApi(RuntimeEnvironment.getApplication()).preferences.edit().putInt("capture_display_id", second).apply();
        Launch.bindCaptureService();
        OverlayTest.Screen.picture = CaptureTest.drawText("上面", "下面");
        LorviRixAccessibilityService service = MenuTest.connectAccessibility();
        service.floatingButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        service.overlayView.captureButton.performClick();
        Intent started = OverlayTest.resultScreenStarted();
        assertEquals(second, started.getIntExtra("extra_target_display_id", -1));
    }
}
