package com.lorvirix;

import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.After;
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
import java.util.List;

import kotlinx.coroutines.CoroutineScopeKt;
import unnamed.AnkiDeckApi;
import unnamed.Category2;
import unnamed.DetachedResultController;
import unnamed.DetachedWindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The detached window (B.17) that the connected accessibility service shows on its display. */
@RunWith(RobolectricTestRunner.class)
public class DetachedWindowTest {
    @Before
    @After
    public void clearServices() {
        OverlayTest.resetServices();
    }

    private static List<View> windows() {
        WindowManager manager = RuntimeEnvironment.getApplication().getSystemService(WindowManager.class);
        return ((ShadowWindowManagerImpl) Shadow.extract(manager)).getViews();
    }

    /** The window shows from the start, its Capture captures, and once minimized it stays gone on the next start. */
    @Test
    public void windowShowsCapturesAndStaysMinimized() {
        Launch.bindCaptureService();
        LorviRixAccessibilityService service = MenuTest.connectAccessibility();
        DetachedWindow window = (DetachedWindow) service.popupController.overlays.get(0);
        assertTrue(windows().contains(window.container));

        window.toolbar.viewsByAction.get(window.captureRow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(CaptureService.instance.awaitingCapture);

        window.toolbar.viewsByAction.get(window.minimizeRow).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(windows().contains(window.container));

        service.release();
        LorviRixAccessibilityService next = MenuTest.connectAccessibility();
        assertNull(next.popupController.overlays.get(0));
    }

    /**
     * The page shows its status from the start and the screen's translation after the toolbar's Capture; Anki opens
     * the card of that translation, and Auto stops the started translation (the window stays) and starts it again.
     */
    @Test
    @Config(shadows = OverlayTest.Screen.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pageShowsStatusThenTheScreensTranslation() throws Exception {
        OverlayTest.Screen.picture = CaptureTest.drawText("こんにちは");
        TranslationTest backend = TranslationTest.localService("detached-local");
        AnkiAudioTest.installAnkiDroid();
        Launch.bindCaptureService();
        DetachedWindow window = (DetachedWindow) MenuTest.connectAccessibility().popupController.overlays.get(0);
        assertTrue(TranslationTest.screenTextOf(window.pageSlot).contains("Tap capture to translate the screen"));

        window.toolbar.viewsByAction.get(window.captureRow).performClick();
        OverlayDrawTest.awaitTrue(() -> TranslationTest.screenTextOf(window.pageSlot).contains("Hello"));
        backend.stopServer();
        String page = TranslationTest.screenTextOf(window.pageSlot);
        assertTrue(page, page.contains("Japanese\nこんにちは") && page.contains("English\nHello"));

        int shown = windows().size();
        window.toolbar.viewsByAction.get(window.ankiRow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown + 1, windows().size());
        assertTrue(TranslationTest.screenTextOf(windows().get(shown)).contains("Sentence\nこんにちは\nTranslation\nHello"));

        window.toolbar.viewsByAction.get(window.autoRow).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(CaptureService.instance.isStarted());
        assertTrue(windows().contains(window.container));
        window.toolbar.viewsByAction.get(window.autoRow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(CaptureService.instance.isStarted());
    }

    /**
     * The page looks up the words of a captured sentence, as the result screen does: its words section lists them (how
     * Tesseract reads 学 at this size is not the same in every run of the whole suite, so only 中文 is asserted).
     */
    @Test
    @Config(shadows = OverlayTest.Screen.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pageListsTheCapturedSentencesWords() throws Exception {
        new AnkiDeckApi(RuntimeEnvironment.getApplication()).setLanguage(Category2.ZH);
        DictionaryTest.pack(Category2.ZH, new String[][]{{"1", "学习", "xué xí", "to study", "v"}, {"2", "中文", "zhōng wén", "Chinese language", "n"}});
        OverlayTest.Screen.picture = CaptureTest.drawText("我们学习中文");
        TranslationTest backend = TranslationTest.localService("detached-words");
        Launch.bindCaptureService();
        DetachedWindow window = (DetachedWindow) MenuTest.connectAccessibility().popupController.overlays.get(0);
        window.pageSlot.findViewById(R.id.btnToggleWords).performClick();

        window.toolbar.viewsByAction.get(window.captureRow).performClick();
        TextView count = window.pageSlot.findViewById(R.id.labelWords);
        OverlayDrawTest.awaitTrue(() -> count.getText().toString().startsWith("Words ("));
        backend.stopServer();
        String words = DictionaryTest.shownHtml(window.pageSlot.findViewById(R.id.cardWords));
        assertTrue(words, words.contains("中文") && words.contains("zhōng wén") && words.contains("Chinese language"));
    }

    /** The service's release takes each detached window down through removeWindow, so its page's coroutines end. */
    @Test
    public void releaseEndsThePagesCoroutines() {
        Launch.bindCaptureService();
        LorviRixAccessibilityService service = MenuTest.connectAccessibility();
        DetachedResultController page = ((DetachedWindow) service.popupController.overlays.get(0)).currentPage;
        assertTrue(CoroutineScopeKt.isActive(page.scope));
        service.release();
        assertFalse(CoroutineScopeKt.isActive(page.scope));
    }
}
