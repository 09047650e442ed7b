/*
 * Computes values for a serialization descriptor owner, picked by kind. Kind 0 returns the owner's
 * child serializers, or an empty array when there are none. Kind 1 maps its type-parameter
 * serializers to their descriptors. Any other kind hashes the owner together with the descriptors
 * held in its lazy j value.
 */
package unnamed;

import java.util.ArrayList;

public final class DescriptorProvider implements Callback {
    public final yh2 owner;
    public final int kind;

    public DescriptorProvider(yh2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0: {
                z11 generatedSerializer = this.owner.b;
                kg1[] serializers = generatedSerializer == null ? null : generatedSerializer.childSerializers();
                if (serializers == null) {
                    serializers = EmptyArrays3.MODULE_ARRAY_EMPTY;
                }
                return serializers;
            }
            case 1: {
                ArrayList descriptors = null;
                z11 generatedSerializer = this.owner.b;
                kg1[] typeSerializers = generatedSerializer == null ? null : generatedSerializer.typeParametersSerializers();
                if(typeSerializers != null) {
                    descriptors = new ArrayList(typeSerializers.length);
                    for (int i = 0; i < typeSerializers.length; ++i) {
                        kg1 serializer = typeSerializers[i];
                        descriptors.add(serializer.getDescriptor());
                    }
                }
                // descriptors stays null when there are no type-parameter serializers, so toArray
                // receives null in that case.
                return BoxUtilsKt.toArray(descriptors);
            }
        }

        return DescriptorHashing.hashCodeOf(this.owner, (p23[])this.owner.j.getValue());
    }
}
