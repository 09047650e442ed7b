/*
 * Serial descriptor variant that always reports itself nullable and defines equality by structure:
 * serial name, type parameters, element count, and each element's name and kind.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

import java.util.Arrays;

/**
 * Internal descriptor that matches nullable serializers
 */
public final class NullableSerialDescriptor extends GeneratedDescriptor {
    public final boolean nullable;

    public NullableSerialDescriptor(String serialName, SerializerAdapter generatedSerializer) {
        super(serialName, generatedSerializer, 1);
        // The only constructor sets the final nullable to true, so isNullable always returns true.
        nullable = true;
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference is equal at once; otherwise any failed check falls through to return
        // false.
        if (this != other) {
            if (other instanceof NullableSerialDescriptor) {
                SerialDescriptor descriptor = (SerialDescriptor) other;
                String otherName = descriptor.getSerialName();
                if (serialName.equals(otherName)) {
                    NullableSerialDescriptor nullableDescriptor = (NullableSerialDescriptor) other;
                    // Type parameters are compared element by element with Arrays.equals on the
                    // resolved arrays.
                    if (nullableDescriptor.nullable && Arrays.equals((SerialDescriptor[]) typeParameters.getValue(), (SerialDescriptor[]) nullableDescriptor.typeParameters.getValue())) {
                        int otherCount = descriptor.getElementsCount();
                        int count = this.elementsCount;
                        if (count == otherCount) {
                            for (int i = 0; i < count; i++) {
                                // Only each element's serial name and kind are compared, not that
                                // element's own contents, so descriptors that differ deeper inside
                                // an element still count as equal.
                                if (!Intrinsics.areEqual(getElementDescriptor(i).getSerialName(), descriptor.getElementDescriptor(i).getSerialName())
                                        || !Intrinsics.areEqual(getElementDescriptor(i).getKind(), descriptor.getElementDescriptor(i).getKind())) {
                                    return false;
                                }
                            }
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final boolean isNullable() {
        return nullable;
    }

    @Override
    public final int hashCode() {
        return super.hashCode() * 31;
    }
}
