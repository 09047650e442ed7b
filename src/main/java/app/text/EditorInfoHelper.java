/*
 * Stores surrounding text and selection bounds in an EditorInfo's extras under the androidx
 * EditorInfoCompat keys, creating the extras bundle first when it is missing.
 */
package app.text;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.inputmethod.EditorInfo;

public abstract class EditorInfoHelper {
    public static void setSurroundingText(EditorInfo editorInfo, CharSequence text, int selectionHead, int selectionEnd) {
        CharSequence surroundingText;
        // Without this the puts below would be made on a null bundle.
        if (editorInfo.extras == null) {
            editorInfo.extras = new Bundle();
        }
        Bundle bundle = editorInfo.extras;
        if (text != null) {
            // Copies into a new SpannableStringBuilder, so later edits to the caller's text don't
            // change what was stored; null text is stored as null.
            surroundingText = new SpannableStringBuilder(text);
        } else {
            surroundingText = null;
        }
        bundle.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", surroundingText);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selectionHead);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selectionEnd);
    }
}
