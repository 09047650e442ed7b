package com.lorvirix;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** C.22 / C.23: the result screen's original card (edit and retranslate, read aloud) and its ask section. */
@RunWith(RobolectricTestRunner.class)
public class ResultEditTest {
    MockWebServer server;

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
    }

    static TranslationResultActivity open(String sentence) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TranslationResultActivity.class)
                .putExtra("extra_sentence_text", sentence);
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

    // C.22: Read aloud speaks the original through the device's text-to-speech.
    @Test
    public void readAloudSpeaksTheOriginal() throws Exception {
        org.robolectric.shadows.ShadowTextToSpeech.addLanguageAvailability(java.util.Locale.JAPANESE);
        TranslationResultActivity activity = open("おはよう");
        assertTrue(StartTest.waitShown(activity.getWindow().getDecorView(), "Good morning"));
        tapOriginalAction(activity, "Read aloud");
        String spoken = null;
        for (int i = 0; i < 100 && spoken == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            android.speech.tts.TextToSpeech tts = org.robolectric.shadows.ShadowTextToSpeech.getLastTextToSpeechInstance();
            if (tts != null) {
                if (shadowOf(tts).getOnInitListener() != null && !shadowOf(tts).isShutdown()) {
                    shadowOf(tts).getOnInitListener().onInit(android.speech.tts.TextToSpeech.SUCCESS);
                }
                spoken = shadowOf(tts).getLastSpokenText();
            }
        }
        assertEquals("おはよう", spoken);
    }

    // C.23: focusing the question field of the result screen's ask section keeps the screen working.
    @Test
    public void focusingTheQuestionFieldKeepsTheAnkiPill() throws Exception {
        TranslationResultActivity activity = open("おはよう");
        assertTrue(StartTest.waitShown(activity.getWindow().getDecorView(), "Good morning"));
        View pill = activity.findViewById(R.id.btnAnkiPill);
        int shown = pill.getVisibility();
        EditText question = activity.findViewById(R.id.etAskQuestion);
        question.requestFocus();
        assertTrue(question.isFocused());
        assertEquals(shown, pill.getVisibility());
    }
}
