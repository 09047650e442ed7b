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

    /**
     * B.14/B.19: in Definitions, A on a box opens its card, the magnifier showing the box's words with their
     * readings and meanings; A on another box shows that box's (no dictionary word there: no word shows); A again closes it.
     */
    @Test
    @Config(shadows = OverlayTest.Screen.class)
    public void definitionsCardShowsTheWordsOfTheBox() throws Exception {
        OverlayHost2 window = definitionsHold();
        unnamed.MagnifierController card = window.layer.highlightController.lookup.magnifier;

        List<String> shown = new ArrayList<>();
        int[] keys = {KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_BUTTON_A, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_BUTTON_A,
                KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_BUTTON_A, KeyEvent.KEYCODE_BUTTON_A};
        for (int i = 0; i < keys.length; i++) {
            press(window, keys[i]);
            if (keys[i] == KeyEvent.KEYCODE_BUTTON_A) {
                shown.add(card.isLensShown() ? TapLookupTest.texts(card.lensView) + DictionaryTest.shownHtml(card.lensWindow) : null);
            }
        }
        for (int i : new int[]{0, 2}) {
            String words = shown.get(i);
            assertTrue(words, words != null && words.contains("本") && words.contains("ほん") && words.contains("book")
                    && words.contains("読む") && words.contains("よむ") && words.contains("to read"));
        }
        assertEquals(null, shown.get(1));
        assertEquals(null, shown.get(3));
        assertFalse(window.layer.getHasCard());
    }

    /** B.14/B.19: the open card goes with its results window when the hold is let go; the next hold shows none. */
    @Test
    @Config(shadows = OverlayTest.Screen.class)
    public void definitionsCardClosesWithItsResultsWindow() throws Exception {
        OverlayHost2 window = definitionsHold();
        unnamed.MagnifierController card = window.layer.highlightController.lookup.magnifier;
        press(window, KeyEvent.KEYCODE_DPAD_DOWN);
        press(window, KeyEvent.KEYCODE_BUTTON_A);
        assertTrue(card.isLensShown());

        service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BUTTON_L1));
        OverlayDrawTest.awaitTrue(() -> OverlayDrawTest.resultWindows().isEmpty());
        assertFalse(card.isLensShown());
        service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_L1));
        OverlayDrawTest.awaitTrue(() -> !OverlayDrawTest.resultWindows().isEmpty());
        assertFalse(card.isLensShown());
    }

    /** B.14/B.19: after a touch outside the card, one A on its box opens it again, and B closes the results window. */
    @Test
    @Config(shadows = OverlayTest.Screen.class)
    public void definitionsCardTouchedOutsideOpensWithOneA() throws Exception {
        OverlayHost2 window = definitionsHold();
        unnamed.MagnifierController card = window.layer.highlightController.lookup.magnifier;
        press(window, KeyEvent.KEYCODE_DPAD_DOWN);
        press(window, KeyEvent.KEYCODE_BUTTON_A);
        long now = android.os.SystemClock.uptimeMillis();
        card.lensWindow.dispatchTouchEvent(FrozenPanelTest.touch(now, now, android.view.MotionEvent.ACTION_OUTSIDE, 10, 10));
        assertFalse(card.isLensShown());

        press(window, KeyEvent.KEYCODE_BUTTON_A);
        assertTrue(card.isLensShown());
        card.lensWindow.dispatchTouchEvent(FrozenPanelTest.touch(now, now, android.view.MotionEvent.ACTION_OUTSIDE, 10, 10));
        press(window, KeyEvent.KEYCODE_BUTTON_B);
        OverlayDrawTest.awaitTrue(() -> OverlayDrawTest.resultWindows().isEmpty());
    }

    /** B.14/B.19: A on a box with no dictionary word shows no card, and one B closes the results window. */
    @Test
    @Config(shadows = OverlayTest.Screen.class)
    public void definitionsWordlessBoxLeavesBToTheWindow() throws Exception {
        OverlayHost2 window = definitionsHold();
        unnamed.MagnifierController card = window.layer.highlightController.lookup.magnifier;
        press(window, KeyEvent.KEYCODE_DPAD_DOWN);
        press(window, KeyEvent.KEYCODE_DPAD_DOWN);
        press(window, KeyEvent.KEYCODE_BUTTON_A);
        assertFalse(card.isLensShown());

        press(window, KeyEvent.KEYCODE_BUTTON_B);
        OverlayDrawTest.awaitTrue(() -> OverlayDrawTest.resultWindows().isEmpty());
    }

    LorviRixAccessibilityService service;

    /** A hold of the hotkey over Japanese lines, switched to Definitions with the Japanese pack in: its results window, its boxes shown. */
    OverlayHost2 definitionsHold() throws Exception {
        new AnkiDeckApi(RuntimeEnvironment.getApplication()).setLanguage(Category2.JA);
        JapaneseTest.systemDictionary();
        OverlayTest.Screen.picture = CaptureTest.drawText("私は本を読んだ", "こんにちは");
        TranslationTest backend = TranslationTest.localService("pill-card");
        service = HoldTest.connectWithHotkey(KeyEvent.KEYCODE_BUTTON_L1);
        service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_L1));
        OverlayDrawTest.awaitTrue(() -> !OverlayDrawTest.resultWindows().isEmpty()
                && !OverlayDrawTest.resultWindows().get(0).layer.getData().groups.isEmpty());
        backend.stopServer();
        // The pack goes in once the hold has settled, so no earlier test's late work holds the old dictionary.
        DictionaryTest.pack(Category2.JA, new String[][]{{"1", "本", "ほん", "book", "n"}, {"2", "読む", "よむ", "to read", "v5m"}});
        app.dictionary.DictionaryRepository.instance = null;
        OverlayHost2 window = OverlayDrawTest.resultWindows().get(0);
        List<TextView> items = new ArrayList<>();
        labels(window.pill, items);
        items.get(2).performClick();
        OverlayDrawTest.awaitTrue(() -> window.layer.getHasBoxes());
        return window;
    }

    /** A key pressed and let go on the results window, its lookup settled. */
    static void press(OverlayHost2 window, int key) throws Exception {
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        OverlayDrawTest.awaitTrue(() -> !window.layer.getPending());
        for (int j = 0; j < 5; j++) DictionaryTest.settle();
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
        CaptureService.instance.setDisplayStyle(0, new unnamed.LiveRegion("Lower half", 0.5f, 1.0f, 0.0f, 1.0f, "lower"));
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
