package com.lorvirix;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ichi2.anki.provider.CardContentProvider;
import com.lorvirix.ui.AnkiPermissionActivity;
import com.lorvirix.ui.AnkiSettingsActivity;
import com.lorvirix.ui.DictionaryLookupActivity;
import com.lorvirix.ui.OnlineTtsServiceActivity;
import com.lorvirix.ui.TtsVoiceActivity;
import com.lorvirix.ui.WordAnkiReviewActivity;
import com.lorvirix.ui.YomitanDictionaryDetailActivity;
import com.lorvirix.ui.YomitanSettingsActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.Locale;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowTextToSpeech;

import mockwebserver3.MockResponse;
import mockwebserver3.MockWebServer;

import kotlinx.coroutines.sync.Mutex;

import unnamed.AnkiDeckApi;
import unnamed.CandidateEntry;
import unnamed.Category2;
import unnamed.DictionaryHelper;
import unnamed.DictionaryEntryRecord;
import unnamed.LanguageEngineRegistry;
import unnamed.LocalAudioImporter;
import unnamed.OnlineTtsConfig;
import unnamed.ReadingRepository;
import unnamed.SpeechEngineHelper;
import unnamed.TtsModelRepository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Part 9: TTS and audio, Anki, Yomitan (jobs I.55–I.59, J.60–J.63, K.64–K.67). */
@RunWith(RobolectricTestRunner.class)
public class AnkiAudioTest {
    /**
     * Process-wide state of earlier tests is dropped, as a fresh process would start without it: the device TTS
     * engine (a start may still hold its lock, waiting for an onInit Robolectric never sends) and the Japanese
     * engine and database helper (they hold an earlier Application's files directory).
     */
    @Before
    public void freshProcessState() throws Exception {
        Field engine = SpeechEngineHelper.class.getDeclaredField("engine");
        engine.setAccessible(true);
        engine.set(null, null);
        Field lock = SpeechEngineHelper.class.getDeclaredField("startLock");
        lock.setAccessible(true);
        Mutex startLock = (Mutex) lock.get(null);
        if (startLock.isLocked()) {
            startLock.unlock(null);
        }
        LanguageEngineRegistry.releaseEngines(Category2.JA);
        Field helper = DictionaryHelper.class.getDeclaredField("instance");
        helper.setAccessible(true);
        helper.set(null, null);
    }

    @Test
    public void yomitanZipImportsAndItsTermsAreLookedUp() throws Exception {
        YomitanSettingsActivity activity = importYomitanZip();
        waitFor(() -> texts(activity.sectionsContainer).contains("Test Dict"));

        DictionaryLookupActivity lookup = Robolectric.buildActivity(DictionaryLookupActivity.class).setup().get();
        ((EditText) lookup.findViewById(R.id.etSearch)).setText("猫");
        waitFor(() -> "1 entry".contentEquals(lookup.countText.getText()));
        assertEquals("猫", ((CandidateEntry) lookup.pendingEntries.get(0)).headword);
    }

    @Test
    public void wordCardFromALookupIsAddedToAnki() throws Exception {
        CardContentProvider anki = installAnkiDroid();
        new AnkiDeckApi(RuntimeEnvironment.getApplication()).setDeckId(1L);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WordAnkiReviewActivity.class)
                .putExtra("extra_word", "猫").putExtra("extra_reading", "ねこ").putExtra("extra_definition", "cat")
                .putExtra("extra_source_lang", "ja");
        Robolectric.buildActivity(WordAnkiReviewActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(sheet).contains("猫 (ねこ)"));
        findText(sheet, RuntimeEnvironment.getApplication().getString(R.string.cd_add_to_anki)).performClick();
        waitFor(() -> !anki.notes.isEmpty());

