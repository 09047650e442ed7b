/*
 * Handles a click that exports one word entry to the currently selected deck. It reads the
 * selected deck id; if there is none, it shows a toast and stops. Otherwise it puts the host's
 * progress overlay into its loading state and launches a coroutine in the host's scope that
 * carries the word, reading, meaning, sentence, flags and note.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.lorvirix.R;

public final class AnkiExportClickListener implements View.OnClickListener {

    public final String word;
    public final String reading;
    public final String meaning;
    public final String sentence;
    public final int flags;
    public final AlertHost host;
    public final Category2 note;

    public AnkiExportClickListener(AlertHost host, String word, String reading, String meaning, String sentence, int flags, Category2 note) {
        this.host = host;
        this.word = word;
        this.reading = reading;
        this.meaning = meaning;
        this.sentence = sentence;
        this.flags = flags;
        this.note = note;
    }

    @Override
    public final void onClick(View view) {
        AlertHost alertHost = this.host;
        Context context = alertHost.context;
        long selectedDeckId = new AnkiDeckApi(context).getSelectedDeckId();
        // A negative id means no deck is selected, so the export does not start and the overlay is
        // left as it is.
        if (selectedDeckId < 0) {
            Toast.makeText(context, context.getString(R.string.anki_no_deck_selected), 0).show();
            return;
        }
        ProgressOverlay selectionOverlayView = alertHost.progressOverlay;
        // The host may have no overlay, and in that case the export still runs, just without the
        // loading indicator.
        if (selectionOverlayView != null) {
            selectionOverlayView.setLoading(true);
        }
        CoroutineBuilders.launch$default(alertHost.scope, null, null, new AnkiExportCoroutine(alertHost, selectedDeckId, this.word, this.reading, this.meaning, this.sentence, this.flags, this.note, null), 3);
    }
}
