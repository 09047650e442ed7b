package com.lorvirix;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.BoxView;
import unnamed.OverlayHost2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Results drawn over the screen: the translated boxes of a capture in an overlay window. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OverlayDrawTest {
    @Before
    public void clearServices() {
        OverlayTest.resetServices();
    }

    /** The results windows (the sheet hosts) shown over the screen now. */
    static List<OverlayHost2> resultWindows() {
        return resultWindows(RuntimeEnvironment.getApplication().getSystemService(WindowManager.class));
    }

    /** The results windows that manager (a display's window manager) shows now. */
    static List<OverlayHost2> resultWindows(WindowManager manager) {
        List<OverlayHost2> windows = new ArrayList<>();
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(manager)).getViews()) {
            if (view instanceof OverlayHost2 && view.isAttachedToWindow()) {
                windows.add((OverlayHost2) view);
            }
        }
        return windows;
    }

    /** The texts of the translated boxes that the overlay windows shown now draw. */
    static List<String> drawnBoxes() {
        return drawnBoxes(RuntimeEnvironment.getApplication().getSystemService(WindowManager.class));
    }

    /** The texts of the translated boxes that the results windows of manager draw now. */
    static List<String> drawnBoxes(WindowManager manager) {
        List<String> texts = new ArrayList<>();
        for (OverlayHost2 window : resultWindows(manager)) {
            BoxView boxes = window.layer.boxView;
            for (int i = 0; boxes != null && boxes.getAlpha() > 0 && i < boxes.getChildCount(); i++) {
                texts.add(((TextView) boxes.getChildAt(i)).getText().toString());
            }
        }
        return texts;
    }

    /** Turns the main looper until check holds (the capture runs on background threads); fails if it never does. */
    static void awaitTrue(java.util.function.BooleanSupplier check) throws InterruptedException {
        for (int i = 0; i < 1000 && !check.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue("condition not met in time", check.getAsBoolean());
    }

    /** B.9/B.16: the held translation hotkey draws the translated box over its text on the screen; release takes it down. */
    @Test
    @Config(shadows = OverlayTest.Screen.class)
    public void heldHotkeyDrawsTranslatedBoxesOverTheScreen() throws Exception {
        OverlayTest.Screen.picture = CaptureTest.drawText("こんにちは");
        TranslationTest backend = TranslationTest.localService("draw-local");
        LorviRixAccessibilityService service = HoldTest.connectWithHotkey(KeyEvent.KEYCODE_BUTTON_L1);

        service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_L1));
        awaitTrue(() -> drawnBoxes().contains("Hello"));
        backend.stopServer();
        assertEquals(List.of("Hello"), drawnBoxes());

        service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BUTTON_L1));
        // The window fades out before it is removed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(drawnBoxes().isEmpty());
    }

    /** A hold over a screen without text says so, naming the captured region (not an array's address). */
    @Test
    @Config(shadows = OverlayTest.Screen.class)
    public void heldHotkeyOverNoTextNamesTheRegion() throws Exception {
        OverlayTest.Screen.picture = CaptureTest.drawText();
        LorviRixAccessibilityService service = HoldTest.connectWithHotkey(KeyEvent.KEYCODE_BUTTON_L1);

        service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_L1));
        awaitTrue(() -> HoldTest.notice() != null);
        String notice = HoldTest.notice();
        assertTrue(notice, notice.endsWith("text found (" + RuntimeEnvironment.getApplication().getString(R.string.label_full_screen) + ")"));
    }

    /** B.13/B.16: the held furigana hotkey draws the readings of the screen's words over them (pinyin for Chinese). */
    @Test
    @Config(shadows = OverlayTest.Screen.class)
    public void heldFuriganaHotkeyDrawsReadingsOverTheWords() throws Exception {
        new unnamed.AnkiDeckApi(RuntimeEnvironment.getApplication()).setLanguage(unnamed.Category2.ZH);
        OverlayTest.Screen.picture = CaptureTest.drawText("我学习中文");
        LorviRixAccessibilityService service = HoldTest.connectWithHotkey(KeyEvent.KEYCODE_BUTTON_R2);
        unnamed.CommonHelpers.putStringPref(new unnamed.AnkiDeckApi(RuntimeEnvironment.getApplication()).preferences, "hotkey_furigana", String.valueOf(KeyEvent.KEYCODE_BUTTON_L2));

        service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_L2));
        awaitTrue(() -> drawnBoxes().contains("wǒ") && resultWindows().get(0).getMode() == unnamed.OverlayMode.FURIGANA);
        assertTrue(drawnBoxes().toString(), drawnBoxes().contains("wǒ"));
        // The results window's pill names the mode that drew them.
        assertEquals(unnamed.OverlayMode.FURIGANA, resultWindows().get(0).getMode());
    }
}
