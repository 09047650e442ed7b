package com.lorvirix;

import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import org.junit.After;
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

import app.lookup.DragLookupEngine;
import com.lorvirix.ui.AnkiPermissionActivity;
import com.lorvirix.ui.TranslationResultActivity;
import java.io.File;
import unnamed.AnkiDeckApi;
import unnamed.CommonHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** B.15: look-up by touch on the screen, turned on by the tap-to-look-up hotkey of the accessibility service. */
@RunWith(RobolectricTestRunner.class)
public class DragLookupTest {
    @Before
    @After
    public void clearServices() {
        OverlayTest.resetServices();
    }

    /** The lookup by touch turned on with its hotkey over 私は本を読んだ on the screen, a finger dragged onto 本: its entry shows. */
    static DragLookupEngine lookUpBook(LorviRixAccessibilityService service) {
        CommonHelpers.putStringPref(new AnkiDeckApi(service).preferences, "hotkey_tap_to_lookup_tap", String.valueOf(KeyEvent.KEYCODE_BUTTON_R2));
        assertTrue(service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_R2)));
        service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BUTTON_R2));
        DragLookupEngine engine = service.dragLookup;
        assertNotNull(engine);

        long down = SystemClock.uptimeMillis();
        engine.panel.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, 150, 0));
        for (int i = 0; i < 300 && engine.pendingItems == null; i++) DictionaryTest.settle();
        engine.panel.dispatchTouchEvent(MotionEvent.obtain(down, down + 300, MotionEvent.ACTION_MOVE, 260, 150, 0));
        for (int i = 0; i < 100 && !engine.ankiButton.isShown(); i++) DictionaryTest.settle();
        engine.panel.dispatchTouchEvent(MotionEvent.obtain(down, down + 400, MotionEvent.ACTION_UP, 260, 150, 0));
        return engine;
    }

    /** The screen shows 私は本を読んだ (seven characters of 80 px from x = 60 on the line whose baseline is y = 180: 本 is the third). */
    static LorviRixAccessibilityService japaneseScreen() throws Exception {
        JapaneseTest.bookPack();
        OverlayTest.Screen.picture = CaptureTest.drawText("私は本を読んだ");
        LorviRixAccessibilityService service = Robolectric.buildService(LorviRixAccessibilityService.class).create().get();
        service.onServiceConnected();
        return service;
    }

    /**
     * A finger put on a Japanese picture on the screen and dragged onto 本 shows the word's entry (its reading and
     * meaning) over the screen; the hotkey pressed again takes the lookup away.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = OverlayTest.Screen.class)
    public void dragOntoWordShowsItsLookup() throws Exception {
        LorviRixAccessibilityService service = japaneseScreen();
        DragLookupEngine engine = lookUpBook(service);
        String shown = engine.result.getText().toString();
        assertTrue(engine.lastText + " / " + shown, shown.contains("本") && shown.contains("ほん") && shown.contains("book"));

        assertTrue(service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_R2)));
        assertEquals(null, service.dragLookup);
        WindowManager manager = RuntimeEnvironment.getApplication().getSystemService(WindowManager.class);
        assertFalse(((ShadowWindowManagerImpl) Shadow.extract(manager)).getViews().contains(engine.panel));
    }

    /**
     * The panel's Sentence button opens the result screen for the sentence the word was read in, with the screenshot; its
     * Add to Anki button translates the sentence and sends the word with it to Anki (AnkiDroid's permission screen first).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = OverlayTest.Screen.class)
    public void panelButtonsOpenSentenceAndSendToAnki() throws Exception {
        TranslationTest backend = TranslationTest.localService("drag-local");
        LorviRixAccessibilityService service = japaneseScreen();
        DragLookupEngine engine = lookUpBook(service);
        engine.sentenceButton.performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TranslationResultActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getStringExtra("extra_sentence_text"), started.getStringExtra("extra_sentence_text").contains("本を"));
        assertTrue(new File(started.getStringExtra("extra_screenshot_path")).exists());
        assertNull(service.dragLookup);

        TranslationTest.WORDS.put("本", "book");
        engine = lookUpBook(service);
        engine.ankiButton.performClick();
        started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            DictionaryTest.settle();
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        TranslationTest.WORDS.remove("本");
        backend.stopServer();
        assertEquals(AnkiPermissionActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("本", started.getStringExtra("extra_word"));
        assertEquals("ほん", started.getStringExtra("extra_reading"));
        assertTrue(started.getStringExtra("extra_definition"), started.getStringExtra("extra_definition").contains("book"));
        assertEquals(engine.sentence, started.getStringExtra("extra_sentence_original"));
        assertEquals("book", started.getStringExtra("extra_sentence_translation"));
    }
}
