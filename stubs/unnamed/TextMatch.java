// Stand-in for kotlin.text.StringsKt.contains under the name the code uses; hands on to it.
package unnamed;

import kotlin.text.StringsKt;

public final class TextMatch {
    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }
}
