// Stands in for the shrunk string helper: the prefix followed by the number.
package unnamed;

public final class TextConcat {
    public static String prefixed(int value, String prefix) {
        return prefix + value;
    }
}
