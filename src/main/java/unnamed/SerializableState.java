/*
 * Serializable StateBase subclass whose session field is transient, so serialization skips it.
 */
package unnamed;

import java.io.Serializable;

public final class SerializableState extends StateBase implements Serializable {
    public transient BackingMap session;

    public SerializableState() {
        super(0);
    }
}
