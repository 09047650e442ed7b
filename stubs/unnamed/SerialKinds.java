// Stand-in for kotlinx.serialization.descriptors.SerialKind's kinds under the name the code uses.
package unnamed;

import kotlinx.serialization.descriptors.SerialKind;

public final class SerialKinds {
    public static final SerialKind ENUM = SerialKind.ENUM.INSTANCE;
}
