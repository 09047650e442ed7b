// Stand-in for R8's StringBuilder outline under the name the code uses (see StringBuilders.pair).
package unnamed;

public final class StringHelper {
    public static StringBuilder startPair(int first, int second, String start, String middle, String end) {
        return StringBuilders.pair(first, second, start, middle, end);
    }
}
