package unnamed;

import android.widget.TextView;

/**
 * Describes one overlay label. text and view stay mutable after construction, and view is never
 * set by the constructor, so it starts null.
 */
public final class OverlayLabel {
    public final LabelKind kind;
    public final String key;
    public final Integer iconRes;
    public final Transformer style;
    public CharSequence text;

    /** The row's title, shown on one line in the floating icon's quick-settings panel. */
    public CharSequence title;

    public TextView view;

    // Default-arguments constructor: bit 4 drops the text, bit 8 drops the icon.
    public OverlayLabel(
            LabelKind kind,
            String key,
            CharSequence text,
            Integer iconRes,
            Transformer style,
            int defaults) {
        // Example: defaults 12 (4 | 8) clears both text and icon, 4 clears only text, and 0 keeps
        // both.
        CharSequence text1 = (defaults & 4) != 0 ? null : text;
        Integer iconRes1 = (defaults & 8) != 0 ? null : iconRes;
        this.kind = kind;
        this.key = key;
        this.iconRes = iconRes1;
        this.style = style;
        this.text = text1;
    }
}
