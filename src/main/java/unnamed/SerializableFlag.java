/*
 * Serializable holder for a mutable boolean whose text is "true" or "false"; the int constructor
 * ignores its argument and leaves flag false.
 */
package unnamed;

import java.io.Serializable;

public final class SerializableFlag implements Serializable {
    public boolean flag;

    public SerializableFlag() {
    }

    @Override
    public final String toString() {
        return String.valueOf(this.flag);
    }

    public SerializableFlag(int i) {
    }
}
