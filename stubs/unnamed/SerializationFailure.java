// Stand-in for kotlinx.serialization.SerializationException under the name the code uses.
package unnamed;

import kotlinx.serialization.SerializationException;

public final class SerializationFailure extends SerializationException {
    public SerializationFailure(String message) {
        super(message);
    }
}
