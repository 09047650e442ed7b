/*
 * Supplies the shared ReportedThinkingSerializer instance as its value serializer.
 */
package unnamed;

public final class SerializerProvider3 {
    public final ValueSerializer serializer() {
        return ReportedThinkingSerializer.INSTANCE;
    }
}
