/*
 * Immutable text span with start and end positions and a scheme number; the three-argument
 * constructor sets scheme to -1.
 */
package unnamed;

public final class TokenSpan2 {
    public final String text;
    public final int start;
    public final int end;
    public final int scheme;

    public TokenSpan2(String text, int start, int end) {
        this.text = text;
        this.start = start;
        this.end = end;
        this.scheme = -1;
    }

    public TokenSpan2(String text, int start, int end, int scheme) {
        this.text = text;
        this.start = start;
        this.end = end;
        this.scheme = scheme;
    }
}
