package com.lorvirix;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.time.Duration;
import java.util.Collections;
import java.util.LinkedHashSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AnkiDeckApi;
import unnamed.DragHandler;
import unnamed.HorizontalSide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The floating icon's hold and drag, as the icon-gesture settings say (B.8). */
@RunWith(RobolectricTestRunner.class)
public class IconTest {
    @Before
    @After
    public void clearServices() {
        OverlayTest.resetServices();
    }

    private static void touch(DragHandler icon, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        icon.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Dragged toward the left, the icon settles at the left edge, and its menu then opens to its right. */
    @Test
    public void draggedIconSettlesAtNearerEdge() {
        Launch.bindCaptureService();
        LorviRixAccessibilityService service = MenuTest.connectAccessibility();
        DragHandler icon = (DragHandler) service.floatingButton;
        float x = icon.params.x + icon.viewSizePx / 2f;
        float y = icon.params.y + icon.viewSizePx / 2f;
        touch(icon, MotionEvent.ACTION_DOWN, x, y);
        touch(icon, MotionEvent.ACTION_MOVE, 40, y + 300);
        touch(icon, MotionEvent.ACTION_UP, 40, y + 300);
        assertEquals(HorizontalSide.LEFT, icon.currentEdge);
        assertEquals(0, icon.params.x);
        assertNull(service.overlayView);

        touch(icon, MotionEvent.ACTION_DOWN, icon.viewSizePx / 2f, icon.params.y + icon.viewSizePx / 2f);
        touch(icon, MotionEvent.ACTION_UP, icon.viewSizePx / 2f, icon.params.y + icon.viewSizePx / 2f);
        shadowOf(Looper.getMainLooper()).idle();
        int panelLeft = ((FrameLayout.LayoutParams) service.overlayView.menuPanel.getLayoutParams()).leftMargin;
        assertTrue(panelLeft > icon.params.x + icon.viewSizePx / 2);
    }

    /** Holds a finger on the icon of the connected service, its hold action set to action, and lets go. */
    private static LorviRixAccessibilityService holdIcon(String action) {
        Launch.bindCaptureService();
        LorviRixAccessibilityService service = MenuTest.connectAccessibility();
        new AnkiDeckApi(service).prefs.edit().putString("icon_hold_action", action).commit();
        CaptureService.instance.setLiveDisplays(new LinkedHashSet<>(Collections.singleton(0)));
        DragHandler icon = (DragHandler) service.floatingButton;
        float x = icon.params.x + icon.viewSizePx / 2f;
        float y = icon.params.y + icon.viewSizePx / 2f;
        touch(icon, MotionEvent.ACTION_DOWN, x, y);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        touch(icon, MotionEvent.ACTION_UP, x, y);
        shadowOf(Looper.getMainLooper()).idle();
        return service;
    }

    /** With "pause live" as the hold action, holding the icon pauses live translation and opens no menu. */
    @Test
    public void holdPausesLiveAsSet() {
        LorviRixAccessibilityService service = holdIcon("PAUSE_LIVE");
        assertFalse(CaptureService.instance.isCapturing());
        assertNull(service.overlayView);
    }

    /** M.70: with "Open the quick menu" as the hold action, holding the icon opens the menu, as a tap does. */
    @Test
    public void holdOpensQuickMenuAsSet() {
        LorviRixAccessibilityService service = holdIcon("OPEN_QUICK_MENU");
        assertTrue(service.overlayView.isAttachedToWindow());
    }
}
