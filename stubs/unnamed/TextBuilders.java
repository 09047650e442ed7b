// Stand-in for R8's outlined StringBuilder openings under the name the code uses.
package unnamed;

public final class TextBuilders {
    public static StringBuilder start(String s1, Object o2, String s3, Object o4, String s5) {
        return new StringBuilder(s1).append(o2).append(s3).append(o4).append(s5);
    }

    public static StringBuilder surround(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }
}
