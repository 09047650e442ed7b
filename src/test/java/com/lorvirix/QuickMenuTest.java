package com.lorvirix;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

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
import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import unnamed.AnkiDeckApi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The quick menu's exit and its confirmation dialog (B.8), from the connected accessibility service. */
@RunWith(RobolectricTestRunner.class)
public class QuickMenuTest {
    @Before
    @After
    public void clearServices() {
        OverlayTest.resetServices();
    }

    /** The button labelled text in an overlay window shown now, or null. */
    static Button overlayButton(String text) {
        WindowManager manager = RuntimeEnvironment.getApplication().getSystemService(WindowManager.class);
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(manager)).getViews()) {
            Button button = view.isAttachedToWindow() ? findButton(view, text) : null;
            if (button != null) {
                return button;
            }
        }
        return null;
    }

    private static Button findButton(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Button button = findButton(((ViewGroup) view).getChildAt(i), text);
            if (button != null) {
                return button;
            }
        }
        return null;
    }

    /** Exit asks whether to turn off before anything is turned off; Turn Off then hides the icon and switches it off. */
    @Test
    public void exitAsksToTurnOffAndTurnOffHidesIcon() {
        Launch.bindCaptureService();
        LorviRixAccessibilityService service = MenuTest.connectAccessibility();
        service.floatingButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        service.overlayView.exitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(service.overlayView);
        assertNotNull(service.floatingButton);

        Button turnOff = overlayButton("Turn Off");
        turnOff.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(service.floatingButton);
        assertFalse(new AnkiDeckApi(service).isOverlayEnabled());
        assertNull(overlayButton("Turn Off"));
    }

    /** With a second screen and the app open, the menu's edit region is handed to the app, which opens its Regions tab. */
    @Test
    public void editRegionOnSecondScreenOpensAppRegions() {
        ShadowDisplayManager.addDisplay("w800dp-h600dp");
        Launch.bindCaptureService();
        LorviRixAccessibilityService service = MenuTest.connectAccessibility();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("RegionPickerSheet"));
        service.floatingButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        service.overlayView.buttonColumn.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("RegionPickerSheet"));
        assertFalse(service.popupController.regionOverlay.regionView != null
                && service.popupController.regionOverlay.regionView.isAttachedToWindow());
    }

    /** B.8: after a home Translate (which starts the service), the menu's Capture screen still captures once and opens its result. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = OverlayTest.Screen.class)
    public void menuCaptureAfterHomeTranslateOpensTheResult() throws Exception {
        OverlayTest.Screen.picture = CaptureTest.drawText("こんにちは");
        TranslationTest backend = TranslationTest.localService("home-local");
        Launch.bindCaptureService();
        LorviRixAccessibilityService service = MenuTest.connectAccessibility();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.btnTranslate.performClick();
        OverlayDrawTest.awaitTrue(() -> StartTest.shows(activity.getResultFragment().getView(), "Hello"));
        backend.stopServer();

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        service.floatingButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        service.overlayView.captureButton.performClick();
        OverlayTest.resultScreenStarted();
    }
}
