package com.lorvirix;

import android.app.Application;
import android.app.PendingIntent;
import android.app.StatusBarManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.hardware.HardwareBuffer;
import android.os.Looper;
import android.service.quicksettings.IQSService;
import android.service.quicksettings.Tile;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.android.internal.statusbar.IAddTileResultCallback;
import com.android.internal.statusbar.IStatusBarService;
import com.lorvirix.imageimport.ImageImportActivity;
import com.lorvirix.processtext.ProcessTextActivity;
import com.lorvirix.ui.KeepRunningActivity;
import com.lorvirix.ui.LlmBackendSettingsActivity;
import com.lorvirix.ui.TranslationResultActivity;

import java.io.File;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import mockwebserver3.Dispatcher;
import mockwebserver3.MockResponse;
import mockwebserver3.MockWebServer;
import mockwebserver3.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNativeBitmap;
import org.robolectric.util.ReflectionHelpers;

import unnamed.AnkiDeckApi;
import unnamed.Category2;
import unnamed.FloatingIconMenu;
import unnamed.LiveRegion;
import unnamed.TileAccessHelper;
import unnamed.TranslationPanel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The accessibility service and the overlay, from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class OverlayTest {
    @After
    public void tearDown() {
        // The no-backup files outlive a test under Robolectric: the pack set up for the home screen goes.
        File packs = new File(RuntimeEnvironment.getApplication().getNoBackupFilesDir(), "langpacks");
        File[] installed = packs.listFiles();
        for (int i = 0; installed != null && i < installed.length; i++) {
            for (File file : installed[i].listFiles()) {
                file.delete();
            }
            installed[i].delete();
        }
        clearServices();
    }

    /** The services' running instances are static: none is left from another test (here or in another class). */
    @Before
    public void clearServices() {
        resetServices();
    }

    static void resetServices() {
        CaptureService.instance = null;
        CaptureService.INSTANCE = null;
        CaptureService.companion = null;
        LorviRixAccessibilityService.instance = null;
        LorviRixAccessibilityService.INSTANCE = null;
        LorviRixAccessibilityService.isRunning = false;
        // Fades left by a service destroyed at the end of another test would remove that test's windows here.
        unnamed.OverlayFadeManager.pendingViews.clear();
    }

    /** Android creates the accessibility service and calls onServiceConnected once the user enables it. */
    private static ServiceController<LorviRixAccessibilityService> connectAccessibility() {
        ServiceController<LorviRixAccessibilityService> controller =
                Robolectric.buildService(LorviRixAccessibilityService.class).create();
        controller.get().onServiceConnected();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** B.7: the connected service is the running instance, counts as enabled, and its broadcasts reach MainActivity. (Its keys: SettingsTest.) */
    @Test
    public void accessibilityServiceConnectsAndReachesMainActivity() {
        Launch.bindCaptureService();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LorviRixAccessibilityService service = connectAccessibility().get();

        assertSame(service, LorviRixAccessibilityService.instance);
        assertTrue(LorviRixAccessibilityService.isRunning);
        assertNotNull(service.popupController.displayListener);
        assertTrue(TileAccessHelper.isAccessibilityEnabled(activity));

        service.sendBroadcastFiltered("com.lorvirix.ACTION_ADD_CUSTOM_REGION");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.regionsPane.getVisibility());

        service.onDestroy();
        assertNull(LorviRixAccessibilityService.instance);
    }

    /** B.8: the service shows the floating icon; a tap opens the quick menu, whose live button starts capture and whose exit, once turning off is confirmed, hides the icon. */
    @Test
    public void floatingIconMenuStartsLiveAndHidesIcon() {
        Launch.bindCaptureService();
        LorviRixAccessibilityService service = connectAccessibility().get();
        assertTrue(service.floatingButton.isAttachedToWindow());

        service.floatingButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FloatingIconMenu menu = service.overlayView;
        assertTrue(menu.isAttachedToWindow());
        menu.liveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(menu.isAttachedToWindow());
        assertNotNull(CaptureService.instance.overlayTracker);
        assertTrue(CaptureService.instance.isAwaitingCapture());

        service.floatingButton.performClick();
        service.overlayView.exitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        QuickMenuTest.overlayButton("Turn Off").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(service.floatingButton);
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("lorvirix_prefs", 0).getBoolean("show_overlay_icon", true));
    }

    /**
     * The screen under the accessibility service: Robolectric's screenshot buffer holds no pixels (Bitmap.wrapHardwareBuffer
     * gives null), so the service's screenshot shows the picture set here.
     */
    @Implements(value = Bitmap.class, minSdk = 26, isInAndroidSdk = false, callNativeMethodsByDefault = true)
    public static class Screen extends ShadowNativeBitmap {
        static Bitmap picture;

        @Implementation
        protected static Bitmap wrapHardwareBuffer(HardwareBuffer buffer, ColorSpace colorSpace) {
            return picture;
        }
    }

    /**
     * B.8 and C.22: the capture button of the floating icon's menu has the service capture its region of the screen; the
     * result screen it opens shows the region's text and its translation, and a tap on a word of its words list opens the
     * word's lookup (C.24).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = Screen.class)
    public void captureButtonOpensResultAndWordLookup() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new AnkiDeckApi(app).setLanguage(Category2.ZH);
        DictionaryTest.pack(Category2.ZH, new String[][]{{"1", "学习", "xué xí", "to study", "v"}, {"2", "中文", "zhōng wén", "Chinese language", "n"}});
        TranslationTest backend = TranslationTest.localService("icon-local");
        TranslationTest.WORDS.put("学习", "study");
        Screen.picture = CaptureTest.drawText("上面", "我学习中文");
        CaptureService.instance.setDisplayStyle(0, new LiveRegion("Lower half", 0.5f, 1.0f, 0.0f, 1.0f, "lower"));
        LorviRixAccessibilityService service = connectAccessibility().get();
        service.floatingButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        service.overlayView.captureButton.performClick();
        Intent started = resultScreenStarted();
        TranslationResultActivity result = Robolectric.buildActivity(TranslationResultActivity.class, started).setup().get();
        TranslationPanel cards = result.resultFragment().content.cardsController;
        for (int i = 0; i < 300 && !cards.translationText.getText().toString().equals("study"); i++) DictionaryTest.settle();
        backend.stopServer();
        TranslationTest.WORDS.remove("学习");
        String original = cards.originalText.getText().toString();
        assertTrue(original, original.contains("学习") && !original.contains("上面"));
        assertEquals("study", cards.translationText.getText().toString());

        result.findViewById(R.id.btnToggleWords).performClick();
        String words = DictionaryTest.shownHtml(result.findViewById(R.id.cardWords));
        assertTrue(words, words.contains("xué xí") && words.contains("to study"));
        java.util.regex.Matcher card = java.util.regex.Pattern.compile("id=\\\\\"(k\\d+)").matcher(words);
        assertTrue(card.find());
        android.webkit.WebView page = DictionaryTest.find(result.findViewById(R.id.cardWords), android.webkit.WebView.class);
        ((unnamed.JsBridge) shadowOf(page).getJavascriptInterface("PTBridge")).onAction(card.group(1), "open");
        for (int i = 0; i < 10; i++) DictionaryTest.settle();
        androidx.fragment.app.DialogFragment sheet = (androidx.fragment.app.DialogFragment)
                result.getSupportFragmentManager().findFragmentByTag("WordDetailBottomSheet");
        assertEquals("学习", ((TextView) sheet.requireDialog().findViewById(R.id.tvDetailHeadword)).getText().toString());
        String detail = DictionaryTest.shownHtml(sheet.requireDialog().getWindow().getDecorView());
        assertTrue(detail, detail.contains("xué xí") && detail.contains("to study"));
    }

    /** The result screen the service started once its screenshot was taken. */
    static Intent resultScreenStarted() {
        Intent started = null;
        for (int i = 0; i < 200 && started == null; i++) {
            DictionaryTest.settle();
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(TranslationResultActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(new File(started.getStringExtra("extra_screenshot_path")).exists());
        return started;
    }

    /** B.8: a rectangle dragged on the menu is the region the service captures and hands to the result screen. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = Screen.class)
    public void drawnRegionIsCaptured() {
        Launch.bindCaptureService();
        Screen.picture = CaptureTest.drawText("上面", "下面");
        LorviRixAccessibilityService service = connectAccessibility().get();
        service.floatingButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LiveRegion drawn = new LiveRegion("", 0.5f, 1.0f, 0.25f, 1.0f, "drawn");
        service.overlayView.getOnRegionSelected().invoke(drawn);
        Intent started = resultScreenStarted();
        assertEquals(0.25f, started.getFloatExtra("extra_left_frac", 0f), 0f);
        assertSame(drawn, CaptureService.instance.currentRegion);
        assertNull(service.overlayView);
    }

    /** B.9, C.22: a rectangle dragged over a blank part of the screen opens the result screen, which names that rectangle as where no text was found. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = Screen.class)
    public void drawnRegionOverBlankNamesItInTheNoTextMessage() {
        Launch.bindCaptureService();
        Screen.picture = CaptureTest.drawText("上面");
        LorviRixAccessibilityService service = connectAccessibility().get();
        service.floatingButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        service.overlayView.getOnRegionSelected().invoke(new LiveRegion("", 0.6f, 1.0f, 0.0f, 1.0f, "drawn"));
        TranslationResultActivity result = Robolectric.buildActivity(TranslationResultActivity.class, resultScreenStarted()).setup().get();
        View root = result.getWindow().getDecorView();
        for (int i = 0; i < 300 && !StartTest.shows(root, "text found ("); i++) DictionaryTest.settle();
        assertTrue(TranslationTest.screenText(result), StartTest.shows(root, "text found (Drawn Region)"));
    }

    /** B.12: the text read from a captured picture shows in the result sheet's cards, the original and then its translation. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void resultSheetShowsOriginalAndTranslation() throws Exception {
        TranslationTest backend = TranslationTest.localService("sheet-local");
        ImageImportActivity activity = ImageImportTest.share("sheet.png", "こんにちは");
        TranslationPanel cards = activity.controller.viewer.overlay.resultCards;
        for (int i = 0; i < 300 && !cards.translationText.getText().toString().equals("Hello"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        backend.stopServer();
        assertTrue(cards.originalText.getText().toString(), cards.originalText.getText().toString().contains("こんにちは"));
        assertEquals("Hello", cards.translationText.getText().toString());
    }

    /** B.20: the tile shows whether capture runs; a tap opens TileActivateActivity, which starts the capture service. */
    @Test
    public void quickSettingsTileStartsCapture() {
        Application app = RuntimeEnvironment.getApplication();
        LorviRixTileService tile = Robolectric.buildService(LorviRixTileService.class).create().get();
        tile.onStartListening();
        assertEquals(Tile.STATE_INACTIVE, tile.getQsTile().getState());
        assertEquals(app.getString(R.string.tile_label), tile.getQsTile().getLabel());

        // The system's quick settings host, bound to the tile on a device, receives the activity to start.
        final PendingIntent[] collapsed = new PendingIntent[1];
        Object host = Proxy.newProxyInstance(OverlayTest.class.getClassLoader(), new Class<?>[]{IQSService.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("startActivity")) {
                        collapsed[0] = (PendingIntent) args[1];
                    }
                    return null;
                });
        ReflectionHelpers.setField(tile, "mService", host);
        tile.onClick();
        Intent opened = shadowOf(collapsed[0]).getSavedIntent();
        assertEquals(TileActivateActivity.class.getName(), opened.getComponent().getClassName());

        TileActivateActivity activity = Robolectric.buildActivity(TileActivateActivity.class, opened).setup().get();
        activity.onWindowFocusChanged(true);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(CaptureService.class.getName(), started.getComponent().getClassName());
        assertEquals("com.lorvirix.action.PLAIN_START", started.getAction());
        assertTrue(activity.isFinishing());
    }

    /** Tile rules: ACTIVE while capture runs, "quick_tile_added" follows add/remove, the activity starts capture once on its fallback. */
    @Test
    public void tileStateAddedFlagAndFallbackStart() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<CaptureService> capture = Robolectric.buildService(CaptureService.class).create();
        LorviRixTileService tile = Robolectric.buildService(LorviRixTileService.class).create().get();
        tile.onStartListening();
        assertEquals(Tile.STATE_ACTIVE, tile.getQsTile().getState());
        capture.destroy();

        tile.onTileAdded();
        assertTrue(app.getSharedPreferences("lorvirix_prefs", 0).getBoolean("quick_tile_added", false));
        tile.onTileRemoved();
        assertFalse(app.getSharedPreferences("lorvirix_prefs", 0).getBoolean("quick_tile_added", true));

        TileActivateActivity activity = Robolectric.buildActivity(TileActivateActivity.class).create().get();
        assertNull(shadowOf(app).getNextStartedService());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("com.lorvirix.action.PLAIN_START", shadowOf(app).getNextStartedService().getAction());
        activity.onWindowFocusChanged(true);
        assertNull(shadowOf(app).getNextStartedService());
    }

    /** Accessibility rules: enabled from the system's list when not connected, keys pass on without a listener, gamepad keys count. */
    @Test
    public void accessibilityEnabledListAndKeyRouting() {
        Application app = RuntimeEnvironment.getApplication();
        assertFalse(TileAccessHelper.isAccessibilityEnabled(app));
        android.provider.Settings.Secure.putString(app.getContentResolver(), "enabled_accessibility_services",
                "other.app/.Service:com.lorvirix/.LorviRixAccessibilityService");
        assertTrue(TileAccessHelper.isAccessibilityEnabled(app));

        LorviRixAccessibilityService service = connectAccessibility().get();
        KeyEvent button = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_A);
        assertFalse(service.onKeyEvent(button));
        assertTrue(TileAccessHelper.isGameControllerEvent(button));
        assertFalse(TileAccessHelper.isGameControllerEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
    }

    /** C.23: a question asked in the result's ask section, with no LLM set up, opens the LLM settings. */
    @Test
    public void askWithoutLlmOpensLlmSettings() {
        Launch.bindCaptureService();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        EditText question = activity.findViewById(R.id.etAskQuestion);
        question.setText("What does this mean?");
        activity.findViewById(R.id.btnAskSend).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LlmBackendSettingsActivity.class.getName(), opened.getComponent().getClassName());
    }

    /** C.23: with an OpenAI-compatible service set up, a question about the translated sentence gets the LLM's answer. */
    @Test
    public void askAboutSentenceShowsLlmAnswer() throws Exception {
        List<String> asked = new ArrayList<>();
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String body = request.getBody().utf8();
                synchronized (asked) { asked.add(body); }
                String answer = body.contains("What does this mean?") ? "It is a greeting." : "Good morning";
                return new MockResponse.Builder().code(200).addHeader("Content-Type", "application/json")
                        .body("{\"choices\":[{\"message\":{\"role\":\"assistant\",\"content\":\"" + answer + "\"}}]}").build();
            }
        });
        try {
            server.start();
            // The user adds an OpenAI-compatible service (base URL and key) on its settings screen.
            Intent add = new Intent(RuntimeEnvironment.getApplication(), LlmBackendSettingsActivity.class)
                    .putExtra("instance_id", "ask-llm").putExtra("service_type", "OPENAI").putExtra("openai_preset", "CUSTOM");
            LlmBackendSettingsActivity screen = Robolectric.buildActivity(LlmBackendSettingsActivity.class, add).setup().get();
            ((EditText) screen.findViewById(R.id.etBaseUrl)).setText(server.url("/v1").toString());
            screen.etApiKey.setText("sk-test");
            screen.btnSave.performClick();
            StartTest.completeOnboarding();
            MainActivity activity = StartTest.startMain();
            activity.etInput.setText("おはよう");
            activity.etInput.onEditorAction(EditorInfo.IME_ACTION_GO);
            View results = activity.getResultFragment().getView();
            assertTrue(StartTest.waitShown(results, "Good morning"));
            ((EditText) results.findViewById(R.id.etAskQuestion)).setText("What does this mean?");
            results.findViewById(R.id.btnAskSend).performClick();
            assertTrue(StartTest.waitShown(results, "It is a greeting."));
            assertTrue(asked.get(asked.size() - 1).contains("What does this mean?\\n\\nThe sentence (Japanese"));
        } finally {
            server.close();
        }
    }

    /** B.21: text selected in another app and sent to "Translate" (PROCESS_TEXT) shows its translation in the panel. */
    @Test
    public void processTextSelectionIsTranslated() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse.Builder().code(200).addHeader("Content-Type", "application/json")
                .body("{\"choices\":[{\"message\":{\"role\":\"assistant\",\"content\":\"Good evening\"}}]}").build());
        try {
            server.start();
            Intent add = new Intent(RuntimeEnvironment.getApplication(), LlmBackendSettingsActivity.class)
                    .putExtra("instance_id", "pt-llm").putExtra("service_type", "OPENAI").putExtra("openai_preset", "CUSTOM");
            LlmBackendSettingsActivity screen = Robolectric.buildActivity(LlmBackendSettingsActivity.class, add).setup().get();
            ((EditText) screen.findViewById(R.id.etBaseUrl)).setText(server.url("/v1").toString());
            screen.etApiKey.setText("sk-test");
            screen.btnSave.performClick();
            StartTest.installLanguage(RuntimeEnvironment.getApplication());

            Intent selection = new Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain")
                    .putExtra(Intent.EXTRA_PROCESS_TEXT, "こんばんは");
            ProcessTextActivity activity = Robolectric.buildActivity(ProcessTextActivity.class, selection).setup().get();
            assertTrue(StartTest.waitShown(activity.panel, "Good evening"));
            assertTrue(server.takeRequest().getBody().utf8().contains("こんばんは"));
        } finally {
            server.close();
        }
    }

    /** The system's status bar host, which shows the add-tile dialog on a device: the user accepts (2, TILE_ADDED); the tile asked for is kept. */
    static ComponentName[] acceptTileRequests(android.content.Context context) {
        final ComponentName[] requested = new ComponentName[1];
        Object statusBar = Proxy.newProxyInstance(OverlayTest.class.getClassLoader(), new Class<?>[]{IStatusBarService.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("requestAddTile")) {
                        requested[0] = (ComponentName) args[0];
                        ((IAddTileResultCallback) args[4]).onTileRequest(2);
                    }
                    return null;
                });
        ReflectionHelpers.setField(context.getSystemService(StatusBarManager.class), "mService", statusBar);
        return requested;
    }

    /** B.20, the add request: Keep Running's tile row asks the system to add the tile; once added, the row goes. */
    @Test
    public void keepRunningAddsTheTile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        KeepRunningActivity activity = Robolectric.buildActivity(KeepRunningActivity.class).setup().get();
        ComponentName[] requested = acceptTileRequests(activity);
        View row = null;
        for (int i = 0; i < activity.items.getChildCount(); i++) {
            View item = activity.items.getChildAt(i).findViewById(R.id.rowKeepRunningItem);
            if (((TextView) item.findViewById(R.id.tvRowTitle)).getText().toString().equals(activity.getString(R.string.keep_running_tile_title))) {
                row = item;
            }
        }
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(LorviRixTileService.class.getName(), requested[0].getClassName());
        assertTrue(app.getSharedPreferences("lorvirix_prefs", 0).getBoolean("quick_tile_added", false));
        for (int i = 0; i < activity.items.getChildCount(); i++) {
            TextView title = activity.items.getChildAt(i).findViewById(R.id.tvRowTitle);
            assertFalse(title.getText().toString().equals(activity.getString(R.string.keep_running_tile_title)));
        }
    }
}
