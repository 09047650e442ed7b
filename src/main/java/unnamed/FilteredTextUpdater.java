/*
 * Once ready, re-runs TextSanitizer over a TextView's whole text, but only when a given filter is
 * still among the view's filters and the view is attached, then puts the result back and restores
 * the selection. The view and filter are held weakly, so a pending callback does not keep them
 * from being collected.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class FilteredTextUpdater extends ReadyCallback {
    public final WeakReference<InputFilter> filterRef;
    public final WeakReference<TextView> viewRef;

    public FilteredTextUpdater(TextView textView, ProcessingInputFilter inputFilter) {
        this.viewRef = new WeakReference<>(textView);
        this.filterRef = new WeakReference<>(inputFilter);
    }

    // Re-processes the view's text while the filter is still installed on it.
    @Override
    public final void onReady() {
        TextView textView = this.viewRef.get();
        InputFilter inputFilter = this.filterRef.get();
        if (inputFilter == null || textView == null) {
            return;
        }
        // Identity search: i ends as the filter's index, or -1 when it is no longer installed, and
        // -1 skips the update.
        InputFilter[] filters = textView.getFilters();
        if (filters == null) {
            return;
        }
        int i = 0;
        int length = filters.length;
        while (true) {
            if (i >= length) {
                i = -1;
                break;
            } else if (filters[i] == inputFilter) {
                break;
            } else {
                i++;
            }
        }
        if (i >= 0 && textView.isAttachedToWindow()) {
            CharSequence text = textView.getText();
            TextSanitizer textSanitizerInstance = TextSanitizer.getInstance();
            CharSequence charSequenceSanitize = textSanitizerInstance.sanitize(text, 0, text == null ? 0 : text.length());
            // If sanitize returns the same object, nothing changed, so setText and the selection
            // restore are skipped.
            if (text != charSequenceSanitize) {
                // The selection bounds are read from the sanitized text, where -1 means no
                // selection, and are restored on it after setText.
                int selectionStart = Selection.getSelectionStart(charSequenceSanitize);
                int selectionEnd = Selection.getSelectionEnd(charSequenceSanitize);
                textView.setText(charSequenceSanitize);
                if (charSequenceSanitize instanceof Spannable) {
                    Spannable spannable = (Spannable) charSequenceSanitize;
                    if (selectionStart >= 0 && selectionEnd >= 0) {
                        Selection.setSelection(spannable, selectionStart, selectionEnd);
                        return;
                    }
                    // With only one bound set, the cursor collapses to that position; with neither
                    // set, the selection is left as setText made it.
                    if (selectionStart >= 0) {
                        Selection.setSelection(spannable, selectionStart);
                    } else if (selectionEnd >= 0) {
                        Selection.setSelection(spannable, selectionEnd);
                    }
                }
            }
        }
    }
}
