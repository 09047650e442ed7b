// Stand-in for the R8-merged string helper that Kotlin's "$prefix$number" templates were outlined into; called member only.
package unnamed;

public final class AdapterRegistry {
    public static String withNumber(int value, String prefix) {
        return prefix + value;
    }
}
