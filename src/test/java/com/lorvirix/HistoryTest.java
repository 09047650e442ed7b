package com.lorvirix;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;

import com.lorvirix.imageimport.ImageImportActivity;
import com.lorvirix.ui.TranslationHistoryActivity;
import com.lorvirix.ui.TranslationResultActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import unnamed.AnkiDeckApi;
import unnamed.CaptureLifecycleHelper;
import unnamed.TranslationImageStore;
import unnamed.TranslationRecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The translation history (L.68): entries reopened, capture images kept. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    @Before
    public void freshState() throws Exception {
        OverlayTest.resetServices();
        Field instance = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        // The history store keeps its helper for the process; each test has a fresh Application and data folder.
        Field helper = unnamed.EntriesDatabase.class.getDeclaredField("helper");
        helper.setAccessible(true);
        helper.set(null, null);
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /** The history screen as the hub's History row opens it. */
    static TranslationHistoryActivity openHistory() {
        MainActivity main = StartTest.startMain();
        main.findViewById(R.id.btnSettings).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.rowToolHistory).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(TranslationHistoryActivity.class, open).setup().get();
    }

    /** L.68: an entry reopened from the history shows the translation saved with it (no service is asked). */
    @Test
    public void reopenedEntryShowsItsSavedTranslation() throws Exception {
        Launch.bindCaptureService();
        CaptureService.instance.recorder().recordTranslation(TranslationRecorder.newCaptureId(), "猫が好きです", "I like cats",
                null, CaptureLifecycleHelper.findLanguageByTag("ja"), "en", "manual", null, null);
        TranslationHistoryActivity history = openHistory();
        await(() -> history.sections.getChildCount() > 0);
        history.sections.findViewById(R.id.historyRowContent).performClick();

        Intent reopen = shadowOf(history).getNextStartedActivity();
        TranslationResultActivity result = Robolectric.buildActivity(TranslationResultActivity.class, reopen).setup().get();
        View shown = result.getResultFragment().getView();
        assertTrue(StartTest.waitShown(shown, "I like cats"));
        assertTrue(StartTest.shows(shown, "猫が好きです"));
    }

    /**
     * A live line read again with more text (no game named, as the live session records it) keeps its history entry,
     * which then shows the longer text and its translation.
     */
    @Test
    public void liveLineReadLongerUpdatesItsEntry() throws Exception {
        Launch.bindCaptureService();
        TranslationRecorder recorder = CaptureService.instance.recorder();
        Rect line = new Rect(10, 10, 400, 60);
        long before = ((Number) unnamed.EntriesDatabase.changeCounter.getValue()).longValue();
        recorder.recordAutoTranslation("猫が好きです", "I like cats", line, CaptureLifecycleHelper.findLanguageByTag("ja"), "en", null);
        await(() -> ((Number) unnamed.EntriesDatabase.changeCounter.getValue()).longValue() > before);
        recorder.recordAutoTranslation("猫が好きですね", "I like cats, you know", line, CaptureLifecycleHelper.findLanguageByTag("ja"), "en", null);

        TranslationHistoryActivity history = openHistory();
        await(() -> StartTest.shows(history.sections, "猫が好きですね"));
        assertTrue(StartTest.shows(history.sections, "I like cats, you know"));
    }

    /** A line of the live session, recorded as a new entry, is listed in the history on a live session card. */
    @Test
    public void liveLineIsListedOnALiveCard() throws Exception {
        Launch.bindCaptureService();
        CaptureService.instance.recorder().recordAutoTranslation("猫が好きです", "I like cats", new Rect(10, 10, 400, 60),
                CaptureLifecycleHelper.findLanguageByTag("ja"), "en", null);

        TranslationHistoryActivity history = openHistory();
        await(() -> StartTest.shows(history.sections, "猫が好きです"));
        assertTrue(history.sections.findViewById(R.id.liveHeader) != null);
    }

    /** Hiding the translations and showing them again while scrolled down the list leaves the list where it was. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void hidingAndShowingTranslationsKeepsTheScroll() throws Exception {
        Launch.bindCaptureService();
        for (int i = 0; i < 20; i++) {
            CaptureService.instance.recorder().recordTranslation(TranslationRecorder.newCaptureId(), "猫が好きです " + i,
                    "I like cats, and the cat " + i + " likes me back", null, CaptureLifecycleHelper.findLanguageByTag("ja"), "en", "manual", null, null);
        }
        TranslationHistoryActivity history = openHistory();
        await(() -> history.sections.findViewById(R.id.historyRowContent) != null);
        shadowOf(Looper.getMainLooper()).idle();
        NestedScrollView scroll = history.findViewById(R.id.historyScroll);
        scroll.scrollTo(0, history.sections.getTop() + 10);
        shadowOf(Looper.getMainLooper()).idle();
        int scrolled = scroll.getScrollY();
        assertTrue(scrolled > history.sections.getTop());

        View hide = history.findViewById(R.id.rowHideTranslationsToggle);
        hide.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        hide.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(scrolled, scroll.getScrollY());
    }

    /** L.68, "Save capture images": a held-hotkey capture keeps its picture, and its history card reopens it. */
    @Test
    @Config(shadows = OverlayTest.Screen.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void captureImageIsKeptAndItsCardReopensIt() throws Exception {
        OverlayTest.Screen.picture = CaptureTest.drawText("こんにちは");
        TranslationTest backend = TranslationTest.localService("history-local");
        new AnkiDeckApi(RuntimeEnvironment.getApplication()).prefs.edit().putBoolean("capture_image_history_enabled", true).commit();
        LorviRixAccessibilityService service = HoldTest.connectWithHotkey(KeyEvent.KEYCODE_BUTTON_L1);
        service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_L1));
        File images = TranslationImageStore.getImageDir(RuntimeEnvironment.getApplication());
        await(() -> images.list() != null && images.list().length > 0);
        service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BUTTON_L1));
        backend.stopServer();

        TranslationHistoryActivity history = openHistory();
        await(() -> history.sections.findViewById(R.id.captureHeader) != null);
        history.sections.findViewById(R.id.captureHeader).performClick();
        Intent reopen = shadowOf(history).getNextStartedActivity();
        assertEquals(ImageImportActivity.class.getName(), reopen.getComponent().getClassName());
        assertTrue(new File(reopen.getStringExtra("import_reopen_path")).isFile());
    }
}
