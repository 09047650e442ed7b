package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.lorvirix.R;

/**
 * Text view that applies the line height of a text appearance when the theme
 * enables textAppearanceLineHeightEnabled.
 */
public final class LineHeightTextView extends BaseTextView {

    /**
     * Returns the first dimension found at the given indices, resolving theme
     * attributes, or -1 if none.
     */
    public static int resolveDimensionPixelSize(Context context, TypedArray a, int... indices) {
        // -1 means nothing found and stays the result when indices is empty.
        int result = -1;
        // Stops at the first non-negative size, so earlier indices take precedence.
        for (int i = 0; i < indices.length && result < 0; i++) {
            int index = indices[i];
            TypedValue outValue = new TypedValue();
            // A theme attribute reference is resolved through the current theme. Absent or plain
            // values go through getDimensionPixelSize with a -1 default.
            if (!a.getValue(index, outValue) || outValue.type != TypedValue.TYPE_ATTRIBUTE) {
                result = a.getDimensionPixelSize(index, -1);
            } else {
                TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(new int[]{outValue.data});
                result = styledAttributes.getDimensionPixelSize(0, -1);
                // Recycled right away, since each reference obtains its own array.
                styledAttributes.recycle();
            }
        }
        return result;
    }

    @Override
    public final void setTextAppearance(Context context, int i) {
        super.setTextAppearance(context, i);
        if (CommonHelpers.getThemeBoolean(context.getTheme(), R.attr.textAppearanceLineHeightEnabled, true)) {
            TypedArray ta = context.getTheme().obtainStyledAttributes(i, ShapeAttrs.lineHeightAttrs);
            // Indices 2 and 4 are tried in that order. A -1 result keeps the current line height.
            int lineHeight = resolveDimensionPixelSize(getContext(), ta, 2, 4);
            ta.recycle();
            if (lineHeight >= 0) {
                setLineHeight(lineHeight);
            }
        }
    }

    public LineHeightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
