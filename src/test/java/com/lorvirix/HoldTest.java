package com.lorvirix;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.Map;

import unnamed.AnkiDeckApi;
import unnamed.CommonHelpers;
import unnamed.RecognizedText;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Hold-to-show (B.16): a saved hold hotkey held on the accessibility service runs a hold cycle on the screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HoldTest {
    /** The services' running instances are static: none is left from another test. */
    @Before
    public void clearServices() {
        OverlayTest.resetServices();
    }

    /** The text of the overlay notice windows shown now, or null. */
    static String notice() {
        WindowManager manager = RuntimeEnvironment.getApplication().getSystemService(WindowManager.class);
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(manager)).getViews()) {
            if (view instanceof TextView && view.isAttachedToWindow()) {
                String text = ((TextView) view).getText().toString();
                if (text.contains("text found") || text.contains("failed")) {
                    return text;
                }
            }
        }
        return null;
    }

    /** Connects the accessibility service with the capture service bound, and saves code as the translation hold hotkey. */
    static LorviRixAccessibilityService connectWithHotkey(int code) {
        Launch.bindCaptureService();
        LorviRixAccessibilityService service = Robolectric.buildService(LorviRixAccessibilityService.class).create().get();
        service.onServiceConnected();
        // As the hotkeys screen saves a recorded chord: its key codes joined with "+".
        CommonHelpers.putStringPref(new AnkiDeckApi(RuntimeEnvironment.getApplication()).preferences, "hotkey_translation", String.valueOf(code));
        return service;
    }

    /**
     * B.16: the translation hotkey held starts a hold cycle on the capture display: the screen's text is read and its
     * translation shows there while the key is held (its repeats taken), and goes when it is let go (not when another key is).
     */
    @Test
    @Config(shadows = OverlayTest.Screen.class)
    public void heldTranslationHotkeyShowsTranslationUntilReleased() throws Exception {
        OverlayTest.Screen.picture = CaptureTest.drawText("こんにちは");
        TranslationTest backend = TranslationTest.localService("hold-local");
        LorviRixAccessibilityService service = connectWithHotkey(KeyEvent.KEYCODE_BUTTON_L1);

        assertTrue(service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_L1)));
        Map<?, ?> shown = CaptureService.instance.shownResults;
        for (int i = 0; i < 200 && shown.get(0) == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        backend.stopServer();
        RecognizedText held = (RecognizedText) shown.get(0);
        assertEquals("こんにちは", held.getText());
        assertEquals("Hello", held.getTranslatedText());

        // The held key's auto-repeat is the hold's; another key (the D-pad, as in Definitions mode) pressed, repeated and
        // let go meanwhile passes on and leaves them up (B.19).
        assertTrue(service.onKeyEvent(KeyEvent.changeTimeRepeat(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_L1), 0, 1)));
        assertFalse(service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN)));
        assertFalse(service.onKeyEvent(KeyEvent.changeTimeRepeat(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN), 0, 1)));
        assertFalse(service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_DOWN)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(held, shown.get(0));
        assertEquals(1, OverlayDrawTest.resultWindows().size());

        assertTrue(service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BUTTON_L1)));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shown.get(0));
    }

    /**
     * M.69: the capture tap key reads the screen and draws its translation, which stays once the key is let go; the
     * auto-translation tap key turns live translation on, and off again. A tap key's repeats and release are its own;
     * another key (the D-pad) pressed meanwhile passes on.
     */
    @Test
    @Config(shadows = OverlayTest.Screen.class)
    public void tapKeysCaptureAndToggleLive() throws Exception {
        OverlayTest.Screen.picture = CaptureTest.drawText("こんにちは");
        TranslationTest backend = TranslationTest.localService("tap-local");
        LorviRixAccessibilityService service = connectWithHotkey(KeyEvent.KEYCODE_BUTTON_L1);
        CommonHelpers.putStringPref(new AnkiDeckApi(service).preferences, "hotkey_capture_tap", String.valueOf(KeyEvent.KEYCODE_BUTTON_R1));
        CommonHelpers.putStringPref(new AnkiDeckApi(service).preferences, "hotkey_translation_tap", String.valueOf(KeyEvent.KEYCODE_BUTTON_Y));

        assertTrue(service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_R1)));
        assertTrue(service.onKeyEvent(KeyEvent.changeTimeRepeat(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_R1), 0, 1)));
        assertFalse(service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN)));
        assertFalse(service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_DOWN)));
        assertTrue(service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BUTTON_R1)));
        OverlayDrawTest.awaitTrue(() -> OverlayDrawTest.drawnBoxes().contains("Hello"));
        assertEquals(java.util.List.of("Hello"), OverlayDrawTest.drawnBoxes());

        assertTrue(service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_Y)));
        assertTrue(service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BUTTON_Y)));
        OverlayDrawTest.awaitTrue(() -> CaptureService.instance.isStarted());
        assertTrue(CaptureService.instance.isStarted());
        assertTrue(service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_Y)));
        shadowOf(Looper.getMainLooper()).idle();
        backend.stopServer();
        assertFalse(CaptureService.instance.isStarted());
    }

    /** M.69/B.13: the furigana tap key reads the screen and draws the readings over its words, as the capture tap its translation; its repeats and release are its own. */
    @Test
    @Config(shadows = OverlayTest.Screen.class)
    public void furiganaTapKeyDrawsReadings() throws Exception {
        JapaneseTest.systemDictionary();
        unnamed.LanguageEngineRegistry.releaseEngines(unnamed.Category2.JA);
        OverlayTest.Screen.picture = CaptureTest.drawText("こんにちは本");
        LorviRixAccessibilityService service = connectWithHotkey(KeyEvent.KEYCODE_BUTTON_L1);
        CommonHelpers.putStringPref(new AnkiDeckApi(service).preferences, "hotkey_furigana_tap", String.valueOf(KeyEvent.KEYCODE_BUTTON_X));

        assertTrue(service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_X)));
        assertTrue(service.onKeyEvent(KeyEvent.changeTimeRepeat(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_X), 0, 1)));
        assertTrue(service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BUTTON_X)));
        OverlayDrawTest.awaitTrue(() -> OverlayDrawTest.drawnBoxes().contains("ほん"));
    }

    /**
     * B.10/B.16: on two displays, a region picked in the home screen's menu is the one a hold reads; with no text in it,
     * the notice names it.
     */
    @Test
    @Config(shadows = OverlayTest.Screen.class)
    public void holdReadsTheRegionPickedAtHome() throws Exception {
        OverlayTest.Screen.picture = CaptureTest.drawText("ありがとう", "こんにちは");
        TranslationTest backend = TranslationTest.localService("hold-picked");
        org.robolectric.shadows.ShadowDisplayManager.addDisplay("w400dp-h300dp");
        RegionTest.withSubtitlesRegion();
        LorviRixAccessibilityService service = connectWithHotkey(KeyEvent.KEYCODE_BUTTON_L1);
        RegionTest.pickHomeMenuRow(Robolectric.buildActivity(MainActivity.class).setup().get(), 1);
        assertEquals("こんにちは", held(service));

        OverlayTest.Screen.picture = CaptureTest.drawText("ありがとう", "");
        assertTrue(service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_L1)));
        OverlayDrawTest.awaitTrue(() -> notice() != null);
        backend.stopServer();
        assertTrue(notice(), notice().contains("Subtitles"));
    }

    /** B.10/B.11: a rectangle drawn from the quick menu after Edit region set another region is the one a hold reads. */
    @Test
    @Config(shadows = OverlayTest.Screen.class)
    public void holdReadsTheRectangleDrawnAfterAnEditedRegion() throws Exception {
        OverlayTest.Screen.picture = CaptureTest.drawText("ありがとう", "こんにちは");
        TranslationTest backend = TranslationTest.localService("hold-drawn");
        LorviRixAccessibilityService service = connectWithHotkey(KeyEvent.KEYCODE_BUTTON_L1);
        service.floatingButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        service.overlayView.buttonColumn.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Edit region: the upper half confirmed; then the lower half drawn.
        service.popupController.regionOverlay.regionView.setRegion(0f, 0.5f, 0f, 1f);
        service.popupController.regionOverlay.instructionLayout.getChildAt(1).performClick();
        service.floatingButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        service.overlayView.getOnRegionSelected().invoke(new unnamed.LiveRegion("", 0.5f, 1.0f, 0.0f, 1.0f, "drawn"));
        assertEquals("こんにちは", held(service));
        backend.stopServer();
    }

    /** B.9/B.16: with no text in a rectangle drawn from the quick menu, the hold's notice names it as a drawn region. */
    @Test
    @Config(shadows = OverlayTest.Screen.class)
    public void holdOverABlankDrawnRectangleNamesIt() throws Exception {
        OverlayTest.Screen.picture = CaptureTest.drawText("ありがとう", "");
        LorviRixAccessibilityService service = connectWithHotkey(KeyEvent.KEYCODE_BUTTON_L1);
        service.floatingButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        service.overlayView.getOnRegionSelected().invoke(new unnamed.LiveRegion("", 0.5f, 1.0f, 0.0f, 1.0f, "drawn"));
        assertTrue(service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_L1)));
        OverlayDrawTest.awaitTrue(() -> notice() != null);
        assertTrue(notice(), notice().contains("(Drawn Region)"));
    }

    /**
     * B.10/B.11/B.18: on two displays, the rectangle drawn from the quick menu over the upper line of the game's display,
     * after the lower line was picked there, stays the region its hold and home Translate read once a region is picked at
     * home for the other display.
     */
    @Test
    @Config(shadows = OverlayTest.Screen.class)
    public void eachDisplayReadsTheRegionSetLastOnIt() throws Exception {
        OverlayTest.Screen.picture = CaptureTest.drawText("ありがとう", "こんにちは");
        TranslationTest backend = TranslationTest.localService("hold-displays");
        int second = org.robolectric.shadows.ShadowDisplayManager.addDisplay("w400dp-h300dp");
        AnkiDeckApi prefs = RegionTest.withSubtitlesRegion();
        LorviRixAccessibilityService service = connectWithHotkey(KeyEvent.KEYCODE_BUTTON_L1);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        RegionTest.pickHomeMenuRow(home, 1);
        service.floatingButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        service.overlayView.getOnRegionSelected().invoke(new unnamed.LiveRegion("", 0.0f, 0.5f, 0.0f, 1.0f, "drawn"));
        prefs.preferences.edit().putInt("capture_display_id", second).apply();
        RegionTest.pickHomeMenuRow(home, 1);
        prefs.preferences.edit().putInt("capture_display_id", 0).apply();
        // The lines swapped: the rectangle reads こんにちは, the older pick ありがとう.
        OverlayTest.Screen.picture = CaptureTest.drawText("こんにちは", "ありがとう");
        home.btnTranslate.performClick();
        OverlayDrawTest.awaitTrue(() -> StartTest.shows(home.getResultFragment().getView(), "Hello"));
        assertEquals("こんにちは", held(service));
        backend.stopServer();
    }

    /** The text a hold of the translation hotkey reads, the key let go once it shows. */
    static String held(LorviRixAccessibilityService service) throws Exception {
        Map<?, ?> shown = CaptureService.instance.shownResults;
        assertTrue(service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_L1)));
        OverlayDrawTest.awaitTrue(() -> shown.get(0) != null);
        String text = ((RecognizedText) shown.get(0)).getText();
        assertTrue(service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BUTTON_L1)));
        shadowOf(Looper.getMainLooper()).idle();
        return text;
    }

    /** Other keys pass on to the game; a hold let go before its cycle ends drops the cycle, so nothing shows. */
    @Test
    public void otherKeysPassAndEarlyReleaseShowsNothing() throws Exception {
        LorviRixAccessibilityService service = connectWithHotkey(KeyEvent.KEYCODE_BUTTON_L1);
        assertFalse(service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_R1)));
        assertFalse(service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BUTTON_R1)));

        assertTrue(service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_L1)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BUTTON_L1)));
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
        assertNull(notice());
    }
}
