/*
 * Hands out the shared BatchTranslationsWrapperSerializer2 instance as a BinarySerializer.
 */
package unnamed;

public final class SerializerHolder7 {

    public final BinarySerializer serializer() {
        return BatchTranslationsWrapperSerializer2.INSTANCE;
    }
}
