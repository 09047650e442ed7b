package com.lorvirix;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.lorvirix.camera.CameraActivity;
import com.lorvirix.imageimport.ImageImportActivity;
import com.lorvirix.ui.AppearanceSettingsActivity;
import com.lorvirix.ui.CaptureOverlaySettingsActivity;
import com.lorvirix.ui.DictionaryLookupActivity;
import com.lorvirix.ui.HotkeysSettingsActivity;
import com.lorvirix.ui.KeepRunningActivity;
import com.lorvirix.ui.LanguageSetupActivity;
import com.lorvirix.ui.TtsVoiceActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import mockwebserver3.MockResponse;
import mockwebserver3.MockWebServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import unnamed.AnkiDeckApi;
import unnamed.CaptureLifecycleHelper;
import unnamed.Category2;
import unnamed.Collapsible;
import unnamed.LanguageNames;
import unnamed.LanguageProfiles;
import unnamed.LocalPack;
import unnamed.OcrModelManager;
import unnamed.RangeSliderView;
import unnamed.SettingsStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings hub's rows (A.4) and the settings screens they lead to. */
@RunWith(RobolectricTestRunner.class)
public class HubTest {
    @Before
    public void freshState() throws Exception {
        OverlayTest.resetServices();
        Field instance = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    static MainActivity openHub() {
        MainActivity activity = StartTest.startMain();
        activity.findViewById(R.id.btnSettings).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static Intent clickAndNext(MainActivity activity, int row) {
        activity.findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A.4: "Translate to" opens the language setup for the target; the row's summary follows a changed target. */
    @Test
    public void targetRowOpensLanguageSetupAndItsSummaryFollowsTheTarget() throws Exception {
        MainActivity activity = openHub();
        Intent setup = clickAndNext(activity, R.id.rowTargetLang);
        assertEquals(LanguageSetupActivity.class.getName(), setup.getComponent().getClassName());
        assertEquals("target", setup.getStringExtra("mode"));

        activity.getSharedPreferences("lorvirix_prefs", Context.MODE_PRIVATE).edit().putString("target_lang", "de").commit();
        String german = LanguageNames.displayName("de", "de", Locale.forLanguageTag("de"));
        TextView value = activity.findViewById(R.id.tvTargetLangValue);
        HistoryTest.await(() -> german.equals(value.getText().toString()));
        assertEquals(german, value.getText().toString());
    }

    /** A.4: the tools and support rows open their screens; the debug section's row shares the app logs. */
    @Test
    public void toolAndSupportRowsOpenTheirScreensAndLogsAreShared() throws Exception {
        MainActivity activity = openHub();
        assertEquals(CameraActivity.class.getName(), clickAndNext(activity, R.id.rowToolCamera).getComponent().getClassName());
        assertEquals(ImageImportActivity.class.getName(), clickAndNext(activity, R.id.rowToolImageImport).getComponent().getClassName());
        assertEquals(DictionaryLookupActivity.class.getName(), clickAndNext(activity, R.id.rowToolDictionary).getComponent().getClassName());
        assertEquals(KeepRunningActivity.class.getName(), clickAndNext(activity, R.id.rowKeepRunning).getComponent().getClassName());

        File logs = new File(activity.getFilesDir(), "logs");
        logs.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(logs, "app.log"))) {
            out.write("capture started".getBytes("UTF-8"));
        }
        Intent chooser = clickAndNext(activity, R.id.rowExportLogs);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.getString(R.string.settings_debug_export_logs_subject), send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("capture started"));
    }

    /** M.71: with every step already taken, the keep-running screen says so instead of "not available". */
    @Test
    public void keepRunningWithEverythingSetSaysSo() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        Settings.Secure.putString(app.getContentResolver(), "enabled_accessibility_services",
                app.getPackageName() + "/" + LorviRixAccessibilityService.class.getName());
        Robolectric.setupService(LorviRixAccessibilityService.class).onServiceConnected();
        new AnkiDeckApi(app).prefs.edit().putBoolean("quick_tile_added", true).commit();
        Intent open = clickAndNext(openHub(), R.id.rowKeepRunning);

