package com.lorvirix;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.DragHandler;
import unnamed.FloatingIconMenu;
import unnamed.OfflineReason;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The floating icon's quick menu (B.8), from the connected accessibility service. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    @Before
    @After
    public void clearServices() {
        OverlayTest.resetServices();
    }

    static LorviRixAccessibilityService connectAccessibility() {
        LorviRixAccessibilityService service = Robolectric.buildService(LorviRixAccessibilityService.class).create().get();
        service.onServiceConnected();
        shadowOf(Looper.getMainLooper()).idle();
        return service;
    }

    /** A tap on the icon shows the menu's panel beside it; settings expands the quick settings, edit region opens the region editor. */
    @Test
    public void menuPanelShowsBesideIconAndItsButtonsWork() {
        Launch.bindCaptureService();
        LorviRixAccessibilityService service = connectAccessibility();
        service.floatingButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FloatingIconMenu menu = service.overlayView;
        assertEquals(View.VISIBLE, menu.menuPanel.getVisibility());
        // The icon sits at the right edge, so the panel opens to its left.
        int panelLeft = ((FrameLayout.LayoutParams) menu.menuPanel.getLayoutParams()).leftMargin;
        assertTrue(panelLeft < ((DragHandler) service.floatingButton).params.x);

        menu.settingsButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, menu.panelScroll.getVisibility());

        menu.buttonColumn.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(service.overlayView);
        assertTrue(service.popupController.regionOverlay.regionView.isAttachedToWindow());
    }

    /** While live translation runs degraded (offline), the menu shows its offline warning. */
    @Test
    public void menuWarnsWhileTranslationIsDegraded() {
        Launch.bindCaptureService();
        LorviRixAccessibilityService service = connectAccessibility();
        CaptureService.instance.degradeState.update(OfflineReason.Offline);
        CaptureService.instance.refreshControlsUi();
        service.floatingButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, service.overlayView.offlineWarning.getVisibility());
    }
}
