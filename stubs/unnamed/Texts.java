// Stand-in for R8's string-concatenation outlines under the name the code uses.
package unnamed;

public final class Texts {
    public static String concat(Object... parts) {
        return StringConcat.concat(parts);
    }
}
