package com.lorvirix;

import android.content.Intent;
import android.os.Looper;

import java.util.Collections;
import java.util.LinkedHashSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screen going off and on, as the connected accessibility service hears it. */
@RunWith(RobolectricTestRunner.class)
public class ScreenTest {
    @Before
    @After
    public void clearServices() {
        OverlayTest.resetServices();
    }

    /** Screen off pauses live capture; once the service is released it no longer listens. */
    @Test
    public void screenOffPausesLiveCapture() {
        Launch.bindCaptureService();
        LorviRixAccessibilityService service = MenuTest.connectAccessibility();
        CaptureService capture = CaptureService.instance;
        capture.setLiveDisplays(new LinkedHashSet<>(Collections.singleton(0)));
        assertTrue(capture.isCapturing());

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(capture.isCapturing());

        assertTrue(listening(service));
        service.onDestroy();
        assertFalse(listening(service));
    }

    private static boolean listening(LorviRixAccessibilityService service) {
        return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .anyMatch(wrapper -> wrapper.broadcastReceiver == service.screenReceiver);
    }
}
