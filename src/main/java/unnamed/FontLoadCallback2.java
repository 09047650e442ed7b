/*
 * Receives a loaded Typeface, optionally adjusts its weight, records it on the owning
 * TextViewState and applies it to a TextView that is held only weakly.
 */
package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class FontLoadCallback2 extends y16
{
    public final TextViewState owner;
    public final WeakReference viewRef;
    public final int fontStyle;
    public final int fontWeight;
    
    /**
     * The b(int) notification is ignored.
     */
    @Override
    public final void b(final int n) {
    }
    
    @Override
    public final void c(Typeface applyWeight) {
        final int fontWeight = this.fontWeight;
        // -1 means no weight override; otherwise the weight and whether bit 0x2 of fontStyle is
        // set go to FontUtils.applyWeight.
        if (fontWeight != -1) {
            applyWeight = FontUtils.applyWeight(applyWeight, fontWeight, (this.fontStyle & 0x2) != 0x0);
        }
        // When owner.applied is false the typeface is neither stored nor applied.
        if (!this.owner.applied) {
            return;
        }
        this.owner.typeface = applyWeight;
        final TextView textView = (TextView)this.viewRef.get();
        // The view may already be garbage collected; then only the owner keeps the new typeface.
        if (textView == null) {
            return;
        }
        // An attached view gets the typeface through a posted DispatchTask2; a detached view is
        // updated at once on the calling thread.
        if (textView.isAttachedToWindow()) {
            textView.post(new DispatchTask2(textView, applyWeight, this.owner.style));
        }
        else {
            textView.setTypeface(applyWeight, this.owner.style);
        }
    }
    
    public FontLoadCallback2(final TextViewState owner, final int fontWeight, final int fontStyle, final WeakReference viewRef) {
        this.owner = owner;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.viewRef = viewRef;
    }
}
