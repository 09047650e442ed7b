package com.lorvirix;

import android.content.Intent;
import android.os.Looper;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import android.hardware.display.DisplayManager;

import unnamed.AnkiDeckApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Captures with more than one display (B.18), from the connected accessibility service. */
@RunWith(RobolectricTestRunner.class)
public class MultiDisplayTest {
    @Before
    @After
    public void clearServices() {
        OverlayTest.resetServices();
        MainActivity.isRunning = false;
    }

    /** B.18: the floating icon's capture button captures the display capture_display_id names, not the icon's. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = OverlayTest.Screen.class)
    public void iconCaptureReadsCaptureDisplay() {
        int second = ShadowDisplayManager.addDisplay("w800dp-h600dp");
        new AnkiDeckApi(RuntimeEnvironment.getApplication()).preferences.edit().putInt("capture_display_id", second).apply();
        Launch.bindCaptureService();
        OverlayTest.Screen.picture = CaptureTest.drawText("上面", "下面");
        LorviRixAccessibilityService service = MenuTest.connectAccessibility();
        service.floatingButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        service.overlayView.captureButton.performClick();
        Intent started = OverlayTest.resultScreenStarted();
        assertEquals(second, started.getIntExtra("extra_target_display_id", -1));
    }

    /** B.8/B.18: the quick menu's Capture reads the region picked for the display it captures, not the menu's display's. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = OverlayTest.Screen.class)
    public void iconCaptureReadsTheCaptureDisplaysRegion() {
        int second = ShadowDisplayManager.addDisplay("w800dp-h600dp");
        RegionTest.withSubtitlesRegion().preferences.edit().putInt("capture_display_id", second).apply();
        OverlayTest.Screen.picture = CaptureTest.drawText("上面", "下面");
        LorviRixAccessibilityService service = MenuTest.connectAccessibility();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        RegionTest.pickHomeMenuRow(home.get(), 1);
        home.pause().stop().destroy();
        service.floatingButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        service.overlayView.captureButton.performClick();
        assertEquals(0.5f, OverlayTest.resultScreenStarted().getFloatExtra("extra_top_frac", 0f), 0f);
    }

    /**
     * B.11/B.18: live runs on the first display; the second one chosen on the capture overlay settings screen takes live over,
     * read in the region picked for it, and the first display's translation goes.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = OverlayTest.Screen.class)
    public void displayChosenWhileLiveMovesLiveThere() throws Exception {
        int second = ShadowDisplayManager.addDisplay("w800dp-h600dp");
        OverlayTest.Screen.picture = CaptureTest.drawText("ありがとう", "こんにちは");
        TranslationTest backend = TranslationTest.localService("live-displays");
        RegionTest.withSubtitlesRegion();
        MenuTest.connectAccessibility();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.tvLiveToggle.performClick();
        OverlayDrawTest.awaitTrue(() -> OverlayDrawTest.drawnBoxes().contains("Thank you"));

        com.lorvirix.ui.CaptureOverlaySettingsActivity settings =
                Robolectric.buildActivity(com.lorvirix.ui.CaptureOverlaySettingsActivity.class).setup().get();
        // The rows: the built-in display, then the second.
        settings.displaysContainer.getChildAt(1).performClick();
        RegionTest.pickHomeMenuRow(home, 1);
        OverlayDrawTest.awaitTrue(() -> drawnOn(second).equals(java.util.List.of("Hello")));
        backend.stopServer();
        assertTrue(OverlayDrawTest.drawnBoxes().isEmpty());
    }

    /**
     * B.10/B.18: on two displays with the game on the second and the home screen open, a rectangle drawn from the quick
     * menu is read once (not the second display's whole screen), its translation shown at home, and live stays off.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = OverlayTest.Screen.class)
    public void rectangleDrawnWithTheAppOpenIsCapturedOnce() throws Exception {
        int second = ShadowDisplayManager.addDisplay("w800dp-h600dp");
        OverlayTest.Screen.picture = CaptureTest.drawText("ありがとう", "こんにちは");
        TranslationTest backend = TranslationTest.localService("drawn-once");
        Launch.bindCaptureService();
        new AnkiDeckApi(RuntimeEnvironment.getApplication()).preferences.edit().putInt("capture_display_id", second).apply();
        LorviRixAccessibilityService service = MenuTest.connectAccessibility();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        service.floatingButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        service.overlayView.getOnRegionSelected().invoke(new unnamed.LiveRegion("", 0.0f, 0.5f, 0.0f, 1.0f, "drawn"));
        OverlayDrawTest.awaitTrue(() -> StartTest.shows(home.getResultFragment().getView(), "Thank you"));
        backend.stopServer();
        assertFalse(StartTest.shows(home.getResultFragment().getView(), "Hello"));
        assertFalse(CaptureService.instance.isStarted());
    }

    /**
     * B.10/B.16/B.18: on two displays with the game on the second and the home screen open, the box sent with "Capture
     * region" on the Regions tab's add sheet is what the app reads, and home shows the Translate pane with its own bar.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = OverlayTest.Screen.class)
    public void boxSentFromTheAddSheetIsReadAtHome() throws Exception {
        new StartTest().freshViewModelFactory();
        StartTest.completeOnboarding();
        int second = ShadowDisplayManager.addDisplay("w800dp-h600dp");
        OverlayTest.Screen.picture = CaptureTest.drawText("ありがとう", "こんにちは");
        TranslationTest backend = TranslationTest.localService("sheet-box");
        Launch.bindCaptureService();
        new AnkiDeckApi(RuntimeEnvironment.getApplication()).preferences.edit().putInt("capture_display_id", second).apply();
        LorviRixAccessibilityService service = MenuTest.connectAccessibility();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        RegionTest.pickHomeMenuRow(home, 0);
        home.findViewById(R.id.btnAddRegion).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        service.popupController.regionOverlay.regionView.onRegionChanged.c(new unnamed.LiveRegion("", 0.0f, 0.5f, 0.0f, 1.0f, "drag"));
        home.getSupportFragmentManager().findFragmentByTag("AddCustomRegionSheet").requireView().findViewById(R.id.btnTranslateOnce).performClick();
        OverlayDrawTest.awaitTrue(() -> StartTest.shows(home.getResultFragment().getView(), "Thank you"));
        backend.stopServer();
        assertFalse(StartTest.shows(home.getResultFragment().getView(), "Hello"));
        assertTrue(home.btnTranslate.isShown());
        assertTrue(home.findViewById(R.id.btnCapture).isShown());
        assertTrue(home.findViewById(R.id.menuAnchor).isShown());
    }

    /**
     * B.10/B.18: on two displays, after the quick menu's Capture read the game's (second) display in the region picked
     * there, that region edited on the Regions tab while the first display is the game's is what home Translate reads there.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = OverlayTest.Screen.class)
    public void regionEditedAfterTheMenusCaptureIsReadThere() throws Exception {
        int second = ShadowDisplayManager.addDisplay("w800dp-h600dp");
        OverlayTest.Screen.picture = CaptureTest.drawText("ありがとう", "こんにちは");
        TranslationTest backend = TranslationTest.localService("menu-capture-edit");
        AnkiDeckApi prefs = RegionTest.withSubtitlesRegion();
        prefs.preferences.edit().putInt("capture_display_id", second).apply();
        LorviRixAccessibilityService service = MenuTest.connectAccessibility();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        RegionTest.pickHomeMenuRow(home, 1);
        service.floatingButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        service.overlayView.captureButton.performClick();
        OverlayDrawTest.awaitTrue(() -> StartTest.shows(home.getResultFragment().getView(), "Hello"));
        // The first display the game's: Subtitles given the upper half on the Regions tab.
        prefs.preferences.edit().putInt("capture_display_id", 0).apply();
        RegionTest.pickHomeMenuRow(home, 0);
        androidx.fragment.app.FragmentManager fragments = home.getSupportFragmentManager();
        unnamed.CustomRegionDialogFragment edit = RegionTest.editSecondRow(fragments, (unnamed.RegionPickerSheet) fragments.findFragmentByTag("RegionPickerSheet"));
        service.popupController.regionOverlay.regionView.onRegionChanged.c(new unnamed.LiveRegion("", 0.0f, 0.5f, 0.0f, 1.0f, "drag"));
        edit.requireView().findViewById(R.id.btnSaveCustomRegion).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        prefs.preferences.edit().putInt("capture_display_id", second).apply();
        home.btnTranslate.performClick();
        OverlayDrawTest.awaitTrue(() -> StartTest.shows(home.getResultFragment().getView(), "Thank you"));
        backend.stopServer();
    }

    /** The texts of the translated boxes drawn over displayId now. */
    static java.util.List<String> drawnOn(int displayId) {
        android.content.Context app = RuntimeEnvironment.getApplication();
        Display display = app.getSystemService(DisplayManager.class).getDisplay(displayId);
        return OverlayDrawTest.drawnBoxes(app.createDisplayContext(display).getSystemService(WindowManager.class));
    }

