package com.lorvirix;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import app.ocr.NavTarget;
import unnamed.AnkiDeckApi;
import unnamed.Category2;
import unnamed.CustomRegionDialogFragment;
import unnamed.LiveRegion;
import unnamed.LiveRegionOverlayView;
import unnamed.RegionOverlayController;
import unnamed.RegionPickerSheet;
import unnamed.RegionSelectView;
import unnamed.TextBox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Saved capture regions (B.10), from the home screen's Regions tab. */
@RunWith(RobolectricTestRunner.class)
public class RegionTest {
    @Before
    @After
    public void clearServices() {
        OverlayTest.resetServices();
    }

    /** A region drawn in the custom region sheet is named and saved, picked in the regions sheet, and a capture reads only it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void regionDrawnNamedSavedPickedAndCapturedAlone() throws Exception {
        MainActivity activity = subtitlesSavedOnTheRegionsTab();
        // The editor is taken down and the tab previews its region.
        RegionOverlayController overlay = LorviRixAccessibilityService.instance.popupController.regionOverlay;
        assertNull(overlay.regionView);
        assertTrue(overlay.regionDisplay.isAttachedToWindow());
        FragmentManager fragments = activity.getSupportFragmentManager();
        RegionPickerSheet sheet = (RegionPickerSheet) fragments.findFragmentByTag("RegionPickerSheet");
        RecyclerView list = sheet.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        int row = sheet.regions.size() - 1;
        TextView name = list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tvRegionLabel);
        assertEquals("Subtitles", name.getText().toString());
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Subtitles", ((TextView) activity.findViewById(R.id.tvRegionLabel)).getText().toString());
        assertCapturesTheLowerHalf();
    }

    /**
     * A region saved on the Regions tab and then picked from the home screen's menu, after a rectangle was drawn from the
     * quick menu, stays saved and is the one captured; the tab opened again from the menu marks it.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void regionSavedOnTheTabThenPickedFromTheHomeMenuStaysAndIsCaptured() throws Exception {
        MainActivity activity = subtitlesSavedOnTheRegionsTab();
        activity.navigate(NavTarget.TRANSLATE);
        LorviRixAccessibilityService.instance.floatingButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LorviRixAccessibilityService.instance.overlayView.getOnRegionSelected().invoke(new LiveRegion("", 0.0f, 0.5f, 0.0f, 1.0f, "drawn"));
        // Saved last, Subtitles is the menu's last row (add a region, Full screen, Subtitles).
        pickHomeMenuRow(activity, 2);
        assertEquals("Subtitles", ((TextView) activity.findViewById(R.id.tvRegionLabel)).getText().toString());
        List<LiveRegion> saved = new AnkiDeckApi(activity).getRegions();
        assertEquals("Subtitles", saved.get(saved.size() - 1).label);
        assertCapturesTheLowerHalf();

        pickHomeMenuRow(activity, 0);
        RecyclerView list = ((RegionPickerSheet) activity.getSupportFragmentManager().findFragmentByTag("RegionPickerSheet")).recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View row = list.findViewHolderForAdapterPosition(saved.size() - 1).itemView;
        assertEquals("Subtitles", ((TextView) row.findViewById(R.id.tvRegionLabel)).getText().toString());
        assertTrue(((RadioButton) row.findViewById(R.id.rbRegionSelected)).isChecked());
    }

    /**
     * A region deleted in the edit mode of the Regions tab, opened from the region menu on the Settings tab, stays
     * deleted after Back (Settings again, the menu beside Capture) and a pick in the menu.
     */
    @Test
    public void deletedRegionStaysDeletedAfterAHomePick() {
        AnkiDeckApi prefs = withSubtitlesRegion();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.btnSettings).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pickHomeMenuRow(activity, 0);
        RegionPickerSheet sheet = (RegionPickerSheet) activity.getSupportFragmentManager().findFragmentByTag("RegionPickerSheet");
        sheet.btnEdit.performClick();
        sheet.recyclerView.measure(0, 0);
        sheet.recyclerView.layout(0, 0, 1000, 2000);
        sheet.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivRegionDelete).performClick();
        sheet.btnEdit.performClick();
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // The menu: add a region, Subtitles.
        pickHomeMenuRow(activity, 1);
        List<LiveRegion> saved = prefs.getRegions();
        assertEquals(1, saved.size());
        assertEquals("subs", saved.get(0).id);
    }

    /** A region saved from the add sheet (the home menu's add row, then Add region) is the one home names and a capture reads, and stays saved. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void regionSavedFromTheAddSheetIsTheActiveOne() throws Exception {
        MainActivity activity = subtitlesSavedOnTheRegionsTab();
        activity.navigate(NavTarget.TRANSLATE);
        assertEquals("Subtitles", ((TextView) activity.findViewById(R.id.tvRegionLabel)).getText().toString());
        List<LiveRegion> saved = new AnkiDeckApi(activity).getRegions();
        assertEquals("Subtitles", saved.get(saved.size() - 1).label);
        assertCapturesTheLowerHalf();
    }

    /**
     * After a rectangle drawn from the quick menu, a region that is not the active one, given a new box and name in the
     * Regions tab's edit mode and saved, is the one the tab marks, home names and a capture reads.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void regionEditedOnTheTabIsTheActiveOne() throws Exception {
        withSubtitlesRegion();
        LorviRixAccessibilityService service = MenuTest.connectAccessibility();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentManager fragments = activity.getSupportFragmentManager();
        service.floatingButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        service.overlayView.getOnRegionSelected().invoke(new LiveRegion("", 0.0f, 0.5f, 0.0f, 1.0f, "drawn"));
        pickHomeMenuRow(activity, 0);
        RegionPickerSheet sheet = (RegionPickerSheet) fragments.findFragmentByTag("RegionPickerSheet");
        CustomRegionDialogFragment edit = editSecondRow(fragments, sheet);
        service.popupController.regionOverlay.regionView.onRegionChanged.c(new LiveRegion("", 0.5f, 1.0f, 0.0f, 1.0f, "drag"));
        ((EditText) edit.requireView().findViewById(R.id.etRegionName)).setText("Lyrics");
        edit.requireView().findViewById(R.id.btnSaveCustomRegion).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        sheet.btnEdit.performClick();
        sheet.recyclerView.layout(0, 0, 1000, 2000);
        assertFalse(((RadioButton) sheet.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rbRegionSelected)).isChecked());
        assertTrue(((RadioButton) sheet.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rbRegionSelected)).isChecked());
        activity.navigate(NavTarget.TRANSLATE);
        assertEquals("Lyrics", ((TextView) activity.findViewById(R.id.tvRegionLabel)).getText().toString());
        assertCapturesTheLowerHalf();
    }

    /**
     * "Capture region" on a row's edit sheet and on the add sheet has the service capture the sheet's box once (the
     * result screen gets it), saves no region, and the Regions tab shows its list again.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = OverlayTest.Screen.class)
    public void captureRegionOnTheSheetsCapturesTheBoxOnce() {
        withSubtitlesRegion();
        OverlayTest.Screen.picture = CaptureTest.drawText("Upper", "Lower");
        LorviRixAccessibilityService service = MenuTest.connectAccessibility();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentManager fragments = activity.getSupportFragmentManager();
        pickHomeMenuRow(activity, 0);
        RegionPickerSheet sheet = (RegionPickerSheet) fragments.findFragmentByTag("RegionPickerSheet");
        CustomRegionDialogFragment edit = editSecondRow(fragments, sheet);
        service.popupController.regionOverlay.regionView.onRegionChanged.c(new LiveRegion("", 0.0f, 0.5f, 0.25f, 1.0f, "drag"));
        edit.requireView().findViewById(R.id.btnTranslateOnce).performClick();
        assertEquals(0.25f, OverlayTest.resultScreenStarted().getFloatExtra("extra_left_frac", 0f), 0f);

        sheet.requireView().findViewById(R.id.btnAddRegion).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        service.popupController.regionOverlay.regionView.onRegionChanged.c(new LiveRegion("", 0.0f, 0.5f, 0.0f, 0.75f, "drag"));
        fragments.findFragmentByTag("AddCustomRegionSheet").requireView().findViewById(R.id.btnTranslateOnce).performClick();
        // The screenshots of the service's captures are at least 500 ms apart (AccessibilityCaptureManager.waitForInterval).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(0.75f, OverlayTest.resultScreenStarted().getFloatExtra("extra_right_frac", 1f), 0f);
        assertTrue(activity.findViewById(R.id.regionRecyclerView).isShown());
        assertEquals(2, new AnkiDeckApi(activity).getRegions().size());
    }

    /** With the accessibility service off, "Capture region" on a row's edit sheet closes it and saves no region. */
    @Test
    public void captureRegionWithTheServiceOffSavesNothing() {
        withSubtitlesRegion();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        pickHomeMenuRow(activity, 0);
        FragmentManager fragments = activity.getSupportFragmentManager();
        editSecondRow(fragments, (RegionPickerSheet) fragments.findFragmentByTag("RegionPickerSheet")).requireView().findViewById(R.id.btnTranslateOnce).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, new AnkiDeckApi(activity).getRegions().size());
    }

    /**
     * On two displays, where the home screen shows Translate, Capture and the menu's anchor, Back on the Regions tab
     * opened from the menu returns there, the region saved on the tab kept.
     */
    @Test
    public void backOnTheRegionsTabReturnsHome() throws Exception {
        new StartTest().freshViewModelFactory();
        StartTest.completeOnboarding();
        ShadowDisplayManager.addDisplay("w400dp-h300dp");
        MainActivity activity = subtitlesSavedOnTheRegionsTab();
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertFalse(activity.findViewById(R.id.regionsPane).isShown());
        assertTrue(activity.findViewById(R.id.btnTranslate).isShown());
        assertTrue(activity.findViewById(R.id.btnCapture).isShown());
        assertTrue(activity.findViewById(R.id.menuAnchor).isShown());
        List<LiveRegion> saved = new AnkiDeckApi(activity).getRegions();
        assertEquals("Subtitles", saved.get(saved.size() - 1).label);
    }

    /** On two displays, the region editor closed without saving leaves no editor over the screen and shows the tab's list again. */
    @Test
    public void regionEditorClosedUnsavedShowsTheRegionsAgain() throws Exception {
        new StartTest().freshViewModelFactory();
        StartTest.completeOnboarding();
        ShadowDisplayManager.addDisplay("w400dp-h300dp");
        Launch.bindCaptureService();
        LorviRixAccessibilityService service = MenuTest.connectAccessibility();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        pickHomeMenuRow(activity, 0);
        activity.findViewById(R.id.btnAddRegion).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View editor = service.popupController.regionOverlay.regionView;
        assertTrue(editor.isAttachedToWindow());
        ((CustomRegionDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("AddCustomRegionSheet"))
                .requireView().findViewById(R.id.btnCloseCustomRegion).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(editor.isAttachedToWindow());
        assertTrue(activity.findViewById(R.id.regionRecyclerView).isShown());
    }

    /** On one display, Home with the add sheet open leaves the program running, and back again the Regions tab shows its list. */
    @Test
    public void homeWithTheAddSheetOpenShowsTheRegionsOnReturn() {
        Launch.bindCaptureService();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        activity.navigate(NavTarget.REGIONS);
        activity.findViewById(R.id.btnAddRegion).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("AddCustomRegionSheet").requireView().isShown());
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idle();
        controller.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(R.id.regionRecyclerView).isShown());
    }

    /** The home screen with the accessibility service connected, after "Subtitles" (the screen's lower half) was drawn and saved on its Regions tab, opened from its menu. */
    private static MainActivity subtitlesSavedOnTheRegionsTab() {
        Launch.bindCaptureService();
        LorviRixAccessibilityService service = MenuTest.connectAccessibility();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentManager fragments = activity.getSupportFragmentManager();
        pickHomeMenuRow(activity, 0);
        ((RegionPickerSheet) fragments.findFragmentByTag("RegionPickerSheet")).requireView().findViewById(R.id.btnAddRegion).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        CustomRegionDialogFragment add = (CustomRegionDialogFragment) fragments.findFragmentByTag("AddCustomRegionSheet");
        // The lower half dragged out on the region editor over the screen.
        service.popupController.regionOverlay.regionView.onRegionChanged.c(new LiveRegion("", 0.5f, 1.0f, 0.0f, 1.0f, "drag"));
        ((EditText) add.requireView().findViewById(R.id.etRegionName)).setText("Subtitles");
        add.requireView().findViewById(R.id.btnSaveCustomRegion).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The regions sheet's edit mode, then its second row (Subtitles): the row's edit sheet. */
    static CustomRegionDialogFragment editSecondRow(FragmentManager fragments, RegionPickerSheet sheet) {
        sheet.btnEdit.performClick();
        sheet.recyclerView.measure(0, 0);
        sheet.recyclerView.layout(0, 0, 1000, 2000);
        sheet.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (CustomRegionDialogFragment) fragments.findFragmentByTag("AddCustomRegionSheet");
    }

    /** A capture of "Upper" over "Lower" reads only the lower line. */
    private static void assertCapturesTheLowerHalf() throws Exception {
        CaptureService capture = CaptureService.instance;
        new AnkiDeckApi(capture).setLanguage(Category2.EN);
        capture.processBitmap(CaptureTest.drawText("Upper", "Lower"));
        List<?> boxes = CaptureTest.awaitCapture(capture);
        assertEquals(1, boxes.size());
        assertEquals("Lower", ((TextBox) boxes.get(0)).sourceText);
    }

    /** A saved region renamed in the regions sheet's edit mode keeps its id and its place, also once editing ends. */
    @Test
    public void renamedRegionKeepsItsIdAndPlace() {
        AnkiDeckApi prefs = withSubtitlesRegion();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentManager fragments = activity.getSupportFragmentManager();
        activity.navigate(NavTarget.REGIONS);
        shadowOf(Looper.getMainLooper()).idle();
        RegionPickerSheet sheet = (RegionPickerSheet) fragments.findFragmentByTag("RegionPickerSheet");
        CustomRegionDialogFragment edit = editSecondRow(fragments, sheet);
        ((EditText) edit.requireView().findViewById(R.id.etRegionName)).setText("Lyrics");
        edit.requireView().findViewById(R.id.btnSaveCustomRegion).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        sheet.btnEdit.performClick();

        List<LiveRegion> regions = prefs.getRegions();
        assertEquals(2, regions.size());
        assertEquals("subs", regions.get(1).id);
        assertEquals("Lyrics", regions.get(1).label);
    }

    /**
     * On one display, a press held on the anchor beside Capture opens the region menu; dragging to a row shows that
     * region's border, letting go picks it, and nothing of the menu's region stays over the screen.
     */
    @Test
    public void regionPickedFromTheHomeMenuByDrag() {
        AnkiDeckApi prefs = withSubtitlesRegion();
        RegionOverlayController overlay = MenuTest.connectAccessibility().popupController.regionOverlay;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        pickHomeMenuRow(activity, 1);
        assertEquals("subs", overlay.regionDisplay.liveRegion.id);
        assertTrue(overlay.regionDisplay.isAttachedToWindow());
        assertEquals("subs", prefs.getSelectedRegionName());
        assertEquals("Subtitles", ((TextView) activity.findViewById(R.id.tvRegionLabel)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        for (View window : ((ShadowWindowManagerImpl) Shadow.extract(activity.getSystemService(WindowManager.class))).getViews()) {
            assertFalse(window instanceof RegionSelectView || window instanceof LiveRegionOverlayView);
        }
    }

    /** A press held on the anchor beside Capture opens the region menu: add a region, Subtitles, and the active region last; the finger drags to the row and lets go. */
    static void pickHomeMenuRow(MainActivity activity, int row) {
        View anchor = activity.findViewById(R.id.menuAnchor);
        anchor.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        float y = activity.menuTop + (row + 0.5f) * activity.menuItemHeight;
        anchor.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, y, 0));
        anchor.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The capture service bound and a "Subtitles" region (the screen's lower half) saved after the defaults. */
    static AnkiDeckApi withSubtitlesRegion() {
        Launch.bindCaptureService();
        AnkiDeckApi prefs = new AnkiDeckApi(org.robolectric.RuntimeEnvironment.getApplication());
        List<LiveRegion> saved = prefs.getRegions();
        saved.add(new LiveRegion("Subtitles", 0.5f, 1.0f, 0.0f, 1.0f, "subs"));
        prefs.saveRegions(saved);
        return prefs;
    }
}
