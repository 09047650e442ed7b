// Stand-in for R8-merged helpers that Kotlin string templates and data-class hashCode were outlined into; called members only.
package unnamed;

public final class JvmHelpers {
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static int addBooleanHash(int seed, int factor, boolean value) {
        return (Boolean.hashCode(value) + seed) * factor;
    }
}
