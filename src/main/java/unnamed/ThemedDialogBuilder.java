package unnamed;

import android.content.Context;

/** OverlayAlertBuilder under the name the translation services screen builds its dialogs with. */
public final class ThemedDialogBuilder extends OverlayAlertBuilder {
    public ThemedDialogBuilder(Context context) {
        super(context);
    }

    /** A filled button; bits of mask take the defaults as in addItemWithDefaults. */
    public static void addButton$default(ThemedDialogBuilder builder, String label, int color, int textColor, Integer iconRes, ey0 onClick, int mask) {
        addItemWithDefaults(builder, label, color, textColor, iconRes, onClick, mask);
    }

    /** The cancel button and action; bits of mask take the defaults as in addButtonWithDefaults. */
    public static void setCancelAction$default(ThemedDialogBuilder builder, String label, Transformer onCancel, int mask) {
        addButtonWithDefaults(builder, label, onCancel, mask);
    }
}
