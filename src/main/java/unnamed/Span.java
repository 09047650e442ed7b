/*
 * Immutable text fragment with float start and end positions, equal to another Span when the text
 * matches and both floats compare equal.
 */
package unnamed;

public final class Span {
    public final String text;
    public final float start;
    public final float end;

    public Span(String text, float start, float end) {
        // getClass() rejects null text, which lets hashCode call text.hashCode without a check.
        text.getClass();
        this.text = text;
        this.start = start;
        this.end = end;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Span)) return false;
        Span that = (Span) other;
        if (!ObjectChecks.areEqual(text, that.text)) return false;
        // Float.compare counts NaN equal to NaN and 0.0f unequal to -0.0f, consistent with
        // Float.hashCode below.
        if (Float.compare(start, that.start) != 0) return false;
        if (Float.compare(end, that.end) != 0) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = text.hashCode();
        result = result * 31 + Float.hashCode(start);
        result = result * 31 + Float.hashCode(end);
        return result;
    }

    @Override
    public String toString() {
        // start and end print under the labels u1 and u2.
        return StreamSidRef.appendFloatAndGet(
                new StringBuilder().append("Span(text=").append(text).append(", u1=").append(start).append(", u2="),
                end, ")");
    }
}
