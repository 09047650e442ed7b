// Stand-in for the fallback encoders of firebase-encoders' builders (DEFAULT_FALLBACK_ENCODER of JsonDataEncoderBuilder
// and of ProtobufEncoder.Builder, private there) under the name the copied encoder builders use: an object with no
// registered encoder fails the encoding.
package unnamed;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;

public final class FallbackEncoders {
    public static final ObjectEncoder<Object> DEFAULT = (o, context) -> {
        throw new EncodingException("Couldn't find encoder for type " + o.getClass().getCanonicalName());
    };
    public static final ObjectEncoder<Object> ALTERNATE = (o, context) -> {
        throw new EncodingException("Couldn't find encoder for type " + o.getClass().getCanonicalName());
    };
}
