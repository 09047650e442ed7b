/*
 * Formats and displays strings whose label is enclosed in U+2068 and U+2069 marks.
 * formatBidiString passes the marked label as the first argument to a string resource;
 * applyTextSpans finds the marks, turns the enclosed text into a tappable accent-colored span, and
 * can append a tappable settings icon.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.lorvirix.R;

import java.util.ArrayList;

public abstract class TextFormatUtils {
    public static final String formatBidiString(ContextWrapper contextWrapper, int resId, Category2 label, Object... args) {
        contextWrapper.getClass();
        label.getClass();
        CameraCapabilities2 cameraCapabilities2 = new CameraCapabilities2(4);
        // Wrap the label in first-strong isolate marks so it renders correctly inside bidirectional text
        String formatted = CommonHelpers.concatStrings("\u2068", Category2.displayName(label), "\u2069");
        // The label is added first and args after it, so the label fills the resource's first
        // placeholder.
        ArrayList arrayList = cameraCapabilities2.items;
        arrayList.add(formatted);
        cameraCapabilities2.addAll(args);
        String string = contextWrapper.getString(resId, arrayList.toArray(new Object[arrayList.size()]));
        string.getClass();
        return string;
    }

    public static final void applyTextSpans(TextView textView, String text, boolean settingsIcon, ey0 onAccentTap, ey0 onSettingsTap) {
        textView.getClass();
        text.getClass();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        int iIndexOf$default = StringUtils.indexOf$default(text, "\u2068", 0, false, 6);
        // The closing mark is searched for only after the opening one; -1 from either search
        // disables the label span.
        int iIndexOf$default2 = iIndexOf$default >= 0 ? StringUtils.indexOf$default(text, "\u2069", iIndexOf$default + 1, false, 4) : -1;
        // The isolated label (between the marks) becomes a clickable accent-colored span
        boolean z = iIndexOf$default >= 0 && iIndexOf$default2 > iIndexOf$default + 1;
        if (z) {
            Context context = textView.getContext();
            context.getClass();
            // Example: "Go to ", the opening mark, "Kanji", then the closing mark puts the marks
            // at 6 and 12, so the span covers 7 to 12; the marks themselves stay in the text.
            spannableStringBuilder.setSpan(new AccentClickSpan(onAccentTap, ThemeUtilsKt.getThemeColor(context, R.attr.ptAccent), 0), iIndexOf$default + 1, iIndexOf$default2, 33);
        }
        if (settingsIcon) {
            // 18 dp in pixels, for example 54 at density 3.0.
            int iconSize = (int) (18.0f * textView.getResources().getDisplayMetrics().density);
            Drawable drawableMutate = textView.getContext().getDrawable(R.drawable.ic_settings);
            // mutate keeps the tint below from changing other users of the same drawable.
            if (drawableMutate == null || (drawableMutate = drawableMutate.mutate()) == null) {
                drawableMutate = null;
            } else {
                drawableMutate.setBounds(0, 0, iconSize, iconSize);
                Context context2 = textView.getContext();
                context2.getClass();
                drawableMutate.setTint(ThemeUtilsKt.getThemeColor(context2, R.attr.ptTextHint));
            }
            if (drawableMutate != null) {
                spannableStringBuilder.append("  ");
                int length = spannableStringBuilder.length();
                int i = length + 1;
                // The object replacement character is the single position covered by both the
                // centered ImageSpan and the click span.
                spannableStringBuilder.append("\ufffc");
                spannableStringBuilder.setSpan(new ImageSpan(drawableMutate, 2), length, i, 33);
                spannableStringBuilder.setSpan(new SettingsClickSpan(onSettingsTap), length, i, 33);
            }
        }
        textView.setText(spannableStringBuilder);
        textView.setMovementMethod((z || settingsIcon) ? LinkMovementMethod.getInstance() : null);
        // Highlight color 0 is transparent, so tapping a span paints no highlight.
        textView.setHighlightColor(0);
    }
}
