/*
 * The offset falls back to 0 whenever the view has no text or no layout yet, and the tap is always
 * reported as consumed.
 */
package app.lookup;

import android.text.Layout;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.cf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.vc;
import com.lorvirix.ui.ClickableTextView;

import kotlin.jvm.functions.Function1;

/**
 * Gesture listener for single taps on the text view. The (x, y) position
 * of the tap is mapped to a character offset via the text layout and
 * passed to the view's tap callback.
 */
public final class TextTapListener extends GestureDetector.SimpleOnGestureListener {

    public final ClickableTextView view;

    public TextTapListener(ClickableTextView view) {
        this.view = view;
    }

    @Override public final boolean onSingleTapUp(MotionEvent e) {
        cf.j("e", e);
        // Without a tap callback nothing is computed, though the event is still consumed below.
        Function1 cb = this.view.getOnTapAtOffset();
        if (cb != null) {
            float x = e.getX();
            float y = e.getY();
            CharSequence cs = this.view.getText();
            int offset = 0;
            if (cs != null) {
                String text = cs.toString();
                if (text != null) {
                    Layout layout = this.view.getLayout();
                    if (layout != null) {
                        // Converts touch coordinates to layout coordinates by subtracting the
                        // total left/top padding and adding the scroll; for example, x = 120 with
                        // 20 px padding and scrollX 30 gives 130.
                        float lx = (x - this.view.getTotalPaddingLeft()) + this.view.getScrollX();
                        float ly = (y - this.view.getTotalPaddingTop()) + this.view.getScrollY();
                        int line = layout.getLineForVertical((int) ly);
                        int offsetForHorizontal = layout.getOffsetForHorizontal(line, (int) lx);
                        // The upper argument is the last character index: a three-character text
                        // gives 2, and Math.max keeps it from going below 0 for text of length 0.
                        offset = vc.n(offsetForHorizontal, 0, Math.max(0, text.length() - 1));
                    }
                }
            }
            cb.invoke(offset);
        }
        return true;
    }
}
