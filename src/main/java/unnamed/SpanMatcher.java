/*
 * Tests a range of a character sequence together with its metadata, and exposes whatever result it
 * builds up.
 */
package unnamed;

public interface SpanMatcher {
    boolean matches(CharSequence text, int start, int end, TextMetadata metadata);

    Object getResult();
}
