// Stand-in for the R8-merged helpers that Kotlin data classes' hashCode/toString were outlined into; called members only.
package unnamed;

import java.util.List;

public final class ObjectHelpers {
    public static int mixHash(int value, int seed, int factor) {
        return (Integer.hashCode(value) + seed) * factor;
    }

    public static int hashWith(int seed, int factor, List items) {
        return (items.hashCode() + seed) * factor;
    }

    public static StringBuilder startDescription(String prefix, int value, String text, String middle, String suffix) {
        return new StringBuilder(prefix).append(text).append(middle).append(value).append(suffix);
    }

    public static String endDescription(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String concat(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }
}
