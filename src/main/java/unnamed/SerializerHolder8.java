/*
 * Supplies the shared `GeneratedSerializer8` instance wherever a `BinarySerializer` is asked for.
 */
package unnamed;

public final class SerializerHolder8 {
    public final BinarySerializer serializer() {
        return GeneratedSerializer8.INSTANCE;
    }
}
