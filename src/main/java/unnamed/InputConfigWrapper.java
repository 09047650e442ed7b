/*
 * Wraps a camera2 InputConfiguration so it is compared, hashed and printed by its configuration;
 * both fields hold the same object.
 */
package unnamed;

import android.hardware.camera2.params.InputConfiguration;

import java.util.Objects;

public class InputConfigWrapper {
    public final InputConfiguration configuration;
    /** configuration, under the name a mapping function reads it. */
    public final Object value;

    public InputConfigWrapper(Object obj) {
        // Any argument that is not an InputConfiguration fails this cast, so construction throws
        // ClassCastException.
        this.configuration = (InputConfiguration) obj;
        this.value = obj;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof InputConfigWrapper)) {
            return false;
        }
        return Objects.equals(this.configuration, ((InputConfigWrapper) obj).configuration);
    }

    public final int hashCode() {
        return this.configuration.hashCode();
    }

    public final String toString() {
        return this.configuration.toString();
    }
}
