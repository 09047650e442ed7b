package com.lorvirix;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.Field;

import mockwebserver3.MockResponse;
import mockwebserver3.MockWebServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.TranslationPanel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The home screen's own jobs: typed text (A.3). */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /** androidx keeps the first Application in its shared view-model factory; each test has its own. */
    @Before
    public void freshViewModelFactory() throws Exception {
        Field instance = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * A.3: the shown original's Edit action opens the text field over the home screen with that text; the
     * typed text is translated and the translation card is labelled with the target language.
     */
    @Test
    public void editActionOpensTextFieldAndTypedTextIsTranslated() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse.Builder().code(200).addHeader("Content-Type", "application/json")
                    .body("{\"choices\":[{\"message\":{\"role\":\"assistant\",\"content\":\"Good morning\"}}]}").build());
            server.enqueue(new MockResponse.Builder().code(200).addHeader("Content-Type", "application/json")
                    .body("{\"choices\":[{\"message\":{\"role\":\"assistant\",\"content\":\"Good evening\"}}]}").build());
            server.start();
            StartTest.restartWithCustomService(server.url("/v1").toString());
            StartTest.completeOnboarding();
            MainActivity activity = StartTest.startMain();
            if (activity.translatePane.getVisibility() != View.VISIBLE) {
                activity.findViewById(R.id.btnSettings).performClick();  // from SETTINGS to the TRANSLATE tab
            }
            TranslationPanel cards = activity.getResultFragment().content.cardsController;
            View results = activity.getResultFragment().getView();
            // A text shown as the original (here one sent from the field as the IME sends it).
            activity.etInput.setText("おはよう");
            activity.etInput.onEditorAction(EditorInfo.IME_ACTION_GO);
            assertTrue(StartTest.waitShown(results, "Good morning"));
            assertEquals(View.GONE, activity.editOverlay.getVisibility());

            cards.sourceHeader.moreButton.performClick();
            DictionaryTest.settle();
            FuriganaTest.find(cards.ocrFetcher.parentLayout, activity.getString(R.string.header_action_edit)).performClick();
            DictionaryTest.settle();
            assertEquals(View.VISIBLE, activity.editOverlay.getVisibility());
            assertEquals("おはよう", activity.etInput.getText().toString());

            activity.etInput.setText("こんばんは");
            activity.etInput.onEditorAction(EditorInfo.IME_ACTION_GO);
            assertTrue(StartTest.waitShown(results, "Good evening"));
            assertTrue(StartTest.shows(results, "こんばんは"));
            assertEquals("English", cards.labelTranslation.getText().toString());
        }
    }
}
