/*
 * Message type with one default instance, created and registered with kn4 when the class loads.
 * Its i method answers by code with a fixed byte 1, an ho4 built from the default and
 * FieldDescriptors.descriptor, a new instance, a builder seeded from the default, or the default
 * itself.
 */
package unnamed;

public final class DetectionMessage extends kn4 {
    private static final DetectionMessage DEFAULT_INSTANCE;
    private ImmutableLinkedMap unknownFields = ImmutableLinkedMap.EMPTY;

    @Override
    public final Object i(int method, kn4 argument) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return new ho4(DEFAULT_INSTANCE, "", new Object[]{"", FieldDescriptors.descriptor});
            case 4:
                return new DetectionMessage();
            case 5:
                return new DetectionMessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        final DetectionMessage detectionMessage = new DetectionMessage();
        DEFAULT_INSTANCE = detectionMessage;
        kn4.d(DetectionMessage.class, detectionMessage);
    }
}
