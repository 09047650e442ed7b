/*
 * Writes surrounding text and selection bounds into an EditorInfo's extras under the androidx
 * EditorInfoCompat keys, creating the Bundle first if it is missing.
 */
package unnamed;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.inputmethod.EditorInfo;

public abstract class EditorInfoSurroundingText {
    public static void putSurroundingText(EditorInfo editorInfo, CharSequence charSequence, int i, int i2) {
        if (editorInfo.extras == null) {
            editorInfo.extras = new Bundle();
        }

        // The text is copied into a SpannableStringBuilder, so later edits to the caller's text do
        // not reach the stored copy. Null input is stored as null.
        SpannableStringBuilder charSequenceCopy = null;
        if (charSequence != null) {
            charSequenceCopy = new SpannableStringBuilder(charSequence);
        }
        editorInfo.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", charSequenceCopy);
        // i is stored as the selection head and i2 as its end, with no range or order check.
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", i);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", i2);
    }
}
