/*
 * Wraps a TextView in a MultiRoleHolder and forwards all-caps settings and input filters to its
 * delegate, cast to AllCapsDelegate on each call. loadStyle reads one boolean from the view's
 * Styleable.textView attributes and applies it through setEnabledInternal.
 */
package unnamed;

import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;

public final class TextViewFilterHelper {
    public final TextView view;
    public final MultiRoleHolder helper;

    public TextViewFilterHelper(TextView view) {
        this.view = view;
        this.helper = new MultiRoleHolder(view);
    }

    public void setEnabled(boolean isEnabled) {
        ((AllCapsDelegate) this.helper.delegate).setAllCaps(isEnabled);
    }

    public void setEnabledInternal(boolean isEnabled) {
        ((AllCapsDelegate) this.helper.delegate).setTransformationEnabled(isEnabled);
    }

    public void loadStyle(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, Styleable.textView, defStyleAttr, 0);
        boolean enabled;
        try {
            // Index 14 defaults to true when absent; the array is recycled in finally before the
            // value is applied.
            enabled = a.hasValue(14) ? a.getBoolean(14, true) : true;
        } finally {
            a.recycle();
        }
        setEnabledInternal(enabled);
    }

    public InputFilter[] filterInputs(InputFilter[] filters) {
        return ((AllCapsDelegate) this.helper.delegate).applyFilters(filters);
    }
}
