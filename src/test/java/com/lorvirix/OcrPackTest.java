package com.lorvirix;

import android.app.Activity;
import com.lorvirix.ui.CaptureOverlaySettingsActivity;
import mockwebserver3.Dispatcher;
import mockwebserver3.MockResponse;
import mockwebserver3.MockWebServer;
import mockwebserver3.RecordedRequest;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.AnkiDeckApi;
import unnamed.Category2;
import unnamed.Collapsible;
import unnamed.LanguageProfiles;
import unnamed.LocalPack;
import unnamed.SettingsStore;
import static org.junit.Assert.assertEquals;

/** Part F.50: OCR packs from a catalog on a local server. */
@RunWith(RobolectricTestRunner.class)
public class OcrPackTest {
    // F.50: the screen that finds a chosen pack missing opens the capture-overlay settings naming it: the pack is fetched and chosen.
    @Test
    public void missingPackIsFetchedAndChosen() throws Exception {
        java.io.ByteArrayOutputStream zip = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(zip)) {
            out.putNextEntry(new java.util.zip.ZipEntry("rec.mnn"));
            out.write(new byte[]{1, 2, 3});
            out.closeEntry();
        }
        byte[] body = zip.toByteArray();
        try (MockWebServer server = new MockWebServer()) {
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    try {
                        return request.getUrl().encodedPath().equals("/catalog.json")
                                ? new MockResponse.Builder().code(200).body("{\"catalogVersion\":1,\"packs\":{\"paddle-rec-cjk\":" + new JSONObject()
                                .put("display", "CJK").put("size", body.length).put("url", server.url("/rec.zip").toString())
                                .put("sha256", unnamed.ModelDownloadSource.sha256(LanguageSetupTest.write(body))) + "}}").build()
                                : new MockResponse.Builder().code(200).body(new okio.Buffer().write(body)).build();
                    } catch (Exception e) {
                        return new MockResponse.Builder().code(500).build();
                    }
                }
            });
            server.start();
            new unnamed.AppSettings(RuntimeEnvironment.getApplication()).prefs.edit()
                    .putString("langpack_base_url", server.url("/").toString()).commit();
            org.robolectric.shadows.ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getNoBackupFilesDir(), 100_000, 100_000, 100_000);
            Collapsible pack = LanguageProfiles.getProfile(Category2.JA).getPacks().get(1);
            Activity screen = Robolectric.buildActivity(CaptureOverlaySettingsActivity.class, unnamed.CaptureLifecycleHelper.createOverlaySettingsIntent(
                    RuntimeEnvironment.getApplication(), Category2.JA, unnamed.OcrDownloadKeys.keyFor(pack), SettingsStore.IMPORT)).setup().get();
            AnkiDeckApi settings = new AnkiDeckApi(screen);
            TranslationTest.idleUntil(() -> "paddle-rec-cjk".equals(settings.selectedPackName(Category2.JA, SettingsStore.IMPORT)));
            assertEquals("paddle-rec-cjk", settings.selectedPackName(Category2.JA, SettingsStore.IMPORT));
            assertEquals(true, new LocalPack("paddle-rec-cjk").isReady(screen));
            org.junit.Assert.assertNotNull(TranslationTest.rowWithText(screen.getWindow().getDecorView(), "paddle-rec-cjk"));
        } finally {
            java.lang.reflect.Field catalog = unnamed.PackDownloader.class.getDeclaredField("catalog");
            catalog.setAccessible(true);
            catalog.set(null, null);
        }
    }
}
