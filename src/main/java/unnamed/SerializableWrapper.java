/*
 * Marks a WrapperBase subclass as Serializable, adding no members of its own.
 */
package unnamed;

import java.io.Serializable;

public final class SerializableWrapper extends WrapperBase implements Serializable {
}
