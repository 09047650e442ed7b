/*
 * Builds and throws a MissingFieldException naming each descriptor element whose bit is set in
 * required but clear in seen.
 */
package unnamed;

import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;

import java.util.ArrayList;

public abstract class SerializationChecks {
    public static final void throwMissingFields(int seen, int required, SerialDescriptor descriptor) {
        descriptor.getClass();
        ArrayList missing = new ArrayList<>();
        // Bits that are required but were not seen
        int missingBits = ~seen & required;
        // Scans the low 32 bits: seen 0b101 with required 0b111 leaves 0b010, so only element 1's
        // name is reported.
        for (int index = 0; index < 32; index++) {
            if ((missingBits & 1) != 0) {
                missing.add(descriptor.getElementName(index));
            }
            missingBits >>>= 1;
        }
        throw new MissingFieldException(missing, descriptor.getSerialName());
    }
}
