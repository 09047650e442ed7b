// Stand-in for kotlin.text.StringsKt under the name the code imports; members hand on to it.
package text;

import kotlin.text.StringsKt;

public final class Strings {
    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }
}
