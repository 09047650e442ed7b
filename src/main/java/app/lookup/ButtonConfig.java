/*
 * Value holder for one dialog button: label, background colour, text colour and click callback.
 * Equality, hashing and printing cover all four fields.
 */
package app.lookup;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.cf;

import unnamed.Callback;

public final class ButtonConfig {
    public final int color;
    public final String label;
    public final Callback onClick;
    public final int textColor;

    public ButtonConfig(String _label, int _color, int _textColor, Callback _onClick) {
        this.label = _label;
        this.color = _color;
        this.textColor = _textColor;
        this.onClick = _onClick;
    }

    @Override
    public boolean equals(Object other) {
        // Two configs are equal only when label, both colours and the callback all match.
        // Identical labels with different callbacks compare unequal.
        if (this == other) return true;
        if (!(other instanceof ButtonConfig)) return false;
        ButtonConfig otherConfig = (ButtonConfig) other;
        if (!cf.d(this.label, otherConfig.label)) return false;
        if (this.color != otherConfig.color) return false;
        if (this.textColor != otherConfig.textColor) return false;
        return cf.d(this.onClick, otherConfig.onClick);
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination in the order label, color, textColor, onClick,
        // matching the fields that equals compares.
        return (((((this.label.hashCode() * 31) + Integer.hashCode(this.color)) * 31) + Integer.hashCode(this.textColor)) * 31) + this.onClick.hashCode();
    }

    @Override
    public String toString() {
        return "ButtonConfig(label=" + this.label + ", color=" + this.color + ", textColor=" + this.textColor + ", onClick=" + this.onClick + ')';
    }
}
