package com.lorvirix;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.lorvirix.camera.CameraActivity;
import com.lorvirix.ui.TranslationServicesActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;

import unnamed.CameraProvider;
import unnamed.CameraState;
import unnamed.OverlayRegion;
import unnamed.RegionOverlayView;
import unnamed.TranslationPanel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Camera mode (job H.54): the frames of the stand-in camera are read. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraTest {
    // The scan button freezes the camera's next frame: the frame listener hands it to the frozen view and its panel.
    @Test
    public void scanFreezesTheNextFrame() throws Exception {
        CameraActivity activity = open(ImageImportTest.picture("LIVE"));
        scan(activity, ImageImportTest.picture("FROZEN"));
        assertEquals(CameraState.FROZEN, activity.cameraSession.state);
        assertEquals(View.VISIBLE, activity.cameraOverlay.previewImage.getVisibility());
        // The frozen frame is read and its text shows on the panel's sheet.
        for (int i = 0; i < 300 && activity.cameraOverlay.cameraSession.overlay == null; i++) {
            DictionaryTest.settle();
        }
        TranslationPanel cards = activity.cameraOverlay.cameraSession.overlay.resultCards;
        for (int i = 0; i < 300 && !cards.originalText.getText().toString().contains("FROZEN"); i++) {
            DictionaryTest.settle();
        }
        assertTrue(cards.originalText.getText().toString(), cards.originalText.getText().toString().contains("FROZEN"));
    }

    // A scan taken while the camera is paused, once closed, goes back to the live preview: its frames are read again.
    @Test
    public void closingAScanTakenWhilePausedGoesBackLive() throws Exception {
        CameraActivity activity = open(ImageImportTest.picture("LIVE"));
        activity.cameraOverlay.playPauseButton.performClick();
        scan(activity, ImageImportTest.picture("FROZEN"));
        activity.cameraOverlay.closeButton.performClick();
        assertEquals(CameraState.LIVE, activity.cameraSession.state);
        assertFalse(activity.cameraSession.getPaused());
    }

    static CameraActivity open(Bitmap picture) {
        CameraProvider.setFrame(picture);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Launch.bindCaptureService();
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        DictionaryTest.settle();
        return activity;
    }

    // The camera comes to see [next], and a second later the scan button is tapped: the freeze takes a frame from
    // after the press.
    static void scan(CameraActivity activity, Bitmap next) {
        CameraProvider.setFrame(next);
        DictionaryTest.settle();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        long down = SystemClock.uptimeMillis();
        View scan = activity.cameraOverlay.scanButton;
        scan.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        scan.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        for (int i = 0; i < 50 && activity.cameraSession.state != CameraState.FROZEN; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(40));
            DictionaryTest.settle();
        }
        DictionaryTest.settle();
    }

    // The live frames are read while the camera runs: a still picture's text is translated and drawn over the preview;
    // when the camera comes to see another picture, its translation is drawn instead.
    @Test
    public void liveFramesAreReadAndTheirTranslationDrawn() throws Exception {
        TranslationTest backend = TranslationTest.localService("camera-local");
        CameraActivity activity = open(CaptureTest.drawText("こんにちは"));
        awaitShown(activity, "Hello");
        assertTrue(activity.cameraSession.overlayView.isShown());
        CameraProvider.setFrame(CaptureTest.drawText("ありがとう"));
        awaitShown(activity, "Thank you");
        assertFalse(shows(activity, "Hello"));
    }

    // A blank page held before the camera clears the drawn translation, and the text page shown after it is read.
    @Test
    public void aBlankPageClearsTheOverlayAndTheNextPageIsRead() throws Exception {
        TranslationTest backend = TranslationTest.localService("camera-local");
        CameraActivity activity = open(CaptureTest.drawText("こんにちは"));
        awaitShown(activity, "Hello");
        CameraProvider.setFrame(CaptureTest.drawText(""));
        for (int i = 0; i < 300 && shows(activity, "Hello"); i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(40));
            DictionaryTest.settle();
        }
        assertFalse(shows(activity, "Hello"));
        assertFalse(activity.cameraSession.overlayView.isShown());
        CameraProvider.setFrame(CaptureTest.drawText("ありがとう"));
        awaitShown(activity, "Thank you");
        assertTrue(activity.cameraSession.overlayView.isShown());
    }

    // H.54, E.36: overlays are kept under the service that translates: the camera's state key names the first service
    // able to translate the pair, and the next one once that one is switched off on the services screen.
    @Test
    public void stateKeyNamesTheServiceThatTranslates() throws Exception {
        TranslationTest west = TranslationTest.localService("west");
        west.addCustomOpenAiService("east", "/v1");
        CameraActivity activity = open(CaptureTest.drawText("こんにちは"));
        assertEquals("JA|en|east|", activity.cameraSession.currentStateKey());
        Activity services = Robolectric.buildActivity(TranslationServicesActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RoutingTest.switchOfRow(services.getWindow().getDecorView(), "Custom").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("JA|en|west|", activity.cameraSession.currentStateKey());
    }

    // A frame interval at a time: the picture holds still, a keyframe is taken and read.
    private static void awaitShown(CameraActivity activity, String text) {
        for (int i = 0; i < 300 && !shows(activity, text); i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(40));
            DictionaryTest.settle();
        }
        assertTrue(text, shows(activity, text));
    }

    // The overlay view draws a region holding the text.
    private static boolean shows(CameraActivity activity, String text) {
        RegionOverlayView view = activity.cameraSession.overlayView;
        for (int i = 0; view != null && i < view.visibleRegionCount; i++) {
            if (text.equals(((OverlayRegion) view.regions.get(i)).item.getText())) {
                return true;
            }
        }
        return false;
    }
}
