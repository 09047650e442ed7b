/*
 * Builds one map-entry descriptor when the class loads: INT32 keys with default 0 and VoiceMetrics
 * message values with VoiceMetrics' default instance.
 */
package unnamed;

public abstract class FieldDescriptors {
    public static final MapEntryDescriptor descriptor;

    static {
        ProtoFieldKind keyKind = ProtoFieldKind.INT32;
        Integer num = 0;
        ProtoFieldKind valueKind = ProtoFieldKind.MESSAGE;
        VoiceMetrics defaultInstance = VoiceMetrics.getDefaultInstance();
        descriptor = new MapEntryDescriptor(keyKind, num, valueKind, defaultInstance);
    }
}
