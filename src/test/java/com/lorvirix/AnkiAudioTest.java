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
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.ichi2.anki.provider.CardContentProvider;
import com.lorvirix.ui.AnkiPermissionActivity;
import com.lorvirix.ui.AudioSourcePickerActivity;
import com.lorvirix.ui.AnkiSettingsActivity;
import com.lorvirix.ui.DictionaryLookupActivity;
import com.lorvirix.ui.LanguageSetupActivity;
import com.lorvirix.ui.OnlineTtsServiceActivity;
import com.lorvirix.ui.TranslationHistoryActivity;
import com.lorvirix.ui.TranslationResultActivity;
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
import unnamed.AppSettings;
import unnamed.AudioPickResults;
import unnamed.AudioSourceIntents;
import unnamed.ExplicitSource;
import unnamed.CandidateEntry;
import unnamed.Category2;
import unnamed.DictionaryHelper;
import unnamed.DictionaryEntryRecord;
import unnamed.LanguageEngineRegistry;
import unnamed.LocalAudioImporter;
import unnamed.OnlineTtsConfig;
import unnamed.PackDownloader;
import unnamed.ReadingRepository;
import unnamed.ShellWebViewClient;
import unnamed.SpeechEngineHelper;
import unnamed.TranslationRecorder;
import unnamed.TtsModelRepository;
import unnamed.WebViewHolder;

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
        dropSpeechEngine();
        LanguageEngineRegistry.releaseEngines(Category2.JA);
        Field helper = DictionaryHelper.class.getDeclaredField("instance");
        helper.setAccessible(true);
        helper.set(null, null);
    }

    /** Drops the device TTS engine an earlier test started, and the start lock a start may still hold. */
    static void dropSpeechEngine() throws Exception {
        Field engine = SpeechEngineHelper.class.getDeclaredField("engine");
        engine.setAccessible(true);
        engine.set(null, null);
        Field lock = SpeechEngineHelper.class.getDeclaredField("startLock");
        lock.setAccessible(true);
        Mutex startLock = (Mutex) lock.get(null);
        if (startLock.isLocked()) {
            startLock.unlock(null);
        }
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
        waitFor(() -> anki.notes.values().stream().anyMatch(note -> String.valueOf(note.getAsString("flds")).startsWith("猫\u001fねこ")));

        Cursor notes = RuntimeEnvironment.getApplication().getContentResolver()
                .query(Uri.parse("content://com.ichi2.anki.flashcards/notes"), new String[]{"flds", "deck_id"}, null, null, null);
        // Read back through the provider: the word's note, among any other test's, carries the definition and deck.
        while (notes.moveToNext() && !notes.getString(0).startsWith("猫\u001fねこ")) {
        }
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
        TtsVoiceActivity activity = tapDeviceVoice("ja");
        assertEquals("ja-jp-x-test", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getCurrentVoice().getName());
        activity.findViewById(R.id.rowAutoPlayWords).performClick();
        activity.findViewById(R.id.btnSave).performClick();

        assertTrue(activity.prefs.preferences.getBoolean("auto_play_words", false));
        assertFalse(activity.prefs.preferences.getBoolean("auto_play_original", false));
        assertEquals("device:ja-jp-x-test", activity.prefs.prefs.getString(AnkiDeckApi.voiceKey(activity.lang), null));
        assertTrue(activity.isFinishing());
    }

    // I.55: a voice tapped on the Korean voice screen speaks the Korean sample.
    @Test
    public void koreanVoiceScreenSpeaksTheKoreanSample() throws Exception {
        ShadowTextToSpeech.addLanguageAvailability(Locale.KOREAN);
        ShadowTextToSpeech.addVoice(new Voice("ko-kr-x-test", Locale.KOREA, Voice.QUALITY_HIGH, Voice.LATENCY_NORMAL, false, Collections.emptySet()));
        tapDeviceVoice("ko");
        assertEquals("안녕하세요. 이 목소리는 이렇게 들립니다.", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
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

    /** K.66: at the app's start, an updatable dictionary whose index names a newer revision is downloaded and replaces it. */
    @Test
    public void yomitanDictionaryIsAutoUpdatedAtStart() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start(0);
        String more = ",\"isUpdatable\":true,\"indexUrl\":\"" + server.url("/index.json") + "\",\"downloadUrl\":\"" + server.url("/v1.zip") + "\"";
        server.enqueue(new MockResponse.Builder().body("{\"revision\":\"2\",\"downloadUrl\":\"" + server.url("/v2.zip") + "\"}").build());
        server.enqueue(new MockResponse.Builder().body(new okio.Buffer().write(java.nio.file.Files.readAllBytes(
                yomitanZip("Test Dict", "2", more, "[[\"犬\",\"いぬ\",\"n\",\"\",0,[\"dog\"],1,\"\"]]").toPath()))).build());
        Launch.bindCaptureService();
        YomitanSettingsActivity activity = Robolectric.buildActivity(YomitanSettingsActivity.class).setup().get();
        pick(activity, yomitanZip("Test Dict", "1", more, "[[\"猫\",\"ねこ\",\"n\",\"\",0,[\"cat\"],1,\"\"]]"));
        waitFor(() -> ReadingRepository.load(activity).dictionaries.size() == 1);

        RuntimeEnvironment.getApplication().onCreate();
        waitFor(() -> "2".equals(ReadingRepository.load(activity).dictionaries.get(0).revision));
        server.close();
        assertEquals("/index.json", server.takeRequest().getUrl().encodedPath());
        assertEquals("/v2.zip", server.takeRequest().getUrl().encodedPath());
        assertEquals(1, ReadingRepository.load(activity).dictionaries.get(0).entryCount);
    }

    /** I.59: the audio picker opened for a word lists the device voice; the tapped one speaks and goes back to the caller. */
    @Test
    public void audioSourcePickerPlaysAndReturnsThePickedVoice() throws Exception {
        ShadowTextToSpeech.addLanguageAvailability(Locale.JAPANESE);
        Intent intent = AudioSourceIntents.create(RuntimeEnvironment.getApplication(), Category2.JA, "猫", "ねこ", true, null, null);
        AudioSourcePickerActivity activity = Robolectric.buildActivity(AudioSourcePickerActivity.class, intent).setup().get();
        waitFor(() -> ShadowTextToSpeech.getLastTextToSpeechInstance() != null);
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        String voice = activity.getString(R.string.tts_voice_default);
        waitFor(() -> findText(activity.findViewById(R.id.sourceList), voice) != null);
        View row = findText(activity.findViewById(R.id.sourceList), voice);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        waitFor(() -> shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText() != null);
        assertEquals("ねこ", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
        ViewGroup toolbar = activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }

        assertTrue(activity.isFinishing());
        ExplicitSource picked = (ExplicitSource) AudioPickResults.parse(shadowOf(activity).getResultIntent());
        assertEquals("tts", picked.sourceId);
        assertEquals("__default__", picked.key);
    }

    /** K.67: a dictionary's structured-content definition reaches the definitions page with the dictionary's CSS. */
    @Test
    public void styledDefinitionsCarryTheDictionaryCss() throws Exception {
        Launch.bindCaptureService();
        YomitanSettingsActivity settings = Robolectric.buildActivity(YomitanSettingsActivity.class).setup().get();
        pick(settings, yomitanZip("Styled Dict", "1", "", "[[\"猫\",\"ねこ\",\"n\",\"\",0,[{\"type\":\"structured-content\",\"content\":"
                + "{\"tag\":\"span\",\"data\":{\"kind\":\"gloss\"},\"content\":\"a small cat\"}}],1,\"\"]]",
                "styles.css", "span[data-sc-kind=gloss] { color: red; }"));
        waitFor(() -> ReadingRepository.load(settings).dictionaries.size() == 1);

        Intent intent = new Intent(settings, TranslationResultActivity.class).putExtra("extra_drag_word", "猫").putExtra("extra_drag_lookup_form", "猫");
        TranslationResultActivity result = Robolectric.buildActivity(TranslationResultActivity.class, intent).setup().get();
        waitFor(() -> DictionaryTest.find(result.findViewById(R.id.wordDetailContainer), WebView.class) != null);
        WebView web = DictionaryTest.find(result.findViewById(R.id.wordDetailContainer), WebView.class);
        WebViewHolder page = ((ShellWebViewClient) shadowOf(web).getWebViewClient()).holder;
        waitFor(() -> String.join("\n", page.pendingScripts).contains("ptSet("));
        String scripts = String.join("\n", page.pendingScripts);
        assertTrue(scripts, scripts.contains("ptApplyDictCss(") && scripts.contains("span[data-sc-kind=gloss] { color: red; }"));
        assertTrue(scripts, scripts.contains("<span data-sc-kind=\\\"gloss\\\">a small cat<\\/span>"));
    }

    /** J.63: a translated sentence sent to Anki from the history's sentence card sheet is read back from the provider. */
    @Test
    public void sentenceCardIsAddedToAnki() throws Exception {
        CardContentProvider anki = installAnkiDroid();
        new AnkiDeckApi(RuntimeEnvironment.getApplication()).setDeckId(1L);
        Launch.bindCaptureService();
        CaptureService.instance.recorder().recordTranslation(TranslationRecorder.newCaptureId(), "猫が好きです", "I like cats",
                null, Category2.JA, "en", "manual", null, null);
        TranslationHistoryActivity history = Robolectric.buildActivity(TranslationHistoryActivity.class).setup().get();
        waitFor(() -> TranslationTest.screenTextOf(history.sections).contains("猫が好きです"));
        // The Anki button of this entry's row (another test's late entry may stand beside it).
        View row = history.sections;
        for (boolean deeper = true; deeper; ) {
            deeper = false;
            for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
                View child = ((ViewGroup) row).getChildAt(i);
                if (child instanceof ViewGroup && TranslationTest.screenTextOf(child).contains("猫が好きです")
                        && child.findViewById(R.id.btnHistoryAnki) != null) {
                    row = child;
                    deeper = true;
                    break;
                }
            }
        }
        row.findViewById(R.id.btnHistoryAnki).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.btnSendToAnki).performClick();
        waitFor(() -> anki.notes.values().stream().anyMatch(note -> String.valueOf(note.getAsString("flds")).startsWith("猫が好きです")));

        Cursor notes = RuntimeEnvironment.getApplication().getContentResolver()
                .query(Uri.parse("content://com.ichi2.anki.flashcards/notes"), new String[]{"flds", "deck_id"}, null, null, null);
        // The provider may still hold notes of the other tests: the sentence card is the one that starts with it.
        long deck = -1;
        while (notes.moveToNext()) {
            if (notes.getString(0).startsWith("猫が好きです")) deck = notes.getLong(1);
        }
        notes.close();
        assertEquals(1L, deck);
    }

    /** G.52: picking a target language downloads its pack from the catalog host, checked against the catalog's SHA-256. */
    @Test
    public void targetLanguagePackIsDownloadedFromTheCatalog() throws Exception {
        Field catalog = PackDownloader.class.getDeclaredField("catalog");
        catalog.setAccessible(true);
        catalog.set(null, null);
        java.io.ByteArrayOutputStream pack = new java.io.ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(pack)) {
            out.putNextEntry(new ZipEntry("dict.sqlite"));
            out.write("pack".getBytes(StandardCharsets.UTF_8));
        }
        StringBuilder sha = new StringBuilder();
        for (byte b : java.security.MessageDigest.getInstance("SHA-256").digest(pack.toByteArray())) {
            sha.append(String.format("%02x", b));
        }
        MockWebServer server = new MockWebServer();
        server.start(0);
        server.enqueue(new MockResponse.Builder().body("{\"catalogVersion\":1,\"packs\":{\"target-de\":{\"url\":\""
                + server.url("/target-de.zip") + "\",\"sha256\":\"" + sha + "\"}}}").build());
        server.enqueue(new MockResponse.Builder().body(new okio.Buffer().write(pack.toByteArray())).build());
        new AppSettings(RuntimeEnvironment.getApplication()).prefs.edit().putString("langpack_base_url", server.url("/").toString()).commit();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LanguageSetupActivity.class).putExtra("mode", "target");
        LanguageSetupActivity screen = Robolectric.buildActivity(LanguageSetupActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TranslationTest.rowWithText(screen.getWindow().getDecorView(), "German").performClick();
        File installed = new File(screen.getNoBackupFilesDir(), "langpacks/target-de/dict.sqlite");
        waitFor(installed::isFile);
        server.close();
        assertEquals("/catalog.json", server.takeRequest().getUrl().encodedPath());
        assertEquals("/target-de.zip", server.takeRequest().getUrl().encodedPath());
        catalog.set(null, null);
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
        return yomitanZip(title, "1", "", termBank);
    }

    /** A Yomitan zip; [more] adds fields to its index.json (e.g. update URLs). */
    static File yomitanZip(String title, String revision, String more, String termBank, String... files) throws Exception {
        File zip = File.createTempFile("dict", ".zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("index.json"));
            out.write(("{\"title\":\"" + title + "\",\"revision\":\"" + revision + "\",\"format\":3,\"sourceLanguage\":\"ja\",\"targetLanguage\":\"en\"" + more + "}").getBytes(StandardCharsets.UTF_8));
            out.putNextEntry(new ZipEntry("term_bank_1.json"));
            out.write(termBank.getBytes(StandardCharsets.UTF_8));
            for (int i = 0; i < files.length; i += 2) {
                out.putNextEntry(new ZipEntry(files[i]));
                out.write(files[i + 1].getBytes(StandardCharsets.UTF_8));
            }
        }
        return zip;
    }

    /** Runs the main looper until the condition holds (background work runs on real threads). */
    /** The voice screen of lang, its engine started, with its device voice's row tapped, once that voice speaks its sample. */
    static TtsVoiceActivity tapDeviceVoice(String lang) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TtsVoiceActivity.class).putExtra("lang", lang);
        TtsVoiceActivity activity = Robolectric.buildActivity(TtsVoiceActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        waitFor(() -> activity.voiceRows.getChildCount() == 3);
        activity.voiceRows.getChildAt(2).performClick();
        waitFor(() -> shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText() != null);
        return activity;
    }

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
