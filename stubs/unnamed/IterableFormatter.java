// Stands in for kotlin.collections.CollectionsKt.joinToString$default under the name the code uses.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class IterableFormatter {
    private IterableFormatter() {
    }

    public static String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return CollectionUtils.joinIterable(iterable, separator, prefix, postfix, transform, mask);
    }
}
