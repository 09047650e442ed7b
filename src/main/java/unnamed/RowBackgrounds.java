package unnamed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import com.lorvirix.R;

/**
 * Backgrounds of settings rows inside a rounded group.
 */
public final class RowBackgrounds {
    /**
     * A selected row: the card colour with a tenth of the accent and a 1 dp stroke tinted the same way. The top
     * and bottom radii follow the group's corners so the tint stays inside them.
     */
    public static GradientDrawable selectedBackground(Context context, float topRadius, float bottomRadius) {
        float density = context.getResources().getDisplayMetrics().density;
        int accent = ThemeUtilsKt.getThemeColor(context, R.attr.ptAccent);
        int card = ThemeUtilsKt.getThemeColor(context, R.attr.ptCard);
        int divider = ThemeUtilsKt.getThemeColor(context, R.attr.ptDivider);
        int dividerOnCard = ThemeUtilsKt.compositeColorOverAlpha(divider, card);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(ThemeUtilsKt.blendColors(0.1F, accent, card));
        bg.setStroke((int) (1.0F * density), ThemeUtilsKt.blendColors(0.1F, accent, dividerOnCard));
        bg.setCornerRadii(new float[]{
                topRadius, topRadius, topRadius, topRadius,
                bottomRadius, bottomRadius, bottomRadius, bottomRadius
        });
        return bg;
    }
}
