/*
 * Reads and writes a BatchTranslationsWrapper as a structure with one optional element,
 * translations, at index 0. The static descriptor names the structure and that element. Both
 * deserialize and serialize open a composite on the descriptor and handle the element with the
 * list serializer held lazily in BatchTranslationsWrapper.childSerializers. Each then closes the
 * composite with its a call.
 */
package unnamed;

import java.util.List;
import kotlin.Lazy;

public final class BatchTranslationsWrapperSerializer2 implements z11 {
    public static final BatchTranslationsWrapperSerializer2 INSTANCE = new BatchTranslationsWrapperSerializer2();
    private static final p23 descriptor;

    static {
        GeneratedDescriptor serialClassDescImpl = new GeneratedDescriptor("com.lorvirix.translation.GeminiBackend.BatchTranslationsWrapper", INSTANCE, 1);
        serialClassDescImpl.addElement("translations", true);
        descriptor = serialClassDescImpl;
    }

    @Override
    public final Object deserialize(gb0 decoder) {
        k60 inputComposite = decoder.b(descriptor);
        Lazy[] lazyArr = BatchTranslationsWrapper.childSerializers;

        List list = null;
        int i = 0;
        int decodeElementIndex = 0;

        int i2 = 1 ;

        // Loops on the element index from j until it returns -1. Index 0 reads the list, passing
        // the previous value in, and any other index goes to throwUnknownField.
        while (i2 != 0) {
            decodeElementIndex = inputComposite.j(descriptor);
            if (decodeElementIndex == -1) {
                i2 = 0;
                continue;
            } else if (decodeElementIndex == 0) {
                list = (List)inputComposite.i(descriptor, 0, (BinarySerializer)lazyArr[0].getValue(), list);
                // i is a presence mask passed to the constructor: it is 1 when translations was
                // read and stays 0 when the input lacked the element.
                i = 1;
                continue;
            } else {
                ErrorThrowers.throwUnknownField(decodeElementIndex);
                return null;
            }
        }

        inputComposite.a(descriptor);
        return new BatchTranslationsWrapper(i, list);
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object value) {
        BatchTranslationsWrapper lazyData = (BatchTranslationsWrapper)value;
        List list = lazyData.translations;

        p23 serialDesc = descriptor;
        l60 encodecomposite = encoder.beginStructure(serialDesc);
        Lazy[] lazyArr = BatchTranslationsWrapper.childSerializers;

        boolean d = encodecomposite.d(serialDesc);
        // The element is written when d returns true or the list is non-null, so a null list is
        // otherwise left out of the output.
        if (d || list != null) {
            encodecomposite.m(serialDesc, 0, (BinarySerializer)lazyArr[0].getValue(), list);
        }

        encodecomposite.a(serialDesc);
    }

    @Override
    public final p23 getDescriptor() {
        return descriptor;
    }

    @Override
    public final BinarySerializer[] childSerializers() {
        return new BinarySerializer[]{NullableSerializers.nullable((BinarySerializer) BatchTranslationsWrapper.childSerializers[0].getValue())};
    }
}
