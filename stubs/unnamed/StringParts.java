// Stand-in for R8's outlined StringBuilder appends under the name the code uses.
package unnamed;

public final class StringParts {
    public static void append(StringBuilder sb, int first, String middle, int second, String suffix) {
        sb.append(first).append(middle).append(second).append(suffix);
    }
}
