package unnamed;

public final class SignInRequestBodySerializer implements z11 {

    public static final SignInRequestBodySerializer INSTANCE = new SignInRequestBodySerializer();

    private static final p23 descriptor;

    static {
        // One field, "email", which is not optional.
        GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("com.lorvirix.cloud.SignInRequestBody", INSTANCE, 1);
        generatedDescriptor.addField("email", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final p23 getDescriptor() {
        return descriptor;
    }

    @Override
    public final kg1[] childSerializers() {
        return new kg1[]{va3.a};
    }

    @Override
    public final Object deserialize(gb0 decoder) {
        p23 descriptor2 = getDescriptor();
        k60 compositeDecoderB = decoder.b(descriptor2);
        String str = null;
        int i = 0;
        boolean z = true;
        // Reads field indices until -1 ends the structure; index 0 is email and any other index is
        // passed to xc0.b and yields null.
        while (z) {
            int iJ = compositeDecoderB.j(descriptor2);
            if (iJ == -1) {
                z = false;
            } else {
                if (iJ != 0) {
                    xc0.b(iJ);
                    return null;
                }
                str = compositeDecoderB.o(descriptor2, 0);
                // i records which fields were seen: 1 once email is read, 0 if it never was.
                i = 1;
            }
        }
        // The structure must be ended after the loop, before building the result.
        compositeDecoderB.a(descriptor2);
        return new SignInRequestBody(i, str);
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        SignInRequestBody value = (SignInRequestBody) obj;
        p23 descriptor2 = getDescriptor();
        l60 compositeEncoderB = encoder.beginEncoding(descriptor2);
        ((CompositeEncoderImpl) compositeEncoderB).encodeStringField(descriptor2, 0, value.email);
        compositeEncoderB.a(descriptor2);
    }
}
