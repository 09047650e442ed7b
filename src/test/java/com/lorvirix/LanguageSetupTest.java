package com.lorvirix;

import android.app.Activity;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.lorvirix.ui.LanguageSetupActivity;

import mockwebserver3.Dispatcher;
import mockwebserver3.MockResponse;
import mockwebserver3.MockWebServer;
import mockwebserver3.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppSettings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Part G.51/G.52: choosing languages on the setup screen, with packs from a catalog on a local server. */
@RunWith(RobolectricTestRunner.class)
public class LanguageSetupTest {
    MockWebServer server;
    /** The catalog's packs by id, and the files it points at by path. */
    final JSONObject packs = new JSONObject();
    final java.util.Map<String, byte[]> files = new java.util.HashMap<>();

    @Before
    public void start() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getUrl().encodedPath();
                if (path.equals("/catalog.json")) {
                    return new MockResponse.Builder().code(200).body("{\"catalogVersion\":1,\"packs\":" + packs + "}").build();
                }
                byte[] body = files.get(path);
                return body == null ? new MockResponse.Builder().code(404).build()
                        : new MockResponse.Builder().code(200).body(new okio.Buffer().write(body)).build();
            }
        });
        server.start();
        new AppSettings(RuntimeEnvironment.getApplication()).prefs.edit()
                .putString("langpack_base_url", server.url("/").toString()).commit();
        Launch.bindCaptureService();
    }

    @After
    public void stop() throws Exception {
        server.close();
        // The catalog client keeps the catalog it read for the process.
        java.lang.reflect.Field catalog = unnamed.PackDownloader.class.getDeclaredField("catalog");
        catalog.setAccessible(true);
        catalog.set(null, null);
    }

    static Activity open(String mode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LanguageSetupActivity.class).putExtra("mode", mode);
        Activity screen = Robolectric.buildActivity(LanguageSetupActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** The catalog offers the Spanish pack (one word), and the pack is not installed; gives the pack's folder. */
    private java.io.File serveSpanishPack() throws Exception {
        DictionaryTest.pack(unnamed.Category2.ES, new String[][]{{"1", "comer", "", "to eat", "verb"}});
        java.io.File dir = unnamed.SuspendHelper.packDir(RuntimeEnvironment.getApplication(), unnamed.Category2.ES);
        java.io.ByteArrayOutputStream zip = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(zip)) {
            out.putNextEntry(new java.util.zip.ZipEntry("dict.sqlite"));
            out.write(java.nio.file.Files.readAllBytes(new java.io.File(dir, "dict.sqlite").toPath()));
            out.closeEntry();
        }
        unnamed.FileDeleter.delete(dir);
        String id = unnamed.Category2.ES.langPack().id;
        files.put("/" + id + ".zip", zip.toByteArray());
        packs.put(id, new JSONObject().put("display", "Spanish").put("size", zip.size())
                .put("url", server.url("/" + id + ".zip").toString())
                .put("sha256", unnamed.ModelDownloadSource.sha256(write(zip.toByteArray()))));
        return dir;
    }

    // G.51: a source language whose pack is not installed: the pack comes from the catalog, and the language is chosen.
    @Test
    public void sourceLanguageWithoutItsPackIsDownloadedAndChosen() throws Exception {
        java.io.File dir = serveSpanishPack();
        Activity screen = open("source");
        TranslationTest.rowWithText(screen.getWindow().getDecorView(), "Spanish").performClick();
        TranslationTest.idleUntil(screen::isFinishing);
        assertTrue(screen.isFinishing());
        assertTrue(new java.io.File(dir, "dict.sqlite").isFile());
        org.junit.Assert.assertEquals("es", new AppSettings(screen).prefs.getString("source_lang", null));
    }

    // G.51: a catalog request answered with a page that is no catalog (a network's sign-in page): the pick fails, and the
    // next pick asks the server again, which now sends the catalog: the pack comes, and the language is chosen.
    @Test
    public void catalogReplyThatIsNoCatalogIsAskedForAgain() throws Exception {
        Dispatcher catalog = server.getDispatcher();
        int[] signInPages = {1};
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                if (request.getUrl().encodedPath().equals("/catalog.json") && signInPages[0]-- > 0) {
                    return new MockResponse.Builder().code(200).body("<html><body>Sign in to the network</body></html>").build();
                }
                return catalog.dispatch(request);
            }
        });
        java.io.File dir = serveSpanishPack();
        Activity screen = open("source");
        TranslationTest.rowWithText(screen.getWindow().getDecorView(), "Spanish").performClick();
        TranslationTest.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ShadowDialog.getLatestDialog().dismiss();
        assertFalse(screen.isFinishing());

        TranslationTest.rowWithText(screen.getWindow().getDecorView(), "Spanish").performClick();
        TranslationTest.idleUntil(screen::isFinishing);
        assertTrue(screen.isFinishing());
        assertTrue(new java.io.File(dir, "dict.sqlite").isFile());
        org.junit.Assert.assertEquals("es", new AppSettings(screen).prefs.getString("source_lang", null));
    }

    static java.io.File write(byte[] bytes) throws java.io.IOException {
        java.io.File file = java.io.File.createTempFile("pack", ".zip");
        java.nio.file.Files.write(file.toPath(), bytes);
        return file;
    }

    // G.52: a target pack whose download fails its SHA-256 is refused: the error shows and the target stays unset.
    @Test
    public void packFailingItsChecksumIsRefused() throws Exception {
        files.put("/target-fr.zip", "not the pack".getBytes());
        packs.put("target-fr", new JSONObject().put("display", "French").put("size", 12)
                .put("url", server.url("/target-fr.zip").toString()).put("sha256", "00".repeat(32)));
        Activity screen = open("target");
        TranslationTest.rowWithText(screen.getWindow().getDecorView(), "French").performClick();
        TranslationTest.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        android.app.Dialog error = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(error), error instanceof AlertDialog && error.isShowing());
        String message = String.valueOf(((TextView) error.findViewById(android.R.id.message)).getText());
        assertTrue(message, message.contains("SHA-256"));
        assertFalse(new AppSettings(screen).prefs.contains("target_lang"));
        assertFalse(screen.isFinishing());
    }
}
