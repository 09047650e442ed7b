package com.lorvirix;

import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import com.lorvirix.ui.TranslationServicesActivity;

import mockwebserver3.Dispatcher;
import mockwebserver3.MockResponse;
import mockwebserver3.MockWebServer;
import mockwebserver3.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import unnamed.AppSettings;
import unnamed.TranslationInput;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Part E.46: the on-device LLM rows of the translation services screen. */
@RunWith(RobolectricTestRunner.class)
public class LocalLlmTest {
    @After
    public void forgetCatalog() throws Exception {
        java.lang.reflect.Field kept = unnamed.PackDownloader.class.getDeclaredField("catalog");
        kept.setAccessible(true);
        kept.set(null, null);
    }

    // E.46: a tap on the Qwen row downloads its model from the catalog and switches it on; switching it off can delete it.
    @Test
    public void llmRowDownloadsEnablesAndDeletesItsModel() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        try (MockWebServer server = catalog("qwen_mnn")) {
            AppSettings settings = new AppSettings(app);
            TranslationServicesActivity screen = Robolectric.buildActivity(TranslationServicesActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            View row = screen.binder.rowQwen;
            TranslationInput qwen = unnamed.JsonConfig.getBackend("qwen_mnn");
            row.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The test's network counts as metered: the download is confirmed first.
            ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            TranslationTest.idleUntil(() -> screen.binder.isDownloaded(qwen) && settings.prefs.getBoolean("qwen_mnn_enabled", false));
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(screen.binder.isDownloaded(qwen));
            assertTrue(((android.widget.CompoundButton) row.findViewById(R.id.switchOfflineToggle)).isChecked());

            // A tap on the switched-on model asks whether to keep it; deleting it switches it off.
            row.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            androidx.appcompat.app.AlertDialog ask = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
            ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(screen.binder.isDownloaded(qwen));
            assertFalse(settings.prefs.getBoolean("qwen_mnn_enabled", true));
            assertFalse(((android.widget.CompoundButton) row.findViewById(R.id.switchOfflineToggle)).isChecked());
        }
    }

    // E.45: a tap on the HY-MT row asks for the model's licence; agreed to, the model downloads, is switched on, and
    // can be deleted.
    @Test
    public void hymtRowAsksTheLicenceThenDownloadsEnablesAndDeletes() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        try (MockWebServer server = catalog("engine-hunyuan-mt1-5-1-8b-mnn")) {
            AppSettings settings = new AppSettings(app);
            TranslationServicesActivity screen = Robolectric.buildActivity(TranslationServicesActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            View row = screen.binder.rowHyMt;
            assertTrue(StartTest.shows(row, app.getString(R.string.hymt_display_name)));
            row.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Agreeing to the licence records it and goes on to the metered-network confirmation.
            AnkiAudioTest.findText(screen.getWindow().getDecorView(), app.getString(R.string.hymt_legal_agree)).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(settings.prefs.getBoolean("hymt_legal_accepted", false));
            ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            TranslationTest.idleUntil(() -> settings.prefs.getBoolean("hymt_enabled", false));
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(((android.widget.CompoundButton) row.findViewById(R.id.switchOfflineToggle)).isChecked());

            row.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(unnamed.HunyuanMtModelEngine.VARIANT_4.isInstalled(app));
            assertFalse(((android.widget.CompoundButton) row.findViewById(R.id.switchOfflineToggle)).isChecked());
        }
    }

    /**
     * A local catalog offering the model [id] (a zip of one file), with room and memory for it; the test's network
     * counts as metered.
     */
    static MockWebServer catalog(String id) throws Exception {
        java.io.ByteArrayOutputStream zip = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(zip)) {
            out.putNextEntry(new java.util.zip.ZipEntry("llm.mnn"));
            out.write(new byte[]{4, 5, 6});
            out.closeEntry();
        }
        byte[] model = zip.toByteArray();
        Context app = RuntimeEnvironment.getApplication();
        MockWebServer server = new MockWebServer();
        String sha = unnamed.ModelDownloadSource.sha256(LanguageSetupTest.write(model));
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                try {
                    return request.getUrl().encodedPath().equals("/catalog.json")
                            ? new MockResponse.Builder().code(200).body(new org.json.JSONObject().put("packs", new org.json.JSONObject()
                            .put(id, new org.json.JSONObject().put("url", server.url("/model.zip").toString())
                                    .put("sha256", sha).put("size", model.length))).toString()).build()
                            : new MockResponse.Builder().code(200).body(new okio.Buffer().write(model)).build();
                } catch (Exception e) {
                    return new MockResponse.Builder().code(500).build();
                }
            }
        });
        server.start();
        new AppSettings(app).prefs.edit().putString("langpack_base_url", server.url("/").toString()).commit();
        ShadowStatFs.registerStats(app.getNoBackupFilesDir(), 1_000_000, 1_000_000, 1_000_000);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 8_000_000_000L;
        memory.availMem = 6_000_000_000L;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        return server;
    }
}
