package com.lorvirix;

import android.app.Application;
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
import unnamed.AnkiDeckApi;
import unnamed.Category2;
import unnamed.CommonHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** B.15: look-up by touch on the screen, turned on by the tap-to-look-up hotkey of the accessibility service. */
@RunWith(RobolectricTestRunner.class)
public class DragLookupTest {
    @Before
    @After
    public void clearServices() {
        OverlayTest.resetServices();
    }

    /**
     * A finger put on a Japanese picture on the screen and dragged onto 本 shows the word's entry (its reading and
     * meaning) over the screen; the hotkey pressed again takes the lookup away.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = OverlayTest.Screen.class)
    public void dragOntoWordShowsItsLookup() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        new AnkiDeckApi(application).setLanguage(Category2.JA);
        DictionaryTest.pack(Category2.JA, new String[][]{{"1", "本", "ほん", "book", "n"}, {"2", "読む", "よむ", "to read", "v5m"}});
        JapaneseTest.systemDictionary();
        app.dictionary.DictionaryRepository.instance = null;
        // Seven characters of 80 px from x = 60 on the line whose baseline is y = 180: 本 is the third.
        OverlayTest.Screen.picture = CaptureTest.drawText("私は本を読んだ");
        LorviRixAccessibilityService service = Robolectric.buildService(LorviRixAccessibilityService.class).create().get();
        service.onServiceConnected();
        CommonHelpers.putStringPref(new AnkiDeckApi(application).preferences, "hotkey_tap_to_lookup_tap", String.valueOf(KeyEvent.KEYCODE_BUTTON_R2));
        assertTrue(service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_R2)));
        service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BUTTON_R2));
        DragLookupEngine engine = service.dragLookup;
        assertNotNull(engine);

        long down = SystemClock.uptimeMillis();
        engine.panel.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, 150, 0));
        for (int i = 0; i < 300 && engine.pendingItems == null; i++) DictionaryTest.settle();
        engine.panel.dispatchTouchEvent(MotionEvent.obtain(down, down + 300, MotionEvent.ACTION_MOVE, 260, 150, 0));
        for (int i = 0; i < 100 && engine.result.getVisibility() != View.VISIBLE; i++) DictionaryTest.settle();
        engine.panel.dispatchTouchEvent(MotionEvent.obtain(down, down + 400, MotionEvent.ACTION_UP, 260, 150, 0));

        String shown = engine.result.getText().toString();
        assertTrue(engine.lastText + " / " + shown, shown.contains("本") && shown.contains("ほん") && shown.contains("book"));

        assertTrue(service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_R2)));
        assertEquals(null, service.dragLookup);
        WindowManager manager = application.getSystemService(WindowManager.class);
        assertFalse(((ShadowWindowManagerImpl) Shadow.extract(manager)).getViews().contains(engine.panel));
    }
}
