/*
 * Status message given by a string resource id, with optional format arguments, a tone and an
 * italic flag. resolve and get turn it into text with a Context, and equals, hashCode and toString
 * cover the four fields.
 */
package unnamed;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

public final class TextInfo extends BackendStatus {
    public final int textRes;
    public final List formatArgs;
    public final Tone tone;
    public final boolean italic;

    public TextInfo(int textRes, List list, Tone tone, int i) {
        // Bit 2 of i puts in an empty argument list, bit 4 sets Tone.Neutral, and bit 8 clears
        // italic, which is otherwise true; so i = 8 keeps the given list and tone but makes the
        // message non-italic.
        List formatArgs = (i & 2) != 0 ? EmptyList2.INSTANCE : list;
        Tone tone1 = (i & 4) != 0 ? Tone.Neutral : tone;
        boolean italic = (i & 8) == 0;
        this.textRes = textRes;
        this.formatArgs = formatArgs;
        this.tone = tone1;
        this.italic = italic;
    }

    public final String resolve(Context context) {
        context.getClass();
        // With no arguments the plain resource string is returned, so format specifiers in it stay
        // as written; with arguments, they go in list order to getString's formatting overload.
        if (this.formatArgs.isEmpty()) {
            String string = context.getString(this.textRes);
            string.getClass();
            return string;
        }
        Object[] args = this.formatArgs.toArray(new Object[0]);
        String string2 = context.getString(this.textRes, Arrays.copyOf(args, args.length));
        string2.getClass();
        return string2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextInfo)) {
            return false;
        }
        TextInfo textInfo = (TextInfo) obj;
        if (this.textRes != textInfo.textRes) {
            return false;
        }
        if (!tb1.a(this.formatArgs, textInfo.formatArgs)) {
            return false;
        }
        if (this.tone != textInfo.tone) {
            return false;
        }
        return this.italic == textInfo.italic;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.italic) + ((this.tone.hashCode() + SharedHelpers.hashList(Integer.hashCode(this.textRes) * 31, 31, this.formatArgs)) * 31);
    }

    public final String toString() {
        return "Info(textRes=" + this.textRes + ", formatArgs=" + this.formatArgs + ", tone=" + this.tone + ", italic=" + this.italic + ")";
    }

    public final String get(Context context) {
        return resolve(context);
    }
}
