/*
 * Builds a theme from the context's theme color attributes, plus a card variant that supplies the
 * card color and can force the boolean option off.
 */
package unnamed;

import android.content.Context;

import com.lorvirix.R;

public abstract class PtThemeFactory {
    public static final PtTheme createTheme(Context context, float f, boolean z, int i) {
        context.getClass();
        return new PtTheme(new PtTextColors(ThemeUtilsKt.getThemeColor(context, R.attr.ptText), ThemeUtilsKt.getThemeColor(context, R.attr.ptTextMuted), ThemeUtilsKt.getThemeColor(context, R.attr.ptTextHint), ThemeUtilsKt.getThemeColor(context, R.attr.ptAccent), i, f), ThemeUtilsKt.getThemeColor(context, R.attr.ptDivider), ColorBlender.withAlpha(ThemeUtilsKt.getThemeColor(context, R.attr.ptBg), 128), 0, ThemeUtilsKt.getThemeColor(context, R.attr.ptOutline), ThemeUtilsKt.getThemeColor(context, R.attr.ptAccentTint), z, 8);
    }

    public static PtTheme createCardTheme(Context context, float f, boolean z, int i) {
        // Only bit 4 of i matters here, and it only clears z. createCardTheme(ctx, f, true, 4)
        // passes false, while an i of 0 keeps true; the card color, not i, becomes the color
        // argument.
        return createTheme(context, f, (i & 4) != 0 ? false : z, ThemeUtilsKt.getThemeColor(context, R.attr.ptCard));
    }
}
