/*
 * Pastes the items of a received clip into a TextView's editable text. A payload whose source is 2
 * is returned untouched. Otherwise each clip item is turned into text: the first non-null one
 * replaces the current selection, and each later one is added after a newline at the selection
 * end. After all items are used the method returns null instead of the payload.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

public final class ContentReceiver {
    public static Resource onReceive(View view, Resource payload) {
        CharSequence cl;
        int i = 0;
        if (Log.isLoggable("ReceiveContent", 3)) {
            Log.d("ReceiveContent", "onReceive: " + payload);
        }
        ContentInfoSource compat = payload.info;
        if (compat.getSource2() == 2) {
            return payload;
        }
        ClipData clip2 = compat.getClip2();
        int flags = compat.getFlags();
        // The view must be a TextView whose text is an Editable; any other view fails these casts.
        TextView tv = (TextView) view;
        Editable content = (Editable) tv.getText();
        Context context = tv.getContext();
        boolean didFirst = false;
        while (true) {
            if (i >= clip2.getItemCount()) {
                return null;
            }
            ClipData.Item item = clip2.getItemAt(i);
            // Flag bit 1 asks for plain text. Spanned results are flattened to a String, which
            // drops styling, while the other branch keeps styled text.
            if ((flags & 1) != 0) {
                CharSequence text = item.coerceToText(context);
                if (text instanceof Spanned) {
                    cl = text.toString();
                } else {
                    cl = text;
                }
            } else {
                cl = item.coerceToStyledText(context);
            }
            // Items that give no text are skipped and do not count as the first insertion.
            if (cl != null) {
                if (!didFirst) {
                    int selStart = Selection.getSelectionStart(content);
                    int selEnd = Selection.getSelectionEnd(content);
                    // The selection ends may come in either order or be -1 when there is no
                    // selection. Taking min and max and clamping at 0 orders them: start 7 and end
                    // 3 replace 3..7, and -1/-1 inserts at 0.
                    int flatLen = Math.max(0, Math.min(selStart, selEnd));
                    int flatEnd = Math.max(0, Math.max(selStart, selEnd));
                    // The caret goes to the end of the range before the replacement, so the
                    // selection end follows the inserted text and later items are added after it.
                    Selection.setSelection(content, flatEnd);
                    content.replace(flatLen, flatEnd, cl);
                    didFirst = true;
                } else {
                    // Each later item goes on its own line after the text already inserted.
                    content.insert(Selection.getSelectionEnd(content), "\n");
                    content.insert(Selection.getSelectionEnd(content), cl);
                }
            }
            i++;
        }
    }
}
