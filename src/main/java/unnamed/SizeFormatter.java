package unnamed;

import android.content.Context;
import android.text.format.Formatter;

public abstract class SizeFormatter {
    public static String format(Context context, long bytes) {
        return Formatter.formatShortFileSize(context, bytes);
    }
}
