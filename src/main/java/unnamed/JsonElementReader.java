package unnamed;

import java.io.EOFException;
import java.io.IOException;

public abstract class JsonElementReader {
    public JsonElementReader() {
    }

    /**
     * Returns JsonNullValue for input with no tokens. Every other failure, including end of input
     * after the first token, is wrapped in ParseException.
     */
    public static final JsonNode parseJsonElement(JsonTokenReader reader) {
        boolean isEmpty = true;
        try {
            reader.peek();
            // isEmpty is cleared only after peek succeeds, so an EOF thrown by peek counts as
            // empty input.
            isEmpty = false;
            return JsonElementAdapter.read(reader);
        } catch (EOFException eof) {
            // Running out of input before the first token means an empty document.
            if (!isEmpty) {
                throw new ParseException(eof);
            }
            return JsonNullValue.INSTANCE;
        } catch (BinaryWriter malformed) {
            throw new ParseException(malformed);
        } catch (IOException error) {
            throw new ParseException(error);
        } catch (NumberFormatException number) {
            throw new ParseException(number);
        }
    }

}
