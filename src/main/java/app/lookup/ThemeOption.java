/*
 * An immutable theme choice that holds a label, an index and two color ints, with equality and
 * hashing over all four fields.
 */
package app.lookup;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.cf;

public final class ThemeOption {
    public final int accentColor;
    public final int bgColor;
    public final int index;
    public final String label;

    /**
     * The argument order differs from the field order: index, background color and accent color
     * come first, and the label comes last.
     */
    public ThemeOption(int index, int bgColor, int accentColor, String label) {
        this.label = label;
        this.index = index;
        this.bgColor = bgColor;
        this.accentColor = accentColor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThemeOption)) {
            return false;
        }
        ThemeOption themeOption = (ThemeOption) obj;
        return cf.d(this.label, themeOption.label) && this.index == themeOption.index && this.bgColor == themeOption.bgColor && this.accentColor == themeOption.accentColor;
    }

    @Override
    public final int hashCode() {
        // This expands to ((label.hashCode() * 31 + index) * 31 + bgColor) * 31 + accentColor,
        // since Integer.hashCode returns the int itself; label must be non-null.
        return Integer.hashCode(this.accentColor) + ((Integer.hashCode(this.bgColor) + ((Integer.hashCode(this.index) + (this.label.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "ThemeOption(label=" + this.label + ", index=" + this.index + ", bgColor=" + this.bgColor + ", accentColor=" + this.accentColor + ")";
    }
}
