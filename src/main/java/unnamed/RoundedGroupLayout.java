package unnamed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;

import com.lorvirix.R;

/**
 * A settings group built in code: a vertical card in the card colour with rounded corners, set in from the
 * screen edges like the groups of the settings layouts. Its rows round their own first and last corners with
 * getRadiusPx.
 */
public class RoundedGroupLayout extends LinearLayout {
    public final float radiusPx;

    public RoundedGroupLayout(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        this.radiusPx = context.getResources().getDimension(R.dimen.pt_radius);
        GradientDrawable background = new GradientDrawable();
        background.setColor(ThemeUtilsKt.getThemeColor(context, R.attr.ptCard));
        background.setCornerRadius(this.radiusPx);
        setBackground(background);
        setClipToOutline(true);
        int margin = context.getResources().getDimensionPixelSize(R.dimen.pt_section_h_padding);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMarginStart(margin);
        params.setMarginEnd(margin);
        params.bottomMargin = (int) (8.0f * context.getResources().getDisplayMetrics().density);
        setLayoutParams(params);
    }

    public final float getRadiusPx() {
        return this.radiusPx;
    }
}
