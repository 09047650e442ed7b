/*
 * Each call returns the single shared ValueSerializer instance, typed as a KSerializer.
 */
package unnamed;

public final class SerializerAccessor {
    public final KSerializer serializer() {
        return ValueSerializer.INSTANCE;
    }
}
