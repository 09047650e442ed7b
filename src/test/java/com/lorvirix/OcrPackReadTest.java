package com.lorvirix;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.lorvirix.ui.CaptureOverlaySettingsActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import unnamed.LocalPack;
import unnamed.MeikiEngineCache;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Part F.50: a capture reads with the engine of the OCR pack chosen for the language. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OcrPackReadTest {
    @Before
    public void clearServices() {
        OverlayTest.resetServices();
    }

    // F.50: with the installed Meiki pack chosen on the capture-overlay settings, the home capture reads through its engine.
    @Test
    @Config(shadows = OverlayTest.Screen.class)
    public void captureReadsWithTheChosenPacksEngine() throws Exception {
        MeikiEngineCache.sessions.clear();
        File dir = new LocalPack("meiki-ja").dir(RuntimeEnvironment.getApplication());
        dir.mkdirs();
        Files.write(new File(dir, "model.mnn").toPath(), new byte[]{1, 2, 3});
        new unnamed.AppSettings(RuntimeEnvironment.getApplication()).prefs.edit().putString("source_lang", "ja").commit();
        Activity settings = Robolectric.buildActivity(CaptureOverlaySettingsActivity.class).setup().get();
        TranslationTest.rowWithText(settings.getWindow().getDecorView(), "meiki-ja").performClick();

        OverlayTest.Screen.picture = CaptureTest.drawText("こんにちは");
        TranslationTest backend = TranslationTest.localService("pack-local");
        Robolectric.buildService(LorviRixAccessibilityService.class).create().get().onServiceConnected();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.btnTranslate.performClick();
        View pane = activity.getResultFragment().getView();
        OverlayDrawTest.awaitTrue(() -> StartTest.shows(pane, "Hello"));
        backend.stopServer();
        assertTrue(StartTest.shows(pane, "こんにちは"));
        assertTrue(MeikiEngineCache.sessions.containsKey("meiki-ja"));
    }
}
