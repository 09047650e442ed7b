package com.lorvirix;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ichi2.anki.provider.CardContentProvider;
import com.lorvirix.ui.AnkiPermissionActivity;
import com.lorvirix.ui.TranslationResultActivity;
import com.lorvirix.ui.WordAnkiReviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.lorvirix.AnkiAudioTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J.62: the word pane's Add to Anki button makes the word's card, which reaches AnkiDroid. */
@RunWith(RobolectricTestRunner.class)
public class WordCardTest {
    @Test
    public void wordPaneAddToAnkiSendsTheWordCard() throws Exception {
        CardContentProvider anki = AnkiAudioTest.installAnkiDroid();
        new unnamed.AnkiDeckApi(RuntimeEnvironment.getApplication()).setDeckId(1L);
        DictionaryTest.pack(unnamed.Category2.JA, new String[][]{{"1", "鳥", "とり", "bird", "n"}});
        Launch.bindCaptureService();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TranslationResultActivity.class)
                .putExtra("extra_sentence_text", "鳥がいる").putExtra("extra_drag_word", "鳥")
                .putExtra("extra_drag_lookup_form", "鳥").putExtra("extra_drag_surface", "鳥");
        TranslationResultActivity result = Robolectric.buildActivity(TranslationResultActivity.class, intent).setup().get();
        View pane = result.findViewById(R.id.wordDetailContainer);
        DictionaryTest.shownHtml(pane);
        pane.findViewById(R.id.btnWordAddToAnki).performClick();

        Intent asked = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AnkiPermissionActivity.class.getName(), asked.getComponent().getClassName());
        AnkiPermissionActivity permission = Robolectric.buildActivity(AnkiPermissionActivity.class, asked).setup().get();
        Intent review = shadowOf(permission).getNextStartedActivity();
        Robolectric.buildActivity(WordAnkiReviewActivity.class, review).setup();
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AnkiAudioTest.findText(sheet, RuntimeEnvironment.getApplication().getString(R.string.cd_add_to_anki)).performClick();
        waitFor(() -> anki.notes.values().stream().anyMatch(note -> {
            String fields = String.valueOf(note.getAsString("flds"));
            return fields.startsWith("鳥\u001fとり") && fields.contains("bird");
        }));
    }
}
