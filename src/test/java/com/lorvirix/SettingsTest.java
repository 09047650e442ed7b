package com.lorvirix;

import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.lorvirix.ui.AppearanceSettingsActivity;
import com.lorvirix.ui.CaptureOverlaySettingsActivity;
import com.lorvirix.ui.HotkeysSettingsActivity;
import com.lorvirix.ui.IconGesturesSettingsActivity;
import com.lorvirix.ui.KeepRunningActivity;
import com.lorvirix.ui.TranslationHistoryActivity;
import com.lorvirix.ui.TranslationResultActivity;
import com.lorvirix.ui.TranslationServicesActivity;
import com.lorvirix.ui.TtsVoiceActivity;
import com.lorvirix.ui.YomitanSettingsActivity;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import mockwebserver3.MockResponse;
import mockwebserver3.MockWebServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplayManager;

import unnamed.AnkiDeckApi;
import unnamed.CaptureLifecycleHelper;
import unnamed.HoldActionValues;
import unnamed.TranslationRecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings hub and the settings screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /** lifecycle 2.5's AndroidViewModelFactory keeps the first Application in a static; each test has its own. */
    @Before
    public void freshViewModelFactory() throws Exception {
        Field instance = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        // The history store keeps its helper for the process; each test has a fresh Application and data folder.
        Field helper = unnamed.EntriesDatabase.class.getDeclaredField("helper");
        helper.setAccessible(true);
        helper.set(null, null);
    }

    private static MainActivity openHub() {
        Launch.bindCaptureService();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.btnSettings).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String clickAndNext(MainActivity activity, int row) {
        activity.findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void hubOpensFromSettingsButtonAndRowsOpenScreens() {
        MainActivity activity = openHub();
        assertEquals(View.VISIBLE, activity.settingsPane.getVisibility());
        assertEquals(AppearanceSettingsActivity.class.getName(), clickAndNext(activity, R.id.rowConfigAppearance));
        assertEquals(CaptureOverlaySettingsActivity.class.getName(), clickAndNext(activity, R.id.rowConfigCaptureOverlay));
        assertEquals(HotkeysSettingsActivity.class.getName(), clickAndNext(activity, R.id.rowConfigHotkeys));
        assertEquals(TranslationHistoryActivity.class.getName(), clickAndNext(activity, R.id.rowToolHistory));
        assertEquals(IconGesturesSettingsActivity.class.getName(), clickAndNext(activity, R.id.rowOverlayIcon));
        assertEquals(TranslationServicesActivity.class.getName(), clickAndNext(activity, R.id.rowConfigTranslationServices));
        assertEquals(YomitanSettingsActivity.class.getName(), clickAndNext(activity, R.id.rowConfigYomitan));
        assertEquals(TtsVoiceActivity.class.getName(), clickAndNext(activity, R.id.rowConfigTts));
    }

    /** Idles the main looper until the condition holds (the history store works on its own thread). */
    private static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void historyListsRecordedTranslationReopensAndClears() throws Exception {
        MainActivity main = openHub();
        CaptureService.instance.recorder().recordTranslation(TranslationRecorder.newCaptureId(), "猫が好きです", "I like cats",
                null, CaptureLifecycleHelper.findLanguageByTag("ja"), "en", "manual", null, null);
        main.findViewById(R.id.rowToolHistory).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        TranslationHistoryActivity history = Robolectric.buildActivity(TranslationHistoryActivity.class, open).setup().get();
        await(() -> history.sections.findViewById(R.id.tvHistorySource) != null);
        TextView source = history.sections.findViewById(R.id.tvHistorySource);
        assertEquals("猫が好きです", source.getText().toString());

        history.sections.findViewById(R.id.historyRowContent).performClick();
        Intent result = shadowOf(history).getNextStartedActivity();
        assertEquals(TranslationResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("猫が好きです", result.getStringExtra("extra_sentence_text"));
        assertEquals("I like cats", result.getStringExtra("extra_drag_sentence_translation"));

        history.findViewById(R.id.rowClearHistory).performClick();
        await(() -> history.sections.getChildCount() == 0);
        assertEquals(View.VISIBLE, history.findViewById(R.id.tvHistoryEmpty).getVisibility());
    }

    @Test
    public void appearanceKeepsChosenThemeMode() {
        AppearanceSettingsActivity first = Robolectric.buildActivity(AppearanceSettingsActivity.class).setup().get();
        ViewGroup modes = first.findViewById(R.id.themeModeList);
        modes.getChildAt(2).performClick();  // rows and dividers: system, -, dark
        shadowOf(Looper.getMainLooper()).idle();

        AppearanceSettingsActivity again = Robolectric.buildActivity(AppearanceSettingsActivity.class).setup().get();
        ViewGroup list = again.findViewById(R.id.themeModeList);
        assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.ivCheck).getVisibility());
        assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById(R.id.ivCheck).getVisibility());
    }

    @Test
    public void captureOverlayKeepsToggledSetting() {
        CaptureOverlaySettingsActivity first = Robolectric.buildActivity(CaptureOverlaySettingsActivity.class).setup().get();
        assertFalse(first.switchHideOverlays.isChecked());
        first.findViewById(R.id.rowHideOverlays).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        CaptureOverlaySettingsActivity again = Robolectric.buildActivity(CaptureOverlaySettingsActivity.class).setup().get();
        assertTrue(again.switchHideOverlays.isChecked());
    }

    @Test
    public void hotkeyRecordsKeyChordFromAccessibilityKeys() {
        LorviRixAccessibilityService service = Robolectric.setupService(LorviRixAccessibilityService.class);
        service.onServiceConnected();
        HotkeysSettingsActivity activity = Robolectric.buildActivity(HotkeysSettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.translationRow.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_L1)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));  // the key is held through the countdown

        TextView keys = activity.translationRow.findViewById(R.id.tvRowSubtitle);
        // The platform's key name (Robolectric names a key by its number).
        assertEquals(KeyEvent.keyCodeToString(KeyEvent.KEYCODE_BUTTON_L1).replace("KEYCODE_", ""), keys.getText().toString());
        assertTrue(((CompoundButton) activity.translationRow.findViewById(R.id.switchRowToggle)).isChecked());
    }

    @Test
    public void iconGestureChoiceIsKeptForTheIcon() {
        IconGesturesSettingsActivity activity = Robolectric.buildActivity(IconGesturesSettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.holdGroup.getChildAt(2).performClick();  // rows and dividers: move icon, -, pause live
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(HoldActionValues.PAUSE_LIVE, new AnkiDeckApi(activity).getGestureBindings().hold);
        assertEquals(View.VISIBLE, activity.holdGroup.getChildAt(2).findViewById(R.id.ivCheck).getVisibility());
        assertEquals(View.GONE, activity.holdGroup.getChildAt(0).findViewById(R.id.ivCheck).getVisibility());
    }

    @Test
    public void keepRunningListsBatteryStepAndOpensItsSystemScreen() {
        KeepRunningActivity activity = Robolectric.buildActivity(KeepRunningActivity.class).setup().get();
        View first = activity.items.getChildAt(0).findViewById(R.id.rowKeepRunningItem);
        assertEquals(activity.getString(R.string.keep_running_battery_title),
                ((TextView) first.findViewById(R.id.tvRowTitle)).getText().toString());
        first.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, next.getAction());
        assertEquals("package:com.lorvirix", next.getDataString());
    }

    @Test
    public void bugReportSharesTheCrashLog() throws Exception {
        // One Application per process on a device, one per test here: the handler an earlier test's Application
        // installed is dropped so that this test's Application installs its own.
        Thread.setDefaultUncaughtExceptionHandler(null);
        RuntimeEnvironment.getApplication().onCreate();
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("overlay broke");
        }, "worker");
        crashing.start();
        crashing.join();
        KeepRunningActivity activity = Robolectric.buildActivity(KeepRunningActivity.class).setup().get();
        activity.findViewById(R.id.rowReportBug).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("crash.log") && text.contains("overlay broke"));
    }

    @Test
    public void hubLinksOpenInBrowserAndLongPressCopies() {
        MainActivity activity = openHub();
        activity.findViewById(R.id.rowDiscord).performClick();
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://go.vendor.example/discord", view.getDataString());

        activity.findViewById(R.id.rowDonate).performLongClick();
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals("https://go.vendor.example/donate", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void checkForUpdatesFindsNewerReleaseOnUpdateServer() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse.Builder()
                    .body("{\"version\":\"4.1.0\",\"url\":\"update-4.1.0.apk\",\"size\":1234}").build());
            server.start();
            new AnkiDeckApi(RuntimeEnvironment.getApplication()).prefs.edit()
                    .putString("update_base_url", server.url("/updates").toString())
                    .putLong("update_last_check_ms", System.currentTimeMillis()).apply();  // no start check
            MainActivity activity = openHub();
            View row = activity.findViewById(R.id.rowCheckUpdates);
            TextView title = row.findViewById(R.id.hubRowTitle);
            row.performClick();
            String available = activity.getString(R.string.settings_support_check_updates_title_available);
            await(() -> available.equals(title.getText().toString()));

            assertEquals("/updates/latest.json", server.takeRequest(5, TimeUnit.SECONDS).getTarget());
            assertEquals(available, title.getText().toString());
            assertTrue(ShadowDialog.getLatestDialog().isShowing());  // the download it offers: UpdateTest
        }
    }

    // Rules the jobs rest on.

    @Test
    public void historySwitchedOffRecordsNothingAndSaysSo() throws Exception {
        Launch.bindCaptureService();
        TranslationHistoryActivity history = Robolectric.buildActivity(TranslationHistoryActivity.class).setup().get();
        history.findViewById(R.id.rowHistoryToggle).performClick();
        CaptureService.instance.recorder().recordTranslation(TranslationRecorder.newCaptureId(), "犬です", "A dog",
                null, CaptureLifecycleHelper.findLanguageByTag("ja"), "en", "manual", null, null);
        await(() -> history.sections.getChildCount() > 0);  // a recorded entry would show within this wait

        assertEquals(0, history.sections.getChildCount());
        assertEquals(history.getString(R.string.history_empty_off),
                ((TextView) history.findViewById(R.id.tvHistoryEmpty)).getText().toString());
        assertFalse(history.findViewById(R.id.rowCaptureImageToggle).isEnabled());
    }

    @Test
    public void updateCheckOffersOnlyNewerReleasesAndFreesTheRowAfterFailure() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse.Builder().body("{\"version\":\"v4.0.0\"}").build());
            server.enqueue(new MockResponse.Builder().code(500).build());
            server.start();
            new AnkiDeckApi(RuntimeEnvironment.getApplication()).prefs.edit()
                    .putString("update_base_url", server.url("/").toString())
                    .putLong("update_last_check_ms", System.currentTimeMillis()).apply();  // no start check
            MainActivity activity = openHub();
            View row = activity.findViewById(R.id.rowCheckUpdates);
            String idle = activity.getString(R.string.settings_support_check_updates_subtitle, "4.0.0");
            TextView summary = row.findViewById(R.id.hubRowSummary);
            for (int check = 1; check <= 2; check++) {
                row.performClick();
                assertEquals(activity.getString(R.string.settings_support_check_updates_checking), summary.getText().toString());
                int requests = check;
                await(() -> server.getRequestCount() == requests && idle.equals(summary.getText().toString()));
                assertEquals(idle, summary.getText().toString());
                assertEquals(activity.getString(R.string.settings_support_check_updates_title),
                        ((TextView) row.findViewById(R.id.hubRowTitle)).getText().toString());
                assertNull(ShadowDialog.getLatestDialog());
            }
        }
    }

    @Test
    public void keepRunningOnXiaomiListsItsScreensAndLockTipIsInformationOnly() {
        ShadowBuild.setManufacturer("Xiaomi");
        KeepRunningActivity activity = Robolectric.buildActivity(KeepRunningActivity.class).setup().get();
        View autostart = activity.items.getChildAt(0).findViewById(R.id.rowKeepRunningItem);
        View lock = activity.items.getChildAt(2).findViewById(R.id.rowKeepRunningItem);
        assertEquals(activity.getString(R.string.keep_running_xiaomi_lock_title),
                ((TextView) lock.findViewById(R.id.tvRowTitle)).getText().toString());
        assertFalse(lock.isClickable());
        assertEquals(View.GONE, lock.findViewById(R.id.ivRowIcon).getVisibility());

        autostart.performClick();
        assertEquals("com.miui.permcenter.autostart.AutoStartManagementActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void hotkeyTakesOneButtonLeavesSystemKeysAndClearsWhenSwitchedOff() {
        LorviRixAccessibilityService service = Robolectric.setupService(LorviRixAccessibilityService.class);
        service.onServiceConnected();
        HotkeysSettingsActivity activity = recordCaptureTap();

        assertFalse(service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_R1)));
        assertFalse(service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_B)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        AnkiDeckApi settings = new AnkiDeckApi(activity);
        assertEquals(String.valueOf(KeyEvent.KEYCODE_BUTTON_R1), settings.prefs.getString("hotkey_capture_tap", ""));

        activity.captureTapRow.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", settings.prefs.getString("hotkey_capture_tap", ""));
        assertEquals(activity.getString(R.string.hotkey_not_set_subtitle),
                ((TextView) activity.captureTapRow.findViewById(R.id.tvRowSubtitle)).getText().toString());
    }

    /** M.69: Ctrl held with K records Ctrl, a modifier; K, a typing key, is not taken (HotkeySetupDialogFragment). */
    @Test
    public void hotkeyWithCtrlRecordsTheModifier() {
        LorviRixAccessibilityService service = Robolectric.setupService(LorviRixAccessibilityService.class);
        service.onServiceConnected();
        HotkeysSettingsActivity activity = recordCaptureTap();

        assertTrue(service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_CTRL_LEFT)));
        assertTrue(service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_K)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(String.valueOf(KeyEvent.KEYCODE_CTRL_LEFT), new AnkiDeckApi(activity).prefs.getString("hotkey_capture_tap", ""));
    }

    /** K, a typing key, held alone starts no countdown: the recorder stays open and takes the button pressed next (HotkeySetupDialogFragment). */
    @Test
    public void hotkeyTypingKeyAloneKeepsRecording() {
        LorviRixAccessibilityService service = Robolectric.setupService(LorviRixAccessibilityService.class);
        service.onServiceConnected();
        HotkeysSettingsActivity activity = recordCaptureTap();

        assertTrue(service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_K)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_R1)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(String.valueOf(KeyEvent.KEYCODE_BUTTON_R1), new AnkiDeckApi(activity).prefs.getString("hotkey_capture_tap", ""));
    }

    @Test
    public void captureOverlayKeepsChosenCaptureDisplay() {
        int second = ShadowDisplayManager.addDisplay("w400dp-h300dp");
        CaptureOverlaySettingsActivity activity = Robolectric.buildActivity(CaptureOverlaySettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, activity.displaysContainer.getChildCount());
        activity.displaysContainer.getChildAt(1).performClick();

        assertEquals(second, new AnkiDeckApi(activity).captureDisplayId());
        assertEquals(View.VISIBLE, activity.displaysContainer.getChildAt(1).findViewById(R.id.ivCheck).getVisibility());
        assertEquals(View.INVISIBLE, activity.displaysContainer.getChildAt(0).findViewById(R.id.ivCheck).getVisibility());
    }

    /** The hotkeys screen with the capture tap row's recorder open. */
    private static HotkeysSettingsActivity recordCaptureTap() {
        HotkeysSettingsActivity activity = Robolectric.buildActivity(HotkeysSettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.captureTapRow.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
