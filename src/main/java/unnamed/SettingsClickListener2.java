/*
 * One click listener serves several controls of the Anki settings screen, and the action number
 * given at construction decides what a click does. Action 0 opens the deck picker and 1 the card
 * type picker, 2 looks up a deck and starts a background job, and any other value toggles the game
 * audio switch.
 */
package unnamed;

import android.view.View;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.lorvirix.ui.AnkiSettingsActivity;

public final class SettingsClickListener2 implements View.OnClickListener {
    public final int action;
    public final AnkiSettingsActivity activity;

    public SettingsClickListener2(AnkiSettingsActivity ankiSettingsActivity, int i) {
        this.action = i;
        this.activity = ankiSettingsActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;

        final AnkiSettingsActivity ankiSettingsActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = AnkiSettingsActivity.INIT_MARKER;
                AnkiDeckPickerDialog ankiDeckPickerDialog = new AnkiDeckPickerDialog();
                ankiDeckPickerDialog.deckListFactory = new ValueProvider5(2);
                // The tag lets the fragment manager find the shown dialog again by name.
                ankiDeckPickerDialog.show(ankiSettingsActivity.getSupportFragmentManager(), "AnkiDeckPickerDialog");
                return;
            case 1:
                int i3 = AnkiSettingsActivity.INIT_MARKER;
                CardTypePickerDialog cardTypePickerDialog = new CardTypePickerDialog();
                // The picker opens with the sentence card type preselected.
                cardTypePickerDialog.setSelectedType(ResultData.SENTENCE);
                cardTypePickerDialog.setCardTypeListener(new MultiCaseFunction(3));
                cardTypePickerDialog.show(ankiSettingsActivity.getSupportFragmentManager(), "AnkiCardTypePickerDialog");
                return;
            case 2:
                int i4 = AnkiSettingsActivity.INIT_MARKER;
                AnkiDeckApi ankiDeckApi = new AnkiDeckApi(ankiSettingsActivity);
                long i5 = ankiDeckApi.lookupDeckId();
                // When lookupDeckId returns -1 the click has no effect; otherwise AnkiDeckJob runs
                // with that id in the scope that LifecycleScopes.of returns for the activity.
                if (i5 != -1) {
                    ResourceModule00.launch(LifecycleScopes.of(ankiSettingsActivity), null, null,
                            new AnkiDeckJob(ankiSettingsActivity, ankiDeckApi, i5, null), 3);
                    return;
                }
                return;
            default:
                MaterialSwitch audioSwitch = ankiSettingsActivity.switchGameAudio;
                // switchGameAudio must be assigned before a click reaches here; otherwise the
                // helper reports the uninitialized property by name.
                if (audioSwitch != null) {
                    audioSwitch.toggle();
                    return;
                } else {
                    ProviderCallbackBridge70.throwUninitializedPropertyAccessException("switchGameAudio");
                    throw null;
                }
        }
    }
}
