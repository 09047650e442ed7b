// Stand-in for kotlin.collections.CollectionsKt under the shrunk name q4.l_2: each member hands on to the real function.
package q4;

import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class l_2 {
    /** firstOrNull */
    public static Object V0(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    /** getOrNull */
    public static Object W0(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }

    /** joinToString with defaults for the arguments not given (mask) */
    public static String Y0(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        CharSequence sep = (mask & 1) != 0 ? ", " : separator;
        CharSequence pre = (mask & 2) != 0 ? "" : prefix;
        CharSequence post = (mask & 4) != 0 ? "" : postfix;
        Function1 map = (mask & 32) != 0 ? null : transform;
        return CollectionsKt.joinToString(iterable, sep, pre, post, -1, "...", map);
    }

    /** toList */
    public static List g1(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    /** toMutableSet */
    public static Set i1(Iterable iterable) {
        return CollectionsKt.toMutableSet(iterable);
    }
}
