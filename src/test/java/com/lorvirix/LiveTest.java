package com.lorvirix;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.lorvirix.capture.MediaProjectionConsentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Live mode (B.11): frames are read while live and the translation drawn over the screen follows its text. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveTest {
    @Before
    public void clearServices() {
        OverlayTest.resetServices();
    }

    /**
     * The home screen's live toggle starts live mode (no consent needed while the accessibility service takes the
     * screenshots): the screen's text is translated over it, a new text on the screen gets its own translation, and the
     * toggle stops it again, taking the overlay down.
     */
    @Test
    @Config(shadows = OverlayTest.Screen.class)
    public void homeLiveToggleKeepsTheScreenTranslated() throws Exception {
        OverlayTest.Screen.picture = CaptureTest.drawText("こんにちは");
        TranslationTest backend = TranslationTest.localService("live-local");
        Launch.bindCaptureService();
        Robolectric.buildService(LorviRixAccessibilityService.class).create().get().onServiceConnected();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.tvLiveToggle.performClick();
        OverlayDrawTest.awaitTrue(() -> OverlayDrawTest.drawnBoxes().contains("Hello"));
        assertEquals(List.of("Hello"), OverlayDrawTest.drawnBoxes());
        // The game under the live overlay keeps its touches.
        assertTrue((((WindowManager.LayoutParams) OverlayDrawTest.resultWindows().get(0).getLayoutParams()).flags
                & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0);
        assertEquals(activity.getString(R.string.live_mode_pause_label), activity.tvLiveToggle.getText().toString());

        OverlayTest.Screen.picture = CaptureTest.drawText("ありがとう");
        OverlayDrawTest.awaitTrue(() -> OverlayDrawTest.drawnBoxes().contains("Thank you"));
        backend.stopServer();
        assertEquals(List.of("Thank you"), OverlayDrawTest.drawnBoxes());

        activity.tvLiveToggle.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(CaptureService.instance.isStarted());
        assertTrue(OverlayDrawTest.drawnBoxes().isEmpty());
        assertEquals(activity.getString(R.string.live_mode_auto_label), activity.tvLiveToggle.getText().toString());
    }

    /** A.2: with the accessibility service connected, the home Capture button goes live; the screen's translation is drawn over it. */
    @Test
    @Config(shadows = OverlayTest.Screen.class)
    public void homeCaptureDrawsTheScreensTranslation() throws Exception {
        OverlayTest.Screen.picture = CaptureTest.drawText("こんにちは");
        TranslationTest backend = TranslationTest.localService("capture-local");
        Launch.bindCaptureService();
        Robolectric.buildService(LorviRixAccessibilityService.class).create().get().onServiceConnected();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.btnCapture).performClick();
        OverlayDrawTest.awaitTrue(() -> OverlayDrawTest.drawnBoxes().contains("Hello"));
        backend.stopServer();
        assertEquals(List.of("Hello"), OverlayDrawTest.drawnBoxes());
    }

    /**
     * B.6: without the accessibility service the home Capture button asks for consent to capture the screen; a refusal
     * is told to the user and the capture chip goes.
     */
    @Test
    public void homeCaptureAsksConsentAndTellsARefusal() {
        Launch.bindCaptureService();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.btnCapture).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent consent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MediaProjectionConsentActivity.class.getName(), consent.getComponent().getClassName());
        MediaProjectionConsentActivity ask = Robolectric.buildActivity(MediaProjectionConsentActivity.class, consent).setup().get();
        shadowOf(ask).receiveResult(shadowOf(ask).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();

        CaptureService service = CaptureService.instance;
        assertEquals(activity.getString(R.string.error_screen_capture_denied), service.statusText);
        // The home pane tells it where it shows a capture's steps.
        String shown = activity.getResultFragment().content.statusText.getText().toString();
        assertTrue(shown, shown.contains(activity.getString(R.string.error_screen_capture_denied)));
        assertNull(service.overlayTracker);
        assertFalse(service.isLive());
    }

    /**
     * B.10/B.11: a region picked in the home screen's menu while live mode reads the whole screen is the one live reads
     * next: the old translation goes, the region's is drawn where its text stands on the screen; so is one confirmed
     * after it in the quick menu's Edit region.
     */
    @Test
    @Config(shadows = OverlayTest.Screen.class)
    public void liveModeReadsTheRegionPickedWhileLiveAndPlacesItsBox() throws Exception {
        OverlayTest.Screen.picture = CaptureTest.drawText("ありがとう", "こんにちは");
        TranslationTest backend = TranslationTest.localService("live-region");
        RegionTest.withSubtitlesRegion();
        Robolectric.buildService(LorviRixAccessibilityService.class).create().get().onServiceConnected();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The menu lists the add row, Subtitles and the full screen (active).
        RegionTest.pickHomeMenuRow(activity, 2);

        activity.tvLiveToggle.performClick();
        OverlayDrawTest.awaitTrue(() -> OverlayDrawTest.drawnBoxes().contains("Thank you"));
        RegionTest.pickHomeMenuRow(activity, 1);
        OverlayDrawTest.awaitTrue(() -> !OverlayDrawTest.drawnBoxes().contains("Thank you"));
        OverlayDrawTest.awaitTrue(() -> OverlayDrawTest.drawnBoxes().contains("Hello"));
        assertEquals(List.of("Hello"), OverlayDrawTest.drawnBoxes());
        android.view.View box = OverlayDrawTest.resultWindows().get(0).layer.boxView.getChildAt(0);
        assertTrue(((android.widget.FrameLayout.LayoutParams) box.getLayoutParams()).topMargin >= 260);

        // The quick menu's Edit region: its box (the screen's middle) moved up onto the upper line, widened left, confirmed.
        unnamed.RegionOverlayController editor = LorviRixAccessibilityService.instance.popupController.regionOverlay;
        LorviRixAccessibilityService.instance.floatingButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LorviRixAccessibilityService.instance.overlayView.buttonColumn.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        float width = editor.regionView.getWidth(), height = editor.regionView.getHeight();
        drag(editor.regionView, width / 2, height / 2, width / 2, height / 4);
        drag(editor.regionView, width / 4, height / 2, 0, height / 2);
        editor.instructionLayout.getChildAt(1).performClick();
        OverlayDrawTest.awaitTrue(() -> OverlayDrawTest.drawnBoxes().equals(List.of("Thank you")));
        backend.stopServer();
    }

    /** B.11/B.18: once the screen's text is gone (a white frame), live takes its translation down. */
    @Test
    @Config(shadows = OverlayTest.Screen.class)
    public void liveTakesTheTranslationDownOnceItsTextIsGone() throws Exception {
        OverlayTest.Screen.picture = CaptureTest.drawText("こんにちは");
        TranslationTest backend = TranslationTest.localService("live-gone");
        Robolectric.buildService(LorviRixAccessibilityService.class).create().get().onServiceConnected();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.tvLiveToggle.performClick();
        OverlayDrawTest.awaitTrue(() -> OverlayDrawTest.drawnBoxes().contains("Hello"));
        backend.stopServer();

        // A white frame of the same size: the text went, the screen stayed.
        OverlayTest.Screen.picture = CaptureTest.drawText("");
        OverlayDrawTest.awaitTrue(() -> OverlayDrawTest.drawnBoxes().isEmpty());
    }

    /** A finger put down on view at (x0, y0), moved to (x1, y1) and let go. */
    private static void drag(android.view.View view, float x0, float y0, float x1, float y1) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    /** B.11: while the translation service fails, live keeps running and warns (degraded); once it answers again, live goes on translating. */
    @Test
    @Config(shadows = OverlayTest.Screen.class)
    public void liveKeepsRunningWhileTheServiceFails() throws Exception {
        OverlayTest.Screen.picture = CaptureTest.drawText("こんにちは");
        TranslationTest backend = TranslationTest.localService("live-failing");
        TranslationTest.down = true;
        try {
            Robolectric.buildService(LorviRixAccessibilityService.class).create().get().onServiceConnected();
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            activity.tvLiveToggle.performClick();
            CaptureService service = CaptureService.instance;
            OverlayDrawTest.awaitTrue(() -> Boolean.TRUE.equals(service.degradedLiveData.getValue()));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertTrue(Boolean.TRUE.equals(service.degradedLiveData.getValue()));
            assertTrue(service.isLive());
        } finally {
            TranslationTest.down = false;
        }
        // The service answers again once its cooldown after the failures has run out.
        ((unnamed.BatchTranslator) unnamed.TranslationBackendRegistry.getBackend("live-failing")).clearCooldown();
        OverlayTest.Screen.picture = CaptureTest.drawText("ありがとう");
        OverlayDrawTest.awaitTrue(() -> OverlayDrawTest.drawnBoxes().contains("Thank you"));
        backend.stopServer();
        assertEquals(List.of("Thank you"), OverlayDrawTest.drawnBoxes());
        assertFalse(Boolean.TRUE.equals(CaptureService.instance.degradedLiveData.getValue()));
    }

    /**
     * B.11/B.18: the display turning while live runs restarts its live session: at once, before the next capture interval,
     * the translation of the screen before the turn goes, and the turned screen's text is translated over it.
     */
    @Test
    @Config(shadows = OverlayTest.Screen.class)
    public void displayTurnedWhileLiveRestartsItsSession() throws Exception {
        OverlayTest.Screen.picture = CaptureTest.drawText("こんにちは");
        TranslationTest backend = TranslationTest.localService("live-turn");
        Robolectric.buildService(LorviRixAccessibilityService.class).create().get().onServiceConnected();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.tvLiveToggle.performClick();
        OverlayDrawTest.awaitTrue(() -> OverlayDrawTest.drawnBoxes().contains("Hello"));

        OverlayTest.Screen.picture = CaptureTest.drawText("ありがとう");
        shadowOf(org.robolectric.shadows.ShadowDisplay.getDefaultDisplay()).setRotation(android.view.Surface.ROTATION_90);
        // The clock stands still: only a restarted session reads the screen again now.
        for (int i = 0; i < 300 && !OverlayDrawTest.drawnBoxes().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(OverlayDrawTest.drawnBoxes().isEmpty());
        OverlayDrawTest.awaitTrue(() -> OverlayDrawTest.drawnBoxes().contains("Thank you"));
        backend.stopServer();
        assertEquals(List.of("Thank you"), OverlayDrawTest.drawnBoxes());
    }
}
