/*
 * Each serializer() call returns the shared PayloadSerializer.INSTANCE as a KSerializer.
 */
package unnamed;

public final class PayloadSerializerHolder2 {
    public final KSerializer serializer() {
        return PayloadSerializer.INSTANCE;
    }
}