    /** The text of the windows shown on displayId. */
    static String shownOn(int displayId) {
        android.content.Context app = RuntimeEnvironment.getApplication();
        Display display = app.getSystemService(DisplayManager.class).getDisplay(displayId);
        StringBuilder text = new StringBuilder();
        if (display == null) return "";
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(app.createDisplayContext(display).getSystemService(WindowManager.class))).getViews()) {
            if (view instanceof TextView) text.append(((TextView) view).getText());
        }
        return text.toString();
    }

    /**
     * B.18: with a second display and "Show on screen" on, the home pane's translation shows on the other display and follows a
     * new result; the Show on screen action, the activity's end and the display's removal each take it down, the removal
     * with the service's windows there.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = OverlayTest.Screen.class)
    public void translationShownOnOtherDisplay() throws Exception {
        int second = ShadowDisplayManager.addDisplay("w800dp-h600dp");
        new AnkiDeckApi(RuntimeEnvironment.getApplication()).prefs.edit().putBoolean("dual_screen_show_on_screen", true).apply();
        TranslationTest backend = TranslationTest.localService("second-local");
        org.robolectric.android.controller.ServiceController<LorviRixAccessibilityService> service =
                Robolectric.buildService(LorviRixAccessibilityService.class).create();
        service.get().onServiceConnected();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        OverlayTest.Screen.picture = CaptureTest.drawText("こんにちは");
        home.get().btnTranslate.performClick();
        OverlayDrawTest.awaitTrue(() -> shownOn(second).equals("Hello"));
        assertEquals("Hello", shownOn(second));
        assertFalse(shownOn(Display.DEFAULT_DISPLAY).contains("Hello"));

        OverlayTest.Screen.picture = CaptureTest.drawText("ありがとう");
        home.get().btnTranslate.performClick();
        OverlayDrawTest.awaitTrue(() -> shownOn(second).equals("Thank you"));
        assertEquals("Thank you", shownOn(second));

        // The translation card's Show on screen action switches it off, and on again.
        unnamed.ActionButton showOnScreen = home.get().getResultFragment().content.cardsController.showOnScreenAction;
        showOnScreen.listener.transform(null);
        assertEquals("", shownOn(second));
        showOnScreen.listener.transform(null);
        assertEquals("Thank you", shownOn(second));
        // The running service's own windows on the display (the detached window) go with it.
        View detached = ((unnamed.DetachedWindow) service.get().popupController.overlays.get(second)).container;
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDisplayManager.removeDisplay(second);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(home.get().isShowing());
        WindowManager windows = RuntimeEnvironment.getApplication().getSystemService(WindowManager.class);
        assertFalse(((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews().contains(detached));

        int third = ShadowDisplayManager.addDisplay("w800dp-h600dp");
        showOnScreen.listener.transform(null);
        showOnScreen.listener.transform(null);
        assertEquals("Thank you", shownOn(third));
        home.pause().stop().destroy();
        assertEquals("", shownOn(third));
        backend.stopServer();
    }
}
