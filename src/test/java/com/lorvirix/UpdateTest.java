package com.lorvirix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.Signature;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import mockwebserver3.MockResponse;
import mockwebserver3.MockWebServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowStatFs;

import unnamed.AnkiDeckApi;

/** The app's own update (N.74): the release offered at start, downloaded and handed to the installer. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    @Before
    public void freshState() throws Exception {
        new HubTest().freshState();
    }

    /** Accepting the offer downloads the APK into cache/updates, checks it and commits it in an installer session. */
    @Test
    public void acceptedUpdateIsDownloadedCheckedAndInstalled() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        byte[] apk = new byte[300_000];
        new Random(7).nextBytes(apk);
        File target = new File(new File(app.getCacheDir(), "updates"), "update-4.2.0.apk");
        // The device: free space in the cache, leave to install packages, and the APK as the package parser reads it.
        ShadowStatFs.registerStats(app.getCacheDir(), 200_000, 200_000, 200_000);
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.setCanRequestPackageInstalls(true);
        Signature[] key = {new Signature("0a1b2c")};
        pm.getInternalMutablePackageInfo(app.getPackageName()).signatures = key;
        PackageInfo archive = new PackageInfo();
        archive.packageName = app.getPackageName();
        archive.signatures = key;
        pm.setPackageArchiveInfo(target.getAbsolutePath(), archive);
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse.Builder()
                    .body("{\"version\":\"4.2.0\",\"url\":\"update-4.2.0.apk\",\"size\":" + apk.length + "}").build());
            server.enqueue(new MockResponse.Builder().body(new okio.Buffer().write(apk)).build());
            server.start();
            StartTest.completeOnboarding();
            new AnkiDeckApi(app).prefs.edit().putString("update_base_url", server.url("/updates").toString()).commit();
            StartTest.startMain();
            HistoryTest.await(() -> ShadowDialog.getLatestDialog() != null);
            PackageInstaller installer = app.getPackageManager().getPackageInstaller();
            boolean[] committed = {false};
            installer.registerSessionCallback(new PackageInstaller.SessionCallback() {
                @Override public void onCreated(int id) {}
                @Override public void onBadgingChanged(int id) {}
                @Override public void onActiveChanged(int id, boolean active) {}
                @Override public void onProgressChanged(int id, float progress) {}
                @Override public void onFinished(int id, boolean success) { committed[0] = success; }
            }, new Handler(Looper.getMainLooper()));
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            HistoryTest.await(() -> committed[0]);

            server.takeRequest(5, TimeUnit.SECONDS);
            assertEquals("/updates/update-4.2.0.apk", server.takeRequest(5, TimeUnit.SECONDS).getTarget());
            assertArrayEquals(apk, Files.readAllBytes(target.toPath()));
            PackageInstaller.SessionInfo session = installer.getAllSessions().get(0);
            assertEquals(app.getPackageName(), session.getAppPackageName());
            assertTrue(committed[0]);
        }
    }
}
