/*
 * Serializes a sign-in request body that has a single string element, email. It uses one shared
 * instance and a descriptor that the static initializer builds once.
 */
package unnamed;

import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.GeneratedSerializer;

public final class SignInRequestBodySerializer implements GeneratedSerializer {

    public static final SignInRequestBodySerializer INSTANCE = new SignInRequestBodySerializer();

    private static final SerialDescriptor descriptor;

    static {
        // The descriptor is created with exactly one element, and false marks email as not
        // optional.
        GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("com.lorvirix.cloud.SignInRequestBody", INSTANCE, 1);
        generatedDescriptor.addElement("email", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{va3.a};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder compositeDecoderB = decoder.beginStructure(descriptor2);
        String str = null;
        int i = 0;
        boolean z = true;
        while (z) {
            int iJ = compositeDecoderB.decodeElementIndex(descriptor2);
            // -1 means the decoder has no more elements, which ends the loop. Any index other than
            // 0 is handed to xc0.b, and deserialize then returns null.
            if (iJ == -1) {
                z = false;
            } else {
                if (iJ != 0) {
                    xc0.b(iJ);
                    return null;
                }
                str = compositeDecoderB.decodeStringElement(descriptor2, 0);
                // i records whether email was read (1) or not (0). It is passed along with str,
                // which stays null when the element never appeared.
                i = 1;
            }
        }
        compositeDecoderB.endStructure(descriptor2);
        return new SignInRequestBody(i, str);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        SignInRequestBody value = (SignInRequestBody) obj;
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder compositeEncoderB = encoder.beginStructure(descriptor2);
        // Writing always emits email at index 0, the descriptor's only element.
        compositeEncoderB.encodeStringElement(descriptor2, 0, value.email);
        compositeEncoderB.endStructure(descriptor2);
    }
}
