package unnamed;

import com.lorvirix.R;

/**
 * One row of the settings hub: icon and its tint, title and its colour, summary, trailing icon,
 * divider, click action, and the reason the row is greyed (null when it is enabled).
 */
public final class HubRowModel {
    public final int iconRes;
    public final int iconTintAttr;
    public final String title;
    public final Integer titleColorAttr;
    public final CharSequence summary;
    public final TrailingIcon trailing;
    public final boolean hideDivider;
    public final Supplier onClick;
    // The row's long-press action; every row the hub builds leaves it at its default, none.
    public final Supplier onLongClick = null;
    public final String disabledReason;
    public final Object tag;

    public HubRowModel(int iconRes, int iconTintAttr, String title, Integer titleColorAttr, CharSequence summary,
            TrailingIcon trailing, boolean hideDivider, Supplier onClick, String disabledReason, Object tag) {
        title.getClass();
        trailing.getClass();
        this.iconRes = iconRes;
        this.iconTintAttr = iconTintAttr;
        this.title = title;
        this.titleColorAttr = titleColorAttr;
        this.summary = summary;
        this.trailing = trailing;
        this.hideDivider = hideDivider;
        this.onClick = onClick;
        this.disabledReason = disabledReason;
        this.tag = tag;
    }

    // Bits of defaults, from bit 1: tint ptAccent, no title colour, chevron, divider shown, no
    // reason, no tag; the summary, title, icon and action are always given.
    public HubRowModel(int iconRes, int iconTintAttr, String title, Integer titleColorAttr, CharSequence summary,
            TrailingIcon trailing, boolean hideDivider, Supplier onClick, String disabledReason, Object tag,
            int defaults) {
        this(iconRes,
                (defaults & 2) != 0 ? R.attr.ptAccent : iconTintAttr,
                title,
                (defaults & 8) != 0 ? null : titleColorAttr,
                summary,
                (defaults & 0x20) != 0 ? TrailingIcon.CHEVRON : trailing,
                (defaults & 0x40) != 0 ? false : hideDivider,
                onClick,
                (defaults & 0x100) != 0 ? null : disabledReason,
                (defaults & 0x200) != 0 ? null : tag);
    }
}
