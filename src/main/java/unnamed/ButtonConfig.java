/*
 * Immutable value holder for one button: its label, fill and text colors, an optional leading icon
 * and outline, whether the icon sits with the label, and the click handler. Equality, hashing and
 * the text form all cover the same seven fields in the same order, so two configs with equal
 * fields are interchangeable as map or set keys.
 */
package unnamed;

public final class ButtonConfig {
    public final String label;
    public final int color;
    public final int textColor;
    public final Integer leadingIconRes;
    public final Integer outlineColor;
    public final boolean iconWithLabel;
    public final ey0 onClick;

    public ButtonConfig(String label, int color, int textColor, Integer leadingIconRes, Integer outlineColor, boolean iconWithLabel, ey0 onClick) {
        this.label = label;
        this.color = color;
        this.textColor = textColor;
        this.leadingIconRes = leadingIconRes;
        this.outlineColor = outlineColor;
        this.iconWithLabel = iconWithLabel;
        this.onClick = onClick;
    }

    /**
     * Shorter constructor: outline is always null and iconWithLabel always false, and bit 8 of i9
     * discards num. Example: i9 = 8 gives a null leadingIconRes even when num is 5, while i9 = 0
     * keeps 5.
     */
    public ButtonConfig(String str, int i, int i2, Integer num, ey0 supplier, int i9) {
        this(str, i, i2, (i9 & 8) != 0 ? null : num, null, false, supplier);
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ButtonConfig)) return false;
        ButtonConfig buttonConfig = (ButtonConfig) other;
        // Intrinsics.areEqual compares the nullable fields null-safely, and the ints and the
        // boolean compare by value.
        return Intrinsics.areEqual(this.label, buttonConfig.label) && this.color == buttonConfig.color && this.textColor == buttonConfig.textColor && Intrinsics.areEqual(this.leadingIconRes, buttonConfig.leadingIconRes) && Intrinsics.areEqual(this.outlineColor, buttonConfig.outlineColor) && this.iconWithLabel == buttonConfig.iconWithLabel && Intrinsics.areEqual(this.onClick, buttonConfig.onClick);
    }

    public int hashCode() {
        // Multiply-by-31 fold in field order. label and onClick are dereferenced directly, so
        // hashCode needs both to be non-null, while a null icon or outline adds 0.
        int result = ((((this.label.hashCode() * 31) + this.color) * 31) + this.textColor) * 31;
        Integer num = this.leadingIconRes;
        int hashCode = (result + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.outlineColor;
        return ((((hashCode + (num2 != null ? num2.hashCode() : 0)) * 31) + Boolean.hashCode(this.iconWithLabel)) * 31) + this.onClick.hashCode();
    }

    public String toString() {
        return "ButtonConfig(label=" + this.label + ", color=" + this.color + ", textColor=" + this.textColor + ", leadingIconRes=" + this.leadingIconRes + ", outlineColor=" + this.outlineColor + ", iconWithLabel=" + this.iconWithLabel + ", onClick=" + this.onClick + ")";
    }
}
