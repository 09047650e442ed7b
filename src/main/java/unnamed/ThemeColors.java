package unnamed;

import android.content.Context;
import android.view.View;

import com.google.android.material.color.MaterialColors;

public final class ThemeColors {

    public static int getThemeColor(Context ctx, int attr) {
        return ThemeUtilsKt.getThemeColor(ctx, attr);
    }

    public static int resolve(Context ctx, int attr) {
        return ThemeUtilsKt.getThemeColor(ctx, attr);
    }

    public static int blendColors(float alpha, int fg, int bg) {
        return ThemeUtilsKt.blendColors(alpha, fg, bg);
    }

    public static int getColor(View view, int attr) {
        return MaterialColors.getColor(view, attr);
    }

    public static int blend(float alpha, int bg, int fg) {
        return MaterialColors.layer(bg, fg, alpha);
    }
}
