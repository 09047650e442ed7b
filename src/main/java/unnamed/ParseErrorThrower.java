/*
 * Parser whose parse ignores the call and returns ParseResult.INSTANCE, plus a static helper that
 * always throws ByteCodecException.
 */
package unnamed;

public final class ParseErrorThrower implements Parser {
    public static void throwParseError(String message) throws ByteCodecException {
        throw new ByteCodecException(message);
    }

    @Override // unnamed.Parser
    public ParseResult parse(HttpCall httpCall) {
        return ParseResult.INSTANCE;
    }
}
