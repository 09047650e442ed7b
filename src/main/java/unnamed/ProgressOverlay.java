/*
 * Puts a loading state over a FrameLayout: the first constructor takes the frame's first child as
 * content and adds two hidden indeterminate spinners tinted with a theme accent color, and
 * setLoading switches between content and spinners. The other two constructors instead store a
 * key, a formatter or transform, an action and a supplier in the same four Object fields.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.lorvirix.R;

public final class ProgressOverlay {
    public final Object frame;
    public final Object content;
    public final Object centerSpinner;
    public final Object inlineSpinner;
    public boolean showInlineSpinner;

    public ProgressOverlay(final FrameLayout frame) {
        this.frame = frame;
        // The frame must already hold a child at index 0; getClass() throws NullPointerException
        // right here if it does not.
        final View child = frame.getChildAt(0);
        child.getClass();
        this.content = child;
        // Centered spinner shown in place of the content.
        final ProgressBar center = new ProgressBar(frame.getContext());
        center.setIndeterminate(true);
        final Context context = frame.getContext();
        center.setIndeterminateTintList(ColorStateList.valueOf(ThemeAttrs.getThemeColor(context, R.attr.ptAccentOn)));
        // 28 dp in pixels, truncated: at density 2.75 this is 77 px. Gravity 17 centers the
        // spinner, and visibility 8 is GONE.
        final int centerSize = (int)(28.0f * frame.getResources().getDisplayMetrics().density);
        center.setLayoutParams((ViewGroup.LayoutParams)new FrameLayout.LayoutParams(centerSize, centerSize, 17));
        center.setVisibility(8);
        this.centerSpinner = center;
        // Smaller spinner at the start edge, hidden from accessibility.
        final ProgressBar inline = new ProgressBar(frame.getContext());
        inline.setIndeterminate(true);
        final Context context2 = frame.getContext();
        inline.setIndeterminateTintList(ColorStateList.valueOf(ThemeAttrs.getThemeColor(context2, R.attr.ptAccentOn)));
        final float density = frame.getResources().getDisplayMetrics().density;
        final int inlineSize = (int)(18.0f * density);
        // An 18 dp square with gravity 8388627, start edge plus vertical center, and a 16 dp start
        // margin; at density 2.0 that is 36 px with a 32 px margin.
        final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(inlineSize, inlineSize, 8388627);
        final ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)lp;
        marginLayoutParams.setMarginStart((int)(16.0f * density));
        inline.setLayoutParams((ViewGroup.LayoutParams)lp);
        inline.setVisibility(8);
        inline.setImportantForAccessibility(2);
        this.inlineSpinner = inline;
        // Added after the content, so FrameLayout draws both spinners above it.
        frame.addView((View) this.centerSpinner);
        frame.addView((View) this.inlineSpinner);
    }

    /**
     * Only valid on an instance built from a FrameLayout, since each field is cast to a view type.
     * Loading disables the frame and makes the content INVISIBLE (4), which keeps its space so the
     * frame keeps its size; the center spinner shows only while loading, the inline one only when
     * idle with showInlineSpinner set, so both are never visible together.
     */
    public void setLoading(final boolean loading) {
        final FrameLayout frameLayout = (FrameLayout) this.frame;
        frameLayout.setEnabled(!loading);
        View content = (View) this.content;
        content.setVisibility(loading ? 4 : 0);
        final ProgressBar progressBar = (ProgressBar) this.centerSpinner;
        progressBar.setVisibility(loading ? 0 : 8);
        final ProgressBar progressBar2 = (ProgressBar) this.inlineSpinner;
        progressBar2.setVisibility((!loading && this.showInlineSpinner) ? 0 : 8);
    }

    // Bit 2 of defaults substitutes a default formatter; bit 16 clears the flag.
    public ProgressOverlay(final String key, final LabelFormatter formatter, final ClickAction2 action, final ValueSupplier supplier, final int defaults) {
        final LabelFormatter resolved = (defaults & 2) != 0 ? new LabelFormatter(23) : formatter;
        final boolean flag = (defaults & 0x10) == 0;
        this.frame = key;
        this.content = resolved;
        this.centerSpinner = action;
        this.inlineSpinner = supplier;
        this.showInlineSpinner = flag;
    }

    // Bit 2 of defaults substitutes a default transform; bit 16 clears the flag.
    public ProgressOverlay(final String key, final ClickAction2 transform, final ClickAction2 action, final ValueSupplier supplier, final int defaults) {
        final ClickAction2 resolved = (defaults & 2) != 0 ? new DefaultTransform(15) : transform;
        final boolean flag = (defaults & 0x10) == 0;
        this.frame = key;
        this.content = resolved;
        this.centerSpinner = action;
        this.inlineSpinner = supplier;
        this.showInlineSpinner = flag;
    }
}
