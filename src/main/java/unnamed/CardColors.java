/*
 * Builds an ARGB color from the theme's ptCard attribute, keeping its red, green and blue channels
 * but replacing its alpha.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;

import com.lorvirix.R;

/**
 * The theme's card color with the given alpha, clamped to [0, 1].
 */
public abstract class CardColors {

    public static final int cardColorWithAlpha(Context context, float alpha) {
        int base = ThemeAttrs.getThemeColor(context, R.attr.ptCard);
        int red = Color.red(base);
        int green = Color.green(base);
        int blue = Color.blue(base);
        float clamped = RangeMath.clamp(alpha, 0.0f, 1.0f);
        // Scaling truncates toward zero, so alpha 0.5 gives (int) 127.5 = 127.
        return Color.argb((int) (clamped * 255.0f), red, green, blue);
    }
}
