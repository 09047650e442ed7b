/*
 * Singleton result for a null value: it describes itself as null, always reports not ready and has
 * its own serializer singleton.
 */
package unnamed;

public final class NullValue extends TextResult {
    public static final NullValue INSTANCE = new NullValue();

    @Override // unnamed.TextResult
    public final String describe() {
        return "null";
    }

    public final BinarySerializer serializer() {
        return NullValueSerializer.INSTANCE;
    }

    @Override // unnamed.TextResult
    public final boolean isReady() {
        return false;
    }
}
