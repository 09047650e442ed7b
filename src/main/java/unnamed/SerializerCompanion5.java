/*
 * Hands out the serializer held in LanguageTag.serializerLazy.
 */
package unnamed;

public final class SerializerCompanion5 {
    public final KSerializer serializer() {
        return (KSerializer) LanguageTag.serializerLazy.getValue();
    }
}
