/*
 * Builds a vertical tag with a 26dp icon above a bold, centred label of at most two lines, on a
 * rounded background whose fill and stroke bind sets. The label's usable width is kept in
 * textWidth. The constructor fixes it when a total width is given; otherwise onMeasure takes it
 * from the width spec whenever that changes. Both bind and onMeasure end by calling
 * fitTextToWidth, which lowers the text size from 11sp until the label lays out in two lines no
 * wider than textWidth.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.text.StaticLayout;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class AutoSizeTagView extends LinearLayout {
    public static final int NONE = 0;
    /**
     * When non-null, this is the total width in pixels, and onMeasure then never changes
     * textWidth.
     */
    public final Integer fixedWidth;
    public final GradientDrawable background;
    public final ImageView icon;
    public final TextView label;
    public final float density;
    public final int padding;
    /**
     * Horizontal room for label text: the view width less padding on both sides. While it is 0 or
     * negative, fitTextToWidth does nothing.
     */
    public int textWidth;

    public AutoSizeTagView(ContextThemeWrapper contextThemeWrapper, Integer num) {
        super(contextThemeWrapper);
        this.fixedWidth = num;
        this.density = getResources().getDisplayMetrics().density;
        // Padding is 6dp; for example, density 2.0 gives 12px on each side.
        this.padding = (int) (6 * this.density);
        // A fixed width, when given, replaces the measured one
        this.textWidth = num != null ? num.intValue() - (this.padding * 2) : 0;
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(11.0f * this.density);
        this.background = gradientDrawable;
        ImageView imageView = new ImageView(contextThemeWrapper);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setLayoutParams(new LinearLayout.LayoutParams((int) (26.0f * this.density), (int) (26.0f * this.density)));
        this.icon = imageView;
        TextView textView = new TextView(contextThemeWrapper);
        textView.setTextSize(11.0f);
        // Gravity 17 is Gravity.CENTER, and style 1 on the next lines is Typeface.BOLD.
        textView.setGravity(17);
        textView.setMaxLines(2);
        textView.setTypeface(null, 1);
        textView.setPadding(this.padding, 0, this.padding, 0);
        // -2 is WRAP_CONTENT for both dimensions; the top margin separates the label from the icon
        // by 5dp.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        layoutParams.topMargin = (int) (5.0f * this.density);
        textView.setLayoutParams(layoutParams);
        this.label = textView;
        // Orientation 1 is VERTICAL, so the icon is stacked above the label.
        setOrientation(1);
        setGravity(17);
        setBackground(gradientDrawable);
        addView(imageView);
        addView(textView);
    }

    // Shrinks the label in 0.5sp steps until it fits in two lines of textWidth
    public final void fitTextToWidth() {
        // Fitting waits until a width is known, from the constructor or from onMeasure.
        if (this.textWidth > 0) {
            TextView textView = this.label;
            CharSequence text = textView.getText();
            String obj = text != null ? text.toString() : null;
            if (obj == null) {
                obj = "";
            }
            // Blank text returns early and keeps whatever size the label already has.
            if (StringUtils.isBlank(obj)) {
                return;
            }
            // Each fit starts again at 11sp (unit 2 is SP), so a shrink from earlier, longer text
            // doesn't stay after the text gets shorter or the width grows.
            textView.setTextSize(2, 11.0f);
            // Tries 11, 10.5, 10, 9.5 and 9sp. If 9sp still doesn't fit, the last step sets 8.5sp
            // and the loop ends without testing it, so 8.5sp is the floor.
            for (float f = 11.0f; f > 8.5f; f -= 0.5f) {
                // Lays the text out with the label's own paint at its current size and with the
                // same break and hyphenation settings, so the line count matches what the TextView
                // will draw.
                StaticLayout build = StaticLayout.Builder.obtain(obj, 0, obj.length(), textView.getPaint(), this.textWidth).setBreakStrategy(textView.getBreakStrategy()).setHyphenationFrequency(textView.getHyphenationFrequency()).build();
                if (build.getLineCount() <= 2) {
                    int lineCount = build.getLineCount();
                    boolean fits = true;
                    for (int i = NONE; i < lineCount; i++) {
                        // A layout of one or two lines also fails if any of its lines is wider
                        // than textWidth.
                        if (build.getLineWidth(i) > this.textWidth) {
                            fits = false;
                            break;
                        }
                    }
                    if (fits) {
                        return;
                    }
                }
                // The next pass measures with this smaller size, because the paint used to build
                // the layout reflects it.
                textView.setTextSize(2, f - 0.5f);
            }
        }
    }

    /**
     * strokeAndTint colours both the icon tint and the text. A non-null colorIdx draws a 1dp
     * stroke in that colour, and null removes the stroke by setting its width to 0.
     */
    public final void bind(int iconRes, String labelText, int background, int strokeAndTint, Integer colorIdx) {
        ImageView icon = this.icon;
        icon.setImageResource(iconRes);
        icon.setImageTintList(ColorStateList.valueOf(strokeAndTint));
        TextView label = this.label;
        label.setText(labelText);
        label.setTextColor(strokeAndTint);
        setContentDescription(labelText);
        GradientDrawable gradientDrawable = this.background;
        gradientDrawable.setColor(background);
        if (colorIdx != null) {
            gradientDrawable.setStroke((int) (1.0f * this.density), colorIdx.intValue());
        } else {
            gradientDrawable.setStroke(NONE, NONE);
        }
        // Refits at once for the new text, as long as textWidth is already known.
        fitTextToWidth();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a fixed width, textWidth was set in the constructor and measuring leaves it alone.
        if (this.fixedWidth == null) {
            // For example, a spec size of 200 with 12px padding gives 176. The label is refitted
            // only when this differs from the last value, which spares repeated layouts during
            // passes at the same width, and it is refitted before super.onMeasure so the measured
            // size uses the final text size.
            int padding = View.MeasureSpec.getSize(widthMeasureSpec) - (this.padding * 2);
            if (padding != this.textWidth) {
                this.textWidth = padding;
                fitTextToWidth();
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
