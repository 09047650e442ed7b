/*
 * Click listener for a fragment whose action depends on the kind given at construction: kind 0
 * dismisses the dialog, and any other kind starts a background task for the deck selected in
 * preferences.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.lorvirix.R;

public final class DeckSelectClickListener implements View.OnClickListener {
    public final int kind;
    public final EntryStore fragment;

    public DeckSelectClickListener(EntryStore entryStore, int i) {
        this.kind = i;
        this.fragment = entryStore;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.fragment.dismissDialog(false, false);
                break;
            default:
                EntryStore entryStore = this.fragment;
                long deckId = new AppPrefs(entryStore.requireContext()).getSelectedDeckId();
                // A negative id means no deck is chosen, so only a short toast appears; 0 and
                // above count as valid ids.
                if (deckId < 0) {
                    Toast.makeText(entryStore.requireContext(), entryStore.getString(R.string.anki_no_deck_selected), 0).show();
                } else {
                    ProgressOverlay progressOverlay = entryStore.progressOverlay;
                    // The overlay field can be null, so loading is shown only when it exists.
                    if (progressOverlay != null) {
                        progressOverlay.setLoading(true);
                    }
                    // The task receives the fragment and the deck id and runs in the scope of the
                    // fragment's view lifecycle owner.
                    CoroutineBuilders.launch(LifecycleScopes.of(entryStore.getViewLifecycleOwner()), null, null, new CloudSettingsTask(entryStore, deckId, null, 0), 3);
                }
                break;
        }
    }
}
