package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public abstract class IconSpans {
    /** The icon tinted with the theme colour attribute, at 14 sp; null when it cannot be loaded. */
    public static TintedIconSpan create(Context context, int drawableRes, int tintAttr) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        if (drawable == null) {
            return null;
        }
        Drawable icon = drawable.mutate();
        icon.setTint(ThemeUtilsKt.getThemeColor(context, tintAttr));
        int size = (int) (14.0f * context.getResources().getDisplayMetrics().scaledDensity);
        icon.setBounds(0, 0, size, size);
        return new TintedIconSpan(icon);
    }
}
