// Stands in for kotlinx.serialization.descriptors.SerialDescriptor (R8 name p23); every p23 is a real SerialDescriptor.
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public interface p23 extends SerialDescriptor {
}
