package com.lorvirix;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.lorvirix.ui.LanguageSetupActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import mockwebserver3.MockResponse;
import mockwebserver3.MockWebServer;
import mockwebserver3.RecordedRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowDisplayManager;

import unnamed.Category2;
import unnamed.CrashHandler;
import unnamed.TranslationBackendRegistry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The program's start: the Application, then MainActivity with the capture service bound. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Robolectric gives each test a new Application, but androidx keeps the first one in its shared
     * view-model factory; the activity's view models must see this test's Application.
     */
    @Before
    public void freshViewModelFactory() throws Exception {
        Field instance = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void firstStartShowsWelcomeAndLeadsToLanguageSetup() {
        Launch.bindCaptureService();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.serviceBound);
        assertNotNull(activity.captureService);
        assertEquals(View.VISIBLE, activity.onboardingContainer.getVisibility());
        assertEquals(View.VISIBLE, activity.pageWelcome.getVisibility());
        assertEquals(View.GONE, activity.pageNotif.getVisibility());

        activity.findViewById(R.id.btnWelcomeNext).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LanguageSetupActivity.class.getName(), next.getComponent().getClassName());
    }

    /** A.1: the process start registers the backends, writes the session marker and installs the crash handler. */
    @Test
    public void bootstrapRegistersBackendsMarkerAndCrashHandler() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences("lorvirix_prefs", Context.MODE_PRIVATE);
        for (int i = 0; i < 50 && !prefs.contains("session_on_pid"); i++) {
            Thread.sleep(20);
        }
        assertEquals(android.os.Process.myPid(), prefs.getInt("session_on_pid", 0));
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        assertEquals(java.util.Arrays.asList("ptcloud", "lingva"), TranslationBackendRegistry.serviceOrder);
        assertNotNull(TranslationBackendRegistry.getBackend("lingva"));
    }

    /** A.1, migration: a start that finds a legacy service key stores it as a service instance and registers it. */
    @Test
    public void startMigratesLegacyServiceKey() {
        LorviRixApplication app = (LorviRixApplication) RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences("lorvirix_prefs", Context.MODE_PRIVATE);
        prefs.edit().remove("online_service_instances").remove("online_instances_migrated")
                .putString("deepl_api_key", "legacy-key").putBoolean("deepl_enabled", true).commit();
        app.onCreate();

        assertTrue(prefs.getBoolean("online_instances_migrated", false));
        assertTrue(prefs.getString("online_service_instances", "").contains("\"id\":\"deepl\""));
        assertEquals(java.util.Arrays.asList("ptcloud", "deepl", "lingva"), TranslationBackendRegistry.serviceOrder);
        assertNotNull(TranslationBackendRegistry.getBackend("deepl"));
    }

    /** A.2, onboarding: with the language set up, the notification page asks; once granted, the accessibility page follows. */
    @Test
    public void notificationPageGrantLeadsToAccessibilityPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        installLanguage(app);
        Launch.bindCaptureService();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertEquals(View.VISIBLE, activity.pageNotif.getVisibility());

        activity.findViewById(R.id.btnGrantNotifications).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", request.intent.getAction());
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        controller.pause();
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{Manifest.permission.POST_NOTIFICATIONS})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{0}));
        controller.resume();

        assertEquals(View.GONE, activity.pageNotif.getVisibility());
        assertEquals(View.VISIBLE, activity.pageA11y.getVisibility());
    }

    /** A.2: with setup complete the home screen shows its tabs; settings toggles, swap exchanges the languages. */
    @Test
    public void homeScreenTabsAndSwapLanguages() throws Exception {
        completeOnboarding();
        ShadowDisplayManager.addDisplay("w400dp-h300dp");
        MainActivity activity = startMain();

        // A second screen: the tabs, starting on SETTINGS while no accessibility capture runs yet.
        assertEquals(View.GONE, activity.onboardingContainer.getVisibility());
        assertEquals(View.VISIBLE, activity.bottomBar.getVisibility());
        assertEquals(View.VISIBLE, activity.settingsPane.getVisibility());
        assertEquals(View.GONE, activity.translatePane.getVisibility());

        activity.findViewById(R.id.btnSettings).performClick();
        assertEquals(View.VISIBLE, activity.translatePane.getVisibility());
        assertEquals(View.GONE, activity.settingsPane.getVisibility());

        activity.sendBroadcast(new Intent("com.lorvirix.ACTION_ADD_CUSTOM_REGION").setPackage(activity.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.regionsPane.getVisibility());

        activity.findViewById(R.id.btnSwapLanguages).performClick();
        SharedPreferences prefs = activity.getSharedPreferences("lorvirix_prefs", Context.MODE_PRIVATE);
        assertEquals("en", prefs.getString("source_lang", null));
        assertEquals("ja", prefs.getString("target_lang", null));
    }

    /**
     * A.3: text typed on the home screen is sent to the configured translation service (an
     * OpenAI-compatible one at its custom base URL) and its translation shows in the result fragment.
     */
    @Test
    public void typedTextIsTranslatedIntoTheResultFragment() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse.Builder().code(200).addHeader("Content-Type", "application/json")
                    .body("{\"choices\":[{\"message\":{\"role\":\"assistant\",\"content\":\"Good morning\"}}]}").build());
            View results = typeOnHome(server, "おはよう");

            RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
            assertEquals("/v1/chat/completions", request.getUrl().encodedPath());
            assertEquals("Bearer test-key", request.getHeaders().get("Authorization"));
            assertTrue(request.getBody().utf8().contains("おはよう"));
            assertTrue(waitShown(results, "Good morning"));
            assertTrue(shows(results, "おはよう"));
        }
    }

    /**
     * A.3, fallback: the online service answers 500 and goes into cooldown; the on-device engine
     * answers instead and the result says why.
     */
    @Test
    public void typedTextWhoseServiceFailsFallsBackWithCooldownNote() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse.Builder().code(500).body("{}").build());
            View results = typeOnHome(server, "おはよう");

            assertNotNull(server.takeRequest(10, TimeUnit.SECONDS));
            assertTrue(waitShown(results, "The service is busy. Try again in"));
        }
    }

    /** A.3, translate on demand: with auto-translate off the typed text is shown and no service is asked yet. */
    @Test
    public void typedTextWithAutoTranslateOffWaitsForDemand() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            RuntimeEnvironment.getApplication().getSharedPreferences("lorvirix_prefs", Context.MODE_PRIVATE).edit()
                    .putBoolean("auto_translate", false).commit();
            View results = typeOnHome(server, "おはよう");

            assertTrue(waitShown(results, "おはよう"));
            assertNull(server.takeRequest(1, TimeUnit.SECONDS));
        }
    }

    /** The home screen, set up and on its TRANSLATE tab, with the text typed and sent; gives the result fragment's view. */
    static View typeOnHome(MockWebServer server, String text) throws Exception {
        server.start();
        restartWithCustomService(server.url("/v1").toString());
        completeOnboarding();
        ShadowDisplayManager.addDisplay("w400dp-h300dp");
        MainActivity activity = startMain();
        activity.findViewById(R.id.btnSettings).performClick();
        activity.etInput.setText(text);
        activity.etInput.onEditorAction(EditorInfo.IME_ACTION_GO);
        return activity.getResultFragment().getView();
    }

    static boolean waitShown(View view, String text) throws InterruptedException {
        for (int i = 0; i < 100 && !shows(view, text); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shows(view, text);
    }

    /**
     * A.1 → A.2: the session marker of an earlier process of this boot, ended by the system for low
     * memory, is matched with its exit record at start; the home screen then explains the kill.
     */
    @Test
    public void sessionCutShortByLowMemoryShowsKillNotice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences("lorvirix_prefs", Context.MODE_PRIVATE);
        for (int i = 0; i < 50 && !prefs.contains("session_on_pid"); i++) {
            Thread.sleep(20);
        }
        Settings.Global.putInt(app.getContentResolver(), "boot_count", 7);
        prefs.edit().putInt("session_on_boot", 7).putInt("session_on_pid", 4321).putLong("session_on_process_start", 1L).commit();
        shadowOf(app.getSystemService(ActivityManager.class)).addApplicationExitInfo(
                ShadowActivityManager.ApplicationExitInfoBuilder.newBuilder().setPid(4321)
                        .setProcessName(Application.getProcessName()).setReason(ApplicationExitInfo.REASON_LOW_MEMORY).build());
        ((LorviRixApplication) app).onCreate();
        completeOnboarding();
        MainActivity activity = startMain();

        View root = activity.getWindow().getDecorView();
        assertTrue(shows(root, activity.getString(R.string.kill_notice_title)));
        assertTrue(shows(root, activity.getString(R.string.kill_notice_body_memory)));
    }

    /** The stored service list holds one custom OpenAI-compatible service with its key; the process starts again with it. */
    static void restartWithCustomService(String baseUrl) {
        LorviRixApplication app = (LorviRixApplication) RuntimeEnvironment.getApplication();
        app.getSharedPreferences("lorvirix_prefs", Context.MODE_PRIVATE).edit()
                .putString("online_service_instances", "[{\"id\":\"custom-llm\",\"backend\":\"OPENAI\",\"enabled\":true,"
                        + "\"model\":\"test-model\",\"preset\":\"CUSTOM\",\"customUrl\":\"" + baseUrl + "\"}]")
                .putString("svc_api_key_custom-llm", "test-key").commit();
        app.onCreate();
    }

    /** Whether a shown text view under the view holds the text. */
    static boolean shows(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Setup as a finished onboarding leaves it: source pack installed, target chosen, notifications and accessibility on. */
    static void completeOnboarding() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        installLanguage(app);
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Settings.Secure.putString(app.getContentResolver(), "enabled_accessibility_services",
                app.getPackageName() + "/" + LorviRixAccessibilityService.class.getName());
    }

    /** The source language's pack installed and the target chosen, as the language setup leaves them. */
    static void installLanguage(Application app) throws Exception {
        File pack = new File(new File(app.getNoBackupFilesDir(), "langpacks"), Category2.JA.langPack().id);
        pack.mkdirs();
        new FileOutputStream(new File(pack, "pack.db")).close();
        app.getSharedPreferences("lorvirix_prefs", Context.MODE_PRIVATE).edit()
                .putString("source_lang", "ja").putString("target_lang", "en").commit();
    }

    static MainActivity startMain() {
        Launch.bindCaptureService();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
