/*
 * Sets two window flag bits and the soft input mode of layout params from the focusable and
 * showKeyboard choices.
 */
package unnamed;

import android.view.WindowManager;

public abstract class WindowFlags {
    /** CaptureFlags.forceLegacy under the name some callers read it. */
    public static boolean legacyMode = CaptureFlags.forceLegacy;

    public static void applyImeFlags(WindowManager.LayoutParams params, boolean focusable, boolean showKeyboard) {
        // -131081 is the complement of 131072 | 8, so both bits start cleared; 131072 is then set
        // only when focusable without the keyboard, and 8 only when not focusable.
        params.flags &= -131081;
        if (focusable) {
            if (!showKeyboard) {
                params.flags = params.flags | 131072;
            }
        } else {
            params.flags = params.flags | 8;
        }

        params.softInputMode = showKeyboard ? 21 : 2;
    }
}
