package unnamed;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.lorvirix.R;

public abstract class StyledText {
    /** The text in the theme's warning colour. */
    public static CharSequence from(Context context, String text) {
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ForegroundColorSpan(ThemeUtilsKt.getThemeColor(context, R.attr.ptWarning)), 0, text.length(), 33);
        return spannable;
    }
}
