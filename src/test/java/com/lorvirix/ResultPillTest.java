package com.lorvirix;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnkiDeckApi;
import unnamed.Category2;
import unnamed.LanguageEngineRegistry;
import unnamed.OverlayHost2;
import unnamed.OverlayMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mode pill of the results drawn over the screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResultPillTest {
    @Before
    public void clearServices() {
        OverlayTest.resetServices();
    }

    static void labels(View view, List<TextView> found) {
        if (view instanceof TextView && view.hasOnClickListeners()) {
            found.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                labels(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /** The pill lists the modes of the source language; one picked draws the shown result in that mode and is kept. */
    @Test
    @Config(shadows = OverlayTest.Screen.class)
    public void pillListsModesAndSwitchesTheShownResults() throws Exception {
        JapaneseTest.systemDictionary();
        LanguageEngineRegistry.releaseEngines(Category2.JA);
        OverlayTest.Screen.picture = CaptureTest.drawText("こんにちは本");
        TranslationTest backend = TranslationTest.localService("pill-local");
        LorviRixAccessibilityService service = HoldTest.connectWithHotkey(KeyEvent.KEYCODE_BUTTON_L1);
        service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_L1));
        OverlayDrawTest.awaitTrue(() -> OverlayDrawTest.drawnBoxes().contains("Hello")
                && !OverlayDrawTest.resultWindows().get(0).layer.getData().groups.isEmpty());
        backend.stopServer();

        OverlayHost2 window = OverlayDrawTest.resultWindows().get(0);
        List<TextView> items = new ArrayList<>();
        labels(window.pill, items);
        List<String> names = new ArrayList<>();
        for (TextView item : items) {
            names.add(item.getText().toString());
        }
        assertEquals(List.of("Translation", "Furigana", "Definitions"), names);

        items.get(1).performClick();
        assertEquals(OverlayMode.FURIGANA, window.layer.getMode());
        assertEquals(OverlayMode.FURIGANA, new AnkiDeckApi(RuntimeEnvironment.getApplication()).getOverlayMode());
        // The shown result is drawn again, as the reading over its word.
        OverlayDrawTest.awaitTrue(() -> !OverlayDrawTest.drawnBoxes().isEmpty());
        List<String> readings = OverlayDrawTest.drawnBoxes();
        assertTrue(readings.toString(), readings.contains("ほん") && !readings.contains("Hello"));

        // Definitions takes the keys (a gamepad's D-pad and A): its window is focusable and has the focus (B.19).
        items.clear();
        labels(window.pill, items);
        items.get(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(OverlayMode.DEFINITIONS, window.getMode());
        assertEquals(0, ((android.view.WindowManager.LayoutParams) window.getLayoutParams()).flags & android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        assertTrue(window.hasFocus());
    }

    /** A one-shot capture of a region (the home Translate button) keeps its read: Furigana picked draws the reading over its word on the screen. */
    @Test
    @Config(shadows = OverlayTest.Screen.class)
    public void furiganaPickedAfterOneShotCaptureDrawsTheReadingInPlace() throws Exception {
        JapaneseTest.systemDictionary();
        LanguageEngineRegistry.releaseEngines(Category2.JA);
        OverlayTest.Screen.picture = CaptureTest.drawText("ありがとう", "こんにちは本");
        TranslationTest backend = TranslationTest.localService("pill-once");
        MenuTest.connectAccessibility();
        MainActivity activity = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        CaptureService.instance.currentRegion = new unnamed.LiveRegion("Lower half", 0.5f, 1.0f, 0.0f, 1.0f, "lower");
        activity.btnTranslate.performClick();
        OverlayDrawTest.awaitTrue(() -> OverlayDrawTest.drawnBoxes().contains("Hello"));
        backend.stopServer();

        OverlayHost2 window = OverlayDrawTest.resultWindows().get(0);
        List<TextView> items = new ArrayList<>();
        labels(window.pill, items);
        items.get(1).performClick();
        OverlayDrawTest.awaitTrue(() -> OverlayDrawTest.drawnBoxes().contains("ほん"));
        View reading = window.layer.boxView.getChildAt(OverlayDrawTest.drawnBoxes().indexOf("ほん"));
        // It stands on the word in the region's lower half (the region's corner at 260), not at the region's own top.
        android.widget.FrameLayout.LayoutParams at = (android.widget.FrameLayout.LayoutParams) reading.getLayoutParams();
        assertTrue(at.topMargin + " " + at.height, at.topMargin + at.height >= 260);
    }

    /** In a furigana hold, Translation tapped on the pill takes the highlight, and the readings go (the hold translated nothing). */
    @Test
    @Config(shadows = OverlayTest.Screen.class)
    public void translationTappedInAFuriganaHoldIsHighlightedAndTakesTheReadingsDown() throws Exception {
        new AnkiDeckApi(RuntimeEnvironment.getApplication()).setLanguage(Category2.ZH);
        OverlayTest.Screen.picture = CaptureTest.drawText("我学习中文");
        LorviRixAccessibilityService service = HoldTest.connectWithHotkey(KeyEvent.KEYCODE_BUTTON_R2);
        unnamed.CommonHelpers.putStringPref(new AnkiDeckApi(service).preferences, "hotkey_furigana", String.valueOf(KeyEvent.KEYCODE_BUTTON_L2));
        service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_L2));
        OverlayDrawTest.awaitTrue(() -> OverlayDrawTest.drawnBoxes().contains("wǒ"));

        List<TextView> items = new ArrayList<>();
        labels(OverlayDrawTest.resultWindows().get(0).pill, items);
        items.get(0).performClick();
        assertTrue(items.get(0).getTypeface().isBold());
        assertFalse(items.get(1).getTypeface().isBold());
        OverlayDrawTest.awaitTrue(() -> OverlayDrawTest.drawnBoxes().isEmpty());
    }
}
