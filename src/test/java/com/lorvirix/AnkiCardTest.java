package com.lorvirix;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lorvirix.ui.AnkiSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AnkiApiContext;
import unnamed.AnkiDeckApi;
import unnamed.NoteTypes;

import static com.lorvirix.AnkiAudioTest.findText;
import static com.lorvirix.AnkiAudioTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Part "Anki cards" (jobs J.60, J.62, J.63). */
@RunWith(RobolectricTestRunner.class)
public class AnkiCardTest {
    // J.60: the Anki settings take AnkiDroid's deck when none is saved, and list its note types to pick the card type.
    @Test
    public void ankiSettingsFollowAnkiDroidAndPickACardType() throws Exception {
        AnkiAudioTest.installAnkiDroid();
        new AnkiApiContext(RuntimeEnvironment.getApplication()).findModel(NoteTypes.wordModel);
        AnkiSettingsActivity activity = Robolectric.buildActivity(AnkiSettingsActivity.class).setup().get();
        TextView deck = activity.rowAnkiDeck.findViewById(R.id.tvRowValue);
        waitFor(() -> "Default".contentEquals(deck.getText()));

        activity.rowAnkiCardType.performClick();
        String name = NoteTypes.wordModel.name;
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), name) != null);
        View row = findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), name);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(name, activity.settings.getAnkiModelName());
        assertEquals(name, ((TextView) activity.rowAnkiCardType.findViewById(R.id.tvRowValue)).getText().toString());
    }

    // J.60: "Edit field mapping" opens the mapping of the chosen card type (it took the deck id for the model's).
    @Test
    public void fieldMappingOpensForTheChosenCardType() throws Exception {
        AnkiAudioTest.installAnkiDroid();
        AnkiDeckApi settings = new AnkiDeckApi(RuntimeEnvironment.getApplication());
        settings.setDeckId(1L);
        settings.setSelectedModelId(new AnkiApiContext(RuntimeEnvironment.getApplication()).findModel(NoteTypes.sentenceModel).modelId);
        AnkiSettingsActivity activity = Robolectric.buildActivity(AnkiSettingsActivity.class).setup().get();
        activity.rowAnkiEditMapping.performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("AnkiFieldMappingDialog") != null);
        assertEquals(NoteTypes.sentenceModel.name, activity.getSupportFragmentManager()
                .findFragmentByTag("AnkiFieldMappingDialog").requireArguments().getString("model_name"));
    }
}
