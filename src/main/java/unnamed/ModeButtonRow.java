package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * The pill's row of mode labels: one equal-width label per (label, mode) pair, the current mode in
 * bold and fully opaque; a tap moves that style to the tapped label and hands its mode to onSelect.
 */
public abstract class ModeButtonRow {

    public static void populate(FrameLayout frame, List items, Object current, boolean fill, Transformer onSelect) {
        frame.removeAllViews();
        Context context = frame.getContext();
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (Object item : items) {
            IntPair pair = (IntPair) item;
            Object mode = pair.second;
            TextView label = new TextView(context);
            label.setText((String) pair.first);
            label.setGravity(Gravity.CENTER);
            label.setSingleLine(true);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
            style(label, mode == current);
            label.setOnClickListener(v -> {
                for (int i = 0; i < row.getChildCount(); i++) {
                    style((TextView) row.getChildAt(i), row.getChildAt(i) == v);
                }
                onSelect.transform(mode);
            });
            row.addView(label, new LinearLayout.LayoutParams(0, -2, 1.0f));
        }
        frame.addView(row, new FrameLayout.LayoutParams(fill ? -1 : -2, -2, Gravity.CENTER_VERTICAL));
    }

    static void style(TextView label, boolean selected) {
        label.setTypeface(Typeface.create("sans-serif-medium", selected ? Typeface.BOLD : Typeface.NORMAL));
        label.setAlpha(selected ? 1.0f : 0.6f);
    }
}
