/*
 * Producer that builds a theme from a context, a scaled size and an enabled flag. A null value
 * gives a card theme, and a non-null value is passed on to createTheme.
 */
package unnamed;

import android.content.Context;

public final class SizedIcon implements Producer {
    public final Integer value;
    public final Context context;
    public final float scale;
    public final boolean enabled;
    public SizedIcon(Integer num, Context context, float scale, boolean bool) {
        value = num;
        this.context = context;
        this.scale = scale;
        enabled = bool;
    }

    @Override
    public final Object invoke() {
        return produce();
    }

    public final Object produce() {
        Integer num = value;
        Context context = this.context;
        float dim = scale;
        boolean bool = enabled;
        if (num == null) {
            // The size is 16.5 times scale, so a scale of 2 gives 33.0.
            return PtThemeFactory.createCardTheme(context, 16.5f * dim, bool, 8);
        }
        else {
            // Same 16.5 times scale size as the card branch.
            return PtThemeFactory.createTheme(context, dim * 16.5f, bool, num);
        }
    }
}
