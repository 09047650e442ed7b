/*
 * Returns the shared FrameMetaSerializer instance as a BinarySerializer.
 */
package unnamed;

public final class SerializerHolder2 {
    public final BinarySerializer serializer() {
        return FrameMetaSerializer.INSTANCE;
    }
}
