/*
 * Reads one JSON element from a TokenReader and maps the reader's failures onto the program's own
 * exception types.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

public abstract class JsonParsers {
    public static JsonValueNode parseElement(TokenReader reader) {
        boolean isEmpty = true;
        try {
            reader.peekToken();
            isEmpty = false;
            return ElementAdapters.readElement(reader);
        } catch (EOFException e) {
            // An empty document yields the null sentinel; a truncated one is a syntax error.
            if (!isEmpty) {
                throw new LookupException(e);
            }
            return StaticSentinel.INSTANCE;
        } catch (MalformedSyntaxException e) {
            throw new LookupException((Throwable) e);
        } catch (IOException e) {
            throw new WrappedException((Throwable) e);
        } catch (NumberFormatException e) {
            throw new LookupException(e);
        }
    }
}