        Cursor notes = RuntimeEnvironment.getApplication().getContentResolver()
                .query(Uri.parse("content://com.ichi2.anki.flashcards/notes"), new String[]{"flds", "deck_id"}, null, null, null);
        assertTrue(notes.moveToFirst());
        assertTrue(notes.getString(0).startsWith("猫\u001fねこ"));
        assertTrue(notes.getString(0).contains("cat"));
        assertEquals(1L, notes.getLong(1));
        notes.close();
    }

    @Test
    public void ankiPermissionIsAskedThenTheWordGoesToReview() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnkiPermissionActivity.class).putExtra("extra_word", "猫");
        AnkiPermissionActivity activity = Robolectric.buildActivity(AnkiPermissionActivity.class, intent).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals("com.ichi2.anki.permission.READ_WRITE_DATABASE", request.requestedPermissions[0]);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WordAnkiReviewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("猫", next.getStringExtra("extra_word"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void ankiSettingsPickADeck() throws Exception {
        CardContentProvider anki = installAnkiDroid();
        AnkiSettingsActivity activity = Robolectric.buildActivity(AnkiSettingsActivity.class).setup().get();
        activity.rowAnkiDeck.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Default") != null);
        View row = findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Default");
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1L, activity.settings.getDeckId());
        assertEquals("Default", ((TextView) activity.rowAnkiDeck.findViewById(R.id.tvRowValue)).getText().toString());
    }

    @Test
    public void gameAudioForCardsIsTurnedOnAfterTheMicrophonePermission() {
        AnkiSettingsActivity activity = Robolectric.buildActivity(AnkiSettingsActivity.class).setup().get();
        activity.switchGameAudio.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals("android.permission.RECORD_AUDIO", request.requestedPermissions[0]);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(activity.settings.isAudioRecordingEnabled());
        assertTrue(activity.switchGameAudio.isChecked());
    }

    @Test
    public void ttsSettingsSaveAutoPlayAndVoice() throws Exception {
        ShadowTextToSpeech.addLanguageAvailability(Locale.JAPANESE);
        ShadowTextToSpeech.addVoice(new Voice("ja-jp-x-test", Locale.JAPAN, Voice.QUALITY_HIGH, Voice.LATENCY_NORMAL, false, Collections.emptySet()));
        ShadowTextToSpeech.addVoice(new Voice("en-us-x-test", Locale.US, Voice.QUALITY_HIGH, Voice.LATENCY_NORMAL, false, Collections.emptySet()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TtsVoiceActivity.class).putExtra("lang", "ja");
        TtsVoiceActivity activity = Robolectric.buildActivity(TtsVoiceActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        waitFor(() -> activity.voiceRows.getChildCount() == 3);
        activity.voiceRows.getChildAt(2).performClick();
        waitFor(() -> shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText() != null);
        assertEquals("ja-jp-x-test", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getCurrentVoice().getName());
        activity.findViewById(R.id.rowAutoPlayWords).performClick();
        activity.findViewById(R.id.btnSave).performClick();

        assertTrue(activity.prefs.preferences.getBoolean("auto_play_words", false));
        assertFalse(activity.prefs.preferences.getBoolean("auto_play_original", false));
        assertEquals("device:ja-jp-x-test", activity.prefs.prefs.getString(AnkiDeckApi.voiceKey(activity.lang), null));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void localWordAudioDatabaseIsImported() throws Exception {
        File picked = File.createTempFile("audio", ".db");
        picked.delete();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(picked, null);
        db.execSQL("CREATE TABLE entries (expression TEXT, reading TEXT, source TEXT, speaker TEXT, display TEXT, file TEXT)");
        db.execSQL("CREATE TABLE android (file TEXT, source TEXT, data BLOB)");
        db.execSQL("INSERT INTO entries VALUES ('猫', 'ねこ', 'nhk16', NULL, NULL, 'neko.mp3')");
        db.execSQL("INSERT INTO android VALUES ('neko.mp3', 'nhk16', x'494433')");
        db.close();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TtsVoiceActivity.class).putExtra("lang", "ja");
        TtsVoiceActivity activity = Robolectric.buildActivity(TtsVoiceActivity.class, intent).setup().get();
        ShadowStatFs.registerStats(activity.getNoBackupFilesDir(), 100_000, 100_000, 100_000);
        activity.recordings.container.getChildAt(0).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        waitFor(() -> texts(activity.recordings.container).contains(activity.getString(R.string.local_audio_loaded_digest)));
        assertTrue(LocalAudioImporter.INSTANCE.databaseFile(activity).isFile());
    }

    @Test
    public void onlineTtsServiceIsCheckedAgainstItsModelsAndSaved() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start(0);
        server.enqueue(new MockResponse.Builder().body("{\"data\":[{\"id\":\"tts-1\",\"object\":\"model\"}]}").addHeader("Content-Type", "application/json").build());
        OnlineTtsServiceActivity activity = Robolectric.buildActivity(OnlineTtsServiceActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etVoiceServiceUrl)).setText(server.url("/v1/audio/speech").toString());
        activity.findViewById(R.id.btnVoiceServiceSave).performClick();
        waitFor(activity::isFinishing);
        server.close();

        assertEquals("/v1/models", server.takeRequest().getUrl().encodedPath());
        OnlineTtsConfig saved = TtsModelRepository.getConfig(TtsModelRepository.getPrefs(activity));
        assertEquals(server.url("/v1/audio/speech").toString(), saved.getUrl());
        assertEquals("tts-1", saved.model.id);
    }

    /** AnkiDroid, as another app: its package and its content provider (the stand-in of stubs/). */
    static CardContentProvider installAnkiDroid() {
        ProviderInfo info = new ProviderInfo();
        info.authority = "com.ichi2.anki.flashcards";
        info.packageName = "com.ichi2.anki";
        info.name = CardContentProvider.class.getName();
        PackageInfo pkg = new PackageInfo();
        pkg.packageName = "com.ichi2.anki";
        pkg.applicationInfo = new ApplicationInfo();
        pkg.applicationInfo.packageName = "com.ichi2.anki";
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.installPackage(pkg);
        pm.addOrUpdateProvider(info);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("com.ichi2.anki.permission.READ_WRITE_DATABASE");
        return Robolectric.buildContentProvider(CardContentProvider.class).create(info).get();
    }

    static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void yomitanDictionaryDetailPicksASourceLanguage() throws Exception {
        YomitanSettingsActivity settings = importYomitanZip();
        DictionaryEntryRecord record = ReadingRepository.load(settings).dictionaries.get(0);
        Intent intent = new Intent(settings, YomitanDictionaryDetailActivity.class)
                .putExtra("yomitan_dict_id", record.id).putExtra("yomitan_dict_title", record.title);
        YomitanDictionaryDetailActivity activity = Robolectric.buildActivity(YomitanDictionaryDetailActivity.class, intent).setup().get();
        activity.findViewById(R.id.rowSourceLanguage).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("pick_source", picker.getStringExtra("mode"));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("picked_code", "zh"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Chinese (Simplified)", ((TextView) activity.findViewById(R.id.rowSourceLanguage).findViewById(R.id.tvRowValue)).getText().toString());
    }

    @Test
    public void yomitanImportRefusesAZipWithoutIndexAndASecondCopy() throws Exception {
        YomitanSettingsActivity activity = importYomitanZip();
        File noIndex = File.createTempFile("noindex", ".zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(noIndex))) {
            out.putNextEntry(new ZipEntry("term_bank_1.json"));
            out.write("[]".getBytes(StandardCharsets.UTF_8));
        }
        pick(activity, noIndex);
        waitFor(() -> texts(activity.getWindow().getDecorView()).contains(activity.getString(R.string.yomitan_invalid_title)));
        pick(activity, yomitanZip("Test Dict", "[]"));
        waitFor(() -> texts(activity.getWindow().getDecorView()).contains(activity.getString(R.string.yomitan_duplicate_title)));
        assertEquals(1, ReadingRepository.load(activity).dictionaries.size());
    }

    /** Imports a one-term Yomitan zip made here through the settings screen's file picker. */
    static YomitanSettingsActivity importYomitanZip() throws Exception {
        Launch.bindCaptureService();
        YomitanSettingsActivity activity = Robolectric.buildActivity(YomitanSettingsActivity.class).setup().get();
        pick(activity, yomitanZip("Test Dict", "[[\"猫\",\"ねこ\",\"n\",\"\",0,[\"cat\"],1,\"\"]]"));
        waitFor(() -> ReadingRepository.load(activity).dictionaries.size() == 1);
        return activity;
    }

    static void pick(YomitanSettingsActivity activity, File zip) {
        activity.findViewById(R.id.btnYomitanImport).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(zip)));
    }

    static File yomitanZip(String title, String termBank) throws Exception {
        File zip = File.createTempFile("dict", ".zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("index.json"));
            out.write(("{\"title\":\"" + title + "\",\"revision\":\"1\",\"format\":3,\"sourceLanguage\":\"ja\",\"targetLanguage\":\"en\"}").getBytes(StandardCharsets.UTF_8));
            out.putNextEntry(new ZipEntry("term_bank_1.json"));
            out.write(termBank.getBytes(StandardCharsets.UTF_8));
        }
        return zip;
    }

    /** Runs the main looper until the condition holds (background work runs on real threads). */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.call()) {
                return;
            }
            Thread.sleep(50);
        }
        assertTrue("condition not met in time", condition.call());
    }

    static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }
}
