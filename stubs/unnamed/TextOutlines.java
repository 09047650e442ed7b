// Stand-in for the R8-merged helpers that a data class's hashCode/toString were outlined into; called members only.
package unnamed;

public final class TextOutlines {
    public static int hashStep(int seed, int factor, String text) {
        return (text.hashCode() + seed) * factor;
    }

    public static StringBuilder builderOf(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    public static String finish(String value, String suffix, StringBuilder builder) {
        return builder.append(value).append(suffix).toString();
    }
}
