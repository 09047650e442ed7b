// Stand-in for the R8-merged string helper that Kotlin's "$prefix$number" templates were outlined into; called member only.
package unnamed;

public final class AdapterRegistry {
    public static String withNumber(int value, String prefix) {
        return prefix + value;
    }

    public static String appendIndex(int value, String prefix) {
        return prefix + value;
    }

    public static String concat(int value, String prefix) {
        return prefix + value;
    }

    public static String joinNumber(int value, String prefix) {
        return prefix + value;
    }

    public static String concatWithInt(int value, String prefix) {
        return prefix + value;
    }

    public static String indexMessage(int value, String prefix) {
        return prefix + value;
    }

    public static void closeResource(AutoCloseable resource) throws Exception {
        resource.close();
    }

    public static void close(AutoCloseable resource) throws Exception {
        resource.close();
    }

    public static String describeIndex(int value, String prefix) {
        return prefix + value;
    }
}