        KeepRunningActivity screen = Robolectric.buildActivity(KeepRunningActivity.class, open).setup().get();
        assertEquals(0, screen.items.getChildCount());
        assertEquals(View.VISIBLE, screen.empty.getVisibility());
        assertEquals(screen.getString(R.string.keep_running_all_set), screen.empty.getText().toString());
    }

    /**
     * M.73: opened from image import for Japanese, the capture-overlay screen lists the Japanese packs (not the
     * source language's) and keeps the choice for image import.
     */
    @Test
    public void captureOverlayOpenedForImportListsThatLanguagesPacks() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        new AnkiDeckApi(app).prefs.edit().putString("source_lang", "en").commit();
        Collapsible japanese = LanguageProfiles.getProfile(Category2.JA).getPacks().get(0);
        for (Object name : japanese.getNames()) {
            File dir = new LocalPack((String) name).dir(app);
            dir.mkdirs();
            new FileOutputStream(new File(dir, "model.bin")).close();
        }
        assertTrue(OcrModelManager.compatiblePacks(app, Category2.EN).isEmpty());
        Intent open = CaptureLifecycleHelper.createOverlaySettingsIntent(app, Category2.JA, null, SettingsStore.IMPORT);

        CaptureOverlaySettingsActivity screen = Robolectric.buildActivity(CaptureOverlaySettingsActivity.class, open).setup().get();
        assertFalse(screen.ocrModelsContainer.getChildCount() == 0);
        screen.ocrModelsContainer.getChildAt(0).performClick();
        AnkiDeckApi settings = new AnkiDeckApi(app);
        assertEquals(japanese.getNames().iterator().next(), settings.importOcrBackendToken(Category2.JA));
        assertEquals(null, settings.selectedPackName(Category2.JA, SettingsStore.GLOBAL));
    }

    /** N.74: at start a due check asks the update index; a newer release is offered on the home screen. */
    @Test
    public void startCheckOffersNewerRelease() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse.Builder().body("{\"version\":\"4.2.0\",\"url\":\"update-4.2.0.apk\"}").build());
            server.start();
            StartTest.completeOnboarding();
            new AnkiDeckApi(RuntimeEnvironment.getApplication()).prefs.edit()
                    .putString("update_base_url", server.url("/updates").toString()).commit();
            StartTest.startMain();
            HistoryTest.await(() -> ShadowDialog.getLatestDialog() != null);

            assertEquals("/updates/latest.json", server.takeRequest(5, TimeUnit.SECONDS).getTarget());
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals("4.2.0", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        }
    }

    /** M.69: the hotkeys screen's add-tile row is titled and tappable until the tile is added; an added tile shows at once. */
    @Test
    public void hotkeysAddTileRowIsTitledAndTappable() throws Exception {
        Intent open = clickAndNext(openHub(), R.id.rowConfigHotkeys);
        HotkeysSettingsActivity screen = Robolectric.buildActivity(HotkeysSettingsActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, screen.quickTileCard.getVisibility());
        assertEquals(screen.getString(R.string.quick_tile_add_row_title),
                ((TextView) screen.quickTileAddRow.findViewById(R.id.tvRowTitle)).getText().toString());
        assertTrue(screen.quickTileAddRow.hasOnClickListeners());

        OverlayTest.acceptTileRequests(screen);
        screen.quickTileAddRow.performClick();
        TextView subtitle = screen.quickTileAddRow.findViewById(R.id.tvRowSubtitle);
        String added = screen.getString(R.string.quick_tile_added_row_subtitle);
        HistoryTest.await(() -> added.equals(subtitle.getText().toString()));
        assertEquals(added, subtitle.getText().toString());
        assertFalse(screen.quickTileAddRow.isClickable());
    }

    /** A.4/M.72: a theme picked on the appearance screen shows in the hub's appearance summary while the hub is shown. */
    @Test
    public void appearanceSummaryFollowsThePickedTheme() throws Exception {
        MainActivity activity = openHub();
        Intent open = clickAndNext(activity, R.id.rowConfigAppearance);
        AppearanceSettingsActivity screen = Robolectric.buildActivity(AppearanceSettingsActivity.class, open).setup().get();
        ((ViewGroup) screen.findViewById(R.id.themeModeList)).getChildAt(2).performClick();  // rows and dividers: system, -, dark
        TextView summary = activity.findViewById(R.id.rowConfigAppearance).findViewById(R.id.hubRowSummary);
        String dark = activity.getString(R.string.pt_theme_mode_dark);
        HistoryTest.await(() -> summary.getText().toString().startsWith(dark));
        assertTrue(summary.getText().toString(), summary.getText().toString().startsWith(dark));
    }

    /** M.72: a tap near the right end of the appearance screen's text-size slider takes the range up to its top. */
    @Test
    public void appearanceSliderSetsTheResultsTextSize() {
        Intent open = clickAndNext(openHub(), R.id.rowConfigAppearance);
        AppearanceSettingsActivity screen = Robolectric.buildActivity(AppearanceSettingsActivity.class, open).setup().get();
        RangeSliderView slider = (RangeSliderView) ((ViewGroup) screen.findViewById(R.id.fontSizeSlider)).getChildAt(0);
        slider.layout(0, 0, 1000, 150);
        float x = 1000 - slider.thumbSize;
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 60, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, 60, 0));

        AnkiDeckApi settings = new AnkiDeckApi(screen);
        assertEquals(28, settings.getMaxFontSp());
        assertEquals(14, settings.getMinFontSp());
    }

    /**
     * A.4: "Game screen controls" (on at first) turns off, and asks for the accessibility service to turn on while it
     * does not run; with it running the switch is stored and shown on.
     */
    @Test
    public void gameScreenControlsNeedTheServiceAndAreStored() throws Exception {
        MainActivity activity = openHub();
        View row = activity.findViewById(R.id.rowGameScreenControls);
        row.performClick();
        assertFalse(new AnkiDeckApi(activity).isGameScreenControlsEnabled());
        row.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(new AnkiDeckApi(activity).isGameScreenControlsEnabled());

        Robolectric.setupService(LorviRixAccessibilityService.class).onServiceConnected();
        row.performClick();
        HistoryTest.await(() -> ((android.widget.CompoundButton) activity.findViewById(R.id.switchGameScreenControls)).isChecked());
        assertTrue(new AnkiDeckApi(activity).isGameScreenControlsEnabled());
        assertTrue(((android.widget.CompoundButton) activity.findViewById(R.id.switchGameScreenControls)).isChecked());
    }

    /** A.4, B.8: the hub's "Game screen controls" switch hides and shows the floating icon, and the icon's Turn Off shows in it. */
    @Test
    public void gameScreenControlsHideAndShowTheIcon() throws Exception {
        Launch.bindCaptureService();
        MainActivity activity = openHub();
        LorviRixAccessibilityService service = MenuTest.connectAccessibility();
        android.widget.CompoundButton controls = activity.findViewById(R.id.switchGameScreenControls);
        View row = activity.findViewById(R.id.rowGameScreenControls);
        assertTrue(controls.isChecked() && service.floatingButton.isAttachedToWindow());
        row.performClick();
        HistoryTest.await(() -> !controls.isChecked());
        assertNull(service.floatingButton);
        row.performClick();
        HistoryTest.await(controls::isChecked);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controls.isChecked() && service.floatingButton.isAttachedToWindow());

        service.floatingButton.performClick();
        service.overlayView.exitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        QuickMenuTest.overlayButton("Turn Off").performClick();
        HistoryTest.await(() -> !controls.isChecked());
        assertNull(service.floatingButton);
        assertFalse(controls.isChecked());
    }

    /** I.55/A.4: with no voice picked the Text to speech row reads "engine · Default"; a voice picked on the voice screen shows instead. */
    @Test
    public void ttsRowShowsDefaultUntilAVoiceIsPicked() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        exampleTtsEngine();
        TextView summary = openHub().findViewById(R.id.rowConfigTts).findViewById(R.id.hubRowSummary);
        AnkiAudioTest.waitFor(() -> ResultScreenTest.startSpeechEngine() != null && summary.getText().toString().contains("·"));
        assertEquals("Example TTS · " + app.getString(R.string.tts_voice_default), summary.getText().toString());

        AnkiAudioTest.tapDeviceVoice("ja").findViewById(R.id.btnSave).performClick();
        TextView picked = openHub().findViewById(R.id.rowConfigTts).findViewById(R.id.hubRowSummary);
        AnkiAudioTest.waitFor(() -> picked.getText().toString().contains("·"));
        assertEquals("Example TTS · ja-jp-x-test", picked.getText().toString());
    }

    /** A.4, I.55: back on the open hub from the voice screen, the Text to speech row shows the voice picked there. */
    @Test
    public void ttsRowShowsThePickedVoiceBackOnTheOpenHub() throws Exception {
        exampleTtsEngine();
        Launch.bindCaptureService();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        home.get().findViewById(R.id.btnSettings).performClick();
        TextView summary = home.get().findViewById(R.id.rowConfigTts).findViewById(R.id.hubRowSummary);
        AnkiAudioTest.waitFor(() -> ResultScreenTest.startSpeechEngine() != null && summary.getText().toString().contains("·"));
        assertEquals(TtsVoiceActivity.class.getName(), clickAndNext(home.get(), R.id.rowConfigTts).getComponent().getClassName());
        home.pause().stop();

        AnkiAudioTest.tapDeviceVoice("ja").findViewById(R.id.btnSave).performClick();
        home.restart().start().resume();
        AnkiAudioTest.waitFor(() -> summary.getText().toString().endsWith("ja-jp-x-test"));
        assertEquals("Example TTS · ja-jp-x-test", summary.getText().toString());
    }

    /**
     * A.4, E.47: the Translation services row leaves out the Custom service, Gemini and DeepL, set up and switched off on
     * the services screen, and the on-device models not set up; ML Kit shows under on-device.
     */
    @Test
    public void servicesRowLeavesOutSwitchedOffAndNotSetUpServices() throws Exception {
        TranslationTest custom = TranslationTest.localService("custom-off");
        Intent gemini = new Intent(RuntimeEnvironment.getApplication(), com.lorvirix.ui.LlmBackendSettingsActivity.class)
                .putExtra("instance_id", "gemini-1").putExtra("service_type", "GEMINI");
        com.lorvirix.ui.LlmBackendSettingsActivity geminiScreen = Robolectric.buildActivity(com.lorvirix.ui.LlmBackendSettingsActivity.class, gemini).setup().get();
        geminiScreen.etApiKey.setText("gm-key");
        geminiScreen.btnSave.performClick();
        Intent deepL = new Intent(RuntimeEnvironment.getApplication(), com.lorvirix.ui.DeepLSettingsActivity.class).putExtra("instance_id", "deepl");
        android.app.Activity deepLScreen = Robolectric.buildActivity(com.lorvirix.ui.DeepLSettingsActivity.class, deepL).setup().get();
        ((android.widget.EditText) deepLScreen.findViewById(R.id.etDeeplKey)).setText("key-123:fx");
        deepLScreen.findViewById(R.id.btnSave).performClick();
        android.app.Activity services = Robolectric.buildActivity(com.lorvirix.ui.TranslationServicesActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RoutingTest.switchOfRow(services.getWindow().getDecorView(), "Gemini").performClick();
        RoutingTest.switchOfRow(services.getWindow().getDecorView(), "DeepL").performClick();
        RoutingTest.switchOfRow(services.getWindow().getDecorView(), "Custom").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        custom.stopServer();
        TextView summary = openHub().findViewById(R.id.rowConfigTranslationServices).findViewById(R.id.hubRowSummary);
        assertEquals("Lingva+0 · ML Kit+0", summary.getText().toString().replaceAll("\\s+", " ").trim());
    }

    /** The device's text-to-speech engine, installed and set as the default one, named "Example TTS", with one Japanese voice. */
    static void exampleTtsEngine() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ServiceInfo engine = new ServiceInfo();
        engine.packageName = "com.example.tts";
        engine.name = "com.example.tts.Engine";
        engine.nonLocalizedLabel = "Example TTS";
        shadowOf(app.getPackageManager()).addOrUpdateService(engine);
        IntentFilter filter = new IntentFilter(TextToSpeech.Engine.INTENT_ACTION_TTS_SERVICE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForService(new ComponentName(engine.packageName, engine.name), filter);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.TTS_DEFAULT_SYNTH, engine.packageName);
        AnkiAudioTest.dropSpeechEngine();
        ShadowTextToSpeech.addLanguageAvailability(Locale.JAPANESE);
        ShadowTextToSpeech.addVoice(new Voice("ja-jp-x-test", Locale.JAPAN, Voice.QUALITY_HIGH, Voice.LATENCY_NORMAL, false, Collections.emptySet()));
        new AnkiDeckApi(app).prefs.edit().putString("source_lang", "ja").commit();
    }
}
