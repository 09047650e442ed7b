package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views of the region editor's instructions: a round-cornered bar of round buttons and a hint
 * text, sized in dp of the display's density.
 */
public final class RegionOverlayViews {

    private RegionOverlayViews() {
    }

    /** Cancel, confirm and save buttons, in that order, on a dark bar. */
    public static LinearLayout createButtonBar(Context context, ContextThemeWrapper themed, View.OnClickListener onCancel, View.OnClickListener onConfirm, View.OnClickListener onSave) {
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (12.0f * density);
        LinearLayout bar = new LinearLayout(themed);
        bar.setOrientation(0);
        bar.setGravity(17);
        bar.setPadding(padding * 2, padding, padding * 2, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.argb(220, 30, 30, 30));
        background.setCornerRadius(28.0f * density);
        bar.setBackground(background);
        bar.addView(createButton(themed, density, "\u2715", Color.argb(200, 180, 50, 50), onCancel, true));
        bar.addView(createButton(themed, density, "\u2713", Color.argb(200, 50, 140, 50), onConfirm, true));
        bar.addView(createButton(themed, density, "+", Color.argb(200, 60, 90, 160), onSave, false));
        return bar;
    }

    public static TextView createButton(Context context, float density, String label, int color, View.OnClickListener listener, boolean spaced) {
        int size = (int) (48.0f * density);
        TextView button = new TextView(context);
        button.setText(label);
        button.setTextColor(-1);
        button.setTextSize(22.0f);
        button.setGravity(17);
        GradientDrawable background = new GradientDrawable();
        // An oval on a square view gives a round button.
        background.setShape(1);
        background.setColor(color);
        button.setBackground(background);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        if (spaced) {
            params.setMarginEnd((int) (16.0f * density));
        }
        button.setLayoutParams(params);
        button.setOnClickListener(listener);
        return button;
    }

    /** The hint shown above or below the region. */
    public static TextView createInstructionText(Context context, ContextThemeWrapper themed, int textRes) {
        float density = context.getResources().getDisplayMetrics().density;
        int spacing = (int) (16.0f * density);
        int padding = (int) (12.0f * density);
        TextView text = new TextView(themed);
        text.setText(textRes);
        text.setTextColor(-1);
        text.setTextSize(14.0f);
        text.setGravity(17);
        text.setPadding(spacing, padding, spacing, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.argb(200, 30, 30, 30));
        background.setCornerRadius(12.0f * density);
        text.setBackground(background);
        return text;
    }
}
