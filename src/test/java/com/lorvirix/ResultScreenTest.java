package com.lorvirix;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvirix.ui.LlmBackendSettingsActivity;
import com.lorvirix.ui.TranslationResultActivity;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** C.22 / C.23: the result screen: its screenshot's region and failure, the original card (edit and retranslate, read aloud), its ask section. */
@RunWith(RobolectricTestRunner.class)
public class ResultScreenTest {
    MockWebServer server;
    final Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();

    /** A local OpenAI-compatible service, added on its settings screen, translates (TranslationTest's words). */
    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                try {
                    return TranslationTest.answer(request);
                } catch (Exception e) {
                    return new MockResponse.Builder().code(500).body(String.valueOf(e)).build();
                }
            }
        });
        server.start();
        Intent add = new Intent(RuntimeEnvironment.getApplication(), LlmBackendSettingsActivity.class)
                .putExtra("instance_id", "edit-llm").putExtra("service_type", "OPENAI").putExtra("openai_preset", "CUSTOM");
        LlmBackendSettingsActivity screen = Robolectric.buildActivity(LlmBackendSettingsActivity.class, add).setup().get();
        ((EditText) screen.findViewById(R.id.etBaseUrl)).setText(server.url("/v1").toString());
        screen.etApiKey.setText("sk-test");
        screen.btnSave.performClick();
        StartTest.installLanguage(RuntimeEnvironment.getApplication());
        Launch.bindCaptureService();
    }

    @After
    public void stopServer() throws Exception {
        server.close();
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }

    /** What reaches the threads' default handler (where CrashHandler hands it on) from now on. */
    static java.util.List<Throwable> uncaught() {
        java.util.List<Throwable> caught = new java.util.concurrent.CopyOnWriteArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> caught.add(e));
        return caught;
    }

    /** The last device text-to-speech engine, told it started if it waits for that (Robolectric never tells it). */
    static android.speech.tts.TextToSpeech startSpeechEngine() {
        android.speech.tts.TextToSpeech tts = org.robolectric.shadows.ShadowTextToSpeech.getLastTextToSpeechInstance();
        if (tts != null && shadowOf(tts).getOnInitListener() != null && !shadowOf(tts).isShutdown()) {
            shadowOf(tts).getOnInitListener().onInit(android.speech.tts.TextToSpeech.SUCCESS);
        }
        return tts;
    }

    static TranslationResultActivity open(String sentence) throws Exception {
        return open(sentence, null, 0f);
    }

    /** The result screen for [sentence], or for the [screenshot] of the screen read from [topFrac] down. */
    static TranslationResultActivity open(String sentence, java.io.File screenshot, float topFrac) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TranslationResultActivity.class);
        if (sentence != null) intent.putExtra("extra_sentence_text", sentence);
        if (screenshot != null) intent.putExtra("extra_screenshot_path", screenshot.getPath()).putExtra("extra_top_frac", topFrac);
        return Robolectric.buildActivity(TranslationResultActivity.class, intent).setup().get();
    }

    /** Taps [label] in the original card's overflow menu. */
    static void tapOriginalAction(TranslationResultActivity activity, String label) {
        activity.findViewById(R.id.btnMoreOriginal).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View row = TranslationTest.rowWithText(activity.getWindow().getDecorView(), label);
        assertTrue("no menu row " + label, row != null);
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // C.22: the stored screenshot is read in the region the intent's fractions give (here its lower half).
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void screenshotIsReadInTheRegionOfTheIntent() throws Exception {
        new unnamed.AnkiDeckApi(RuntimeEnvironment.getApplication()).setLanguage(unnamed.Category2.ZH);
        java.io.File shot = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(shot)) {
            CaptureTest.drawText("上面", "下面").compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        TranslationResultActivity activity = open(null, shot, 0.5f);
        TextView original = activity.resultFragment().content.cardsController.originalText;
        for (int i = 0; i < 300 && !original.getText().toString().contains("下面"); i++) DictionaryTest.settle();
        assertTrue(original.getText().toString(), original.getText().toString().contains("下面"));
        assertFalse(original.getText().toString(), original.getText().toString().contains("上面"));
        // The read made for the result screen shows there only, not in the results window over the screen (B.9).
        DictionaryTest.settle();
        assertTrue(OverlayDrawTest.resultWindows().isEmpty());
    }

    // C.22 / B.5: a closed result screen is handed no later capture: the home Translate's result reaches the home
    // pane only, and nothing throws.
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(shadows = OverlayTest.Screen.class)
    public void closedResultScreenGetsNoLaterCapture() throws Exception {
        java.util.List<Throwable> uncaught = uncaught();
        java.io.File shot = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(shot)) {
            CaptureTest.drawText("ありがとう").compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        org.robolectric.android.controller.ActivityController<TranslationResultActivity> screen = Robolectric.buildActivity(
                TranslationResultActivity.class, new Intent(RuntimeEnvironment.getApplication(), TranslationResultActivity.class)
                        .putExtra("extra_screenshot_path", shot.getPath())).setup();
        TextView original = screen.get().resultFragment().content.cardsController.originalText;
        OverlayDrawTest.awaitTrue(() -> original.getText().toString().contains("ありがとう"));
        screen.pause().stop().destroy();
        // The service keeps no callback into the closed screen.
        assertEquals(null, CaptureService.instance.onTap);

        OverlayTest.Screen.picture = CaptureTest.drawText("こんにちは");
        Robolectric.buildService(LorviRixAccessibilityService.class).create().get().onServiceConnected();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        home.btnTranslate.performClick();
        View pane = home.getResultFragment().getView();
        OverlayDrawTest.awaitTrue(() -> StartTest.shows(pane, "Hello"));
        DictionaryTest.settle();
        assertFalse(original.getText().toString(), original.getText().toString().contains("こんにちは"));
        assertEquals("[]", uncaught.toString());
    }

    // B.14 / B.15: home Translate of a screen of two blocks (私は, then 本を読んだ) shows them a blank line apart
    // in the home pane; a tap on 本 in the second block opens 本.
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(shadows = OverlayTest.Screen.class)
    public void tapInTheSecondBlockOfTheHomePaneOpensTheTappedWord() throws Exception {
        JapaneseTest.bookPack();
        OverlayTest.Screen.picture = CaptureTest.drawText("私は", "", "本を読んだ");
        Robolectric.buildService(LorviRixAccessibilityService.class).create().get().onServiceConnected();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        home.btnTranslate.performClick();
        unnamed.ResultsController content = home.getResultFragment().content;
        OverlayDrawTest.awaitTrue(() -> content.cardsController.getOriginalText().contains("\n\n本") && !content.sectionRenderer.groups.isEmpty());
        String shown = TapLookupTest.texts(TapLookupTest.tapWord(content.cardsController.originalText, content.sectionRenderer, "本").lensView);
        assertTrue(shown, shown.contains("ほん"));
    }

    // C.22: a screenshot file that is no picture ends the capture with a message instead of capturing for good.
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void unreadableScreenshotSaysSo() throws Exception {
        java.io.File shot = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png");
        java.nio.file.Files.write(shot.toPath(), "not a picture".getBytes());
        TranslationResultActivity activity = open(null, shot, 0f);
        assertTrue(TranslationTest.screenText(activity), StartTest.waitShown(activity.getWindow().getDecorView(),
                activity.getString(R.string.image_import_decode_failed)));
    }

    // C.22: a screenshot with no text in it tells the result screen so, instead of leaving it waiting.
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void screenshotWithoutTextSaysSo() throws Exception {
        java.io.File shot = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "blank.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(shot)) {
            CaptureTest.drawText().compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        TranslationResultActivity activity = open(null, shot, 0f);
        View root = activity.getWindow().getDecorView();
        for (int i = 0; i < 300 && !StartTest.shows(root, "text found"); i++) DictionaryTest.settle();
        assertTrue(TranslationTest.screenText(activity), StartTest.shows(root, "text found"));
    }

    // C.22: Edit opens the edit overlay with the original; the keyboard's Go retranslates the edited text.
    @Test
    public void editedOriginalIsTranslatedAgain() throws Exception {
        TranslationResultActivity activity = open("おはよう");
        View root = activity.getWindow().getDecorView();
        assertTrue(StartTest.waitShown(root, "Good morning"));
        tapOriginalAction(activity, "Edit");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.editOverlay).getVisibility());
        assertEquals("おはよう", activity.editOriginalField.getText().toString());
        activity.editOriginalField.setText("ありがとう");
        activity.editOriginalField.onEditorAction(activity.editOriginalField.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        assertEquals(View.GONE, activity.findViewById(R.id.editOverlay).getVisibility());
        assertTrue(StartTest.waitShown(root, "Thank you"));
    }

    // C.22 / B.12: with German as the target, the card's two labels name the source and the target both in German.
    @Test
    public void cardLabelsNameBothLanguagesInTheTargetLanguage() throws Exception {
        new unnamed.AppSettings(RuntimeEnvironment.getApplication()).prefs.edit().putString("target_lang", "de").commit();
        unnamed.TranslationPanel cards = open("おはよう").resultFragment().content.cardsController;
        OverlayDrawTest.awaitTrue(() -> cards.labelTranslation.getText().length() > 0);
        assertEquals("Japanisch / Deutsch", cards.labelOriginal.getText() + " / " + cards.labelTranslation.getText());
    }

    // C.22: Read aloud speaks the original through the device's text-to-speech.
    @Test
    public void readAloudSpeaksTheOriginal() throws Exception {
        org.robolectric.shadows.ShadowTextToSpeech.addLanguageAvailability(java.util.Locale.JAPANESE);
        // The engine an earlier test started is dropped, as a fresh process would start without it, and so is the
        // start lock an earlier screen's engine start still holds (Robolectric never answers its onInit).
        AnkiAudioTest.dropSpeechEngine();
        java.util.List<Throwable> uncaught = uncaught();
        TranslationResultActivity activity = open("おはよう");
        assertTrue(StartTest.waitShown(activity.getWindow().getDecorView(), "Good morning"));
        tapOriginalAction(activity, "Read aloud");
        assertEquals("おはよう", DictionaryTest.awaitSpoken("おはよう", 100));
        // The read's outcome is handed back to the main thread after speaking.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("[]", uncaught.toString());
    }

    // C.22: Read aloud with no device voice for the sentence's language tells so on the screen, and nothing throws.
    @Test
    public void readAloudWithoutAVoiceSaysSo() throws Exception {
        AnkiAudioTest.dropSpeechEngine();
        java.util.List<Throwable> uncaught = uncaught();
        TranslationResultActivity activity = open("おはよう");
        View root = activity.getWindow().getDecorView();
        assertTrue(StartTest.waitShown(root, "Good morning"));
        tapOriginalAction(activity, "Read aloud");
        String told = activity.getString(R.string.tts_language_unsupported_dialog_title);
        for (int i = 0; i < 100 && !StartTest.shows(root, told); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            startSpeechEngine();
        }
        assertTrue(TranslationTest.screenText(activity), StartTest.shows(root, told));
        assertTrue(TranslationTest.screenText(activity), StartTest.shows(root, "cannot speak Japanese."));
        assertEquals("[]", uncaught.toString());
    }

    // C.22: Read aloud whose speech the engine refuses (speak answers ERROR, as a shut-down engine does) tells
    // neither a language nor an engine as missing, and nothing throws.
    @Test
    public void readAloudThatTheEngineRefusesTellsNothingMissing() throws Exception {
        org.robolectric.shadows.ShadowTextToSpeech.addLanguageAvailability(java.util.Locale.JAPANESE);
        AnkiAudioTest.dropSpeechEngine();
        java.util.List<Throwable> uncaught = uncaught();
        TranslationResultActivity activity = open("おはよう");
        View root = activity.getWindow().getDecorView();
        assertTrue(StartTest.waitShown(root, "Good morning"));
        tapOriginalAction(activity, "Read aloud");
        android.speech.tts.TextToSpeech tts = null;
        for (int i = 0; i < 100 && (tts == null || shadowOf(tts).getCurrentLanguage() == null); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            tts = org.robolectric.shadows.ShadowTextToSpeech.getLastTextToSpeechInstance();
            if (tts != null && shadowOf(tts).getOnInitListener() != null && !shadowOf(tts).isShutdown()) {
                shadowOf(tts).getOnInitListener().onInit(android.speech.tts.TextToSpeech.SUCCESS);
                tts.shutdown();
            }
        }
        assertEquals(java.util.Locale.JAPANESE, shadowOf(tts).getCurrentLanguage());
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(TranslationTest.screenText(activity), StartTest.shows(root, activity.getString(R.string.tts_language_unsupported_dialog_title)));
        assertFalse(TranslationTest.screenText(activity), StartTest.shows(root, activity.getString(R.string.tts_no_engine_dialog_title)));
        assertEquals("[]", uncaught.toString());
    }

    // C.23: focusing the question field of the result screen's ask section keeps the screen working; the panel
    // builds with no exception reaching the main thread.
    @Test
    public void focusingTheQuestionFieldKeepsTheAnkiPill() throws Exception {
        java.util.List<Throwable> uncaught = uncaught();
        TranslationResultActivity activity = open("おはよう");
        assertTrue(StartTest.waitShown(activity.getWindow().getDecorView(), "Good morning"));
        View pill = activity.findViewById(R.id.btnAnkiPill);
        int shown = pill.getVisibility();
        EditText question = activity.findViewById(R.id.etAskQuestion);
        question.requestFocus();
        assertTrue(question.isFocused());
        assertEquals(shown, pill.getVisibility());
        assertEquals("[]", uncaught.toString());
    }
}
