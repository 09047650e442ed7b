/*
 * Serializer for the single tp3.a value. It hands encoding, decoding and the descriptor to one
 * InnerSerializer; deserialize discards what the delegate reads and returns tp3.a.
 */
package unnamed;

public final class UnitSerializer2 implements kg1 {
    public static final UnitSerializer2 instance = new UnitSerializer2();
    public final InnerSerializer delegate = new InnerSerializer();

    @Override
    public final void serialize(rp0 encoder, Object value) {
        // A value that is not a tp3 throws ClassCastException before anything is written.
        tp3 unitValue = (tp3) value;
        this.delegate.serialize(encoder, unitValue);
    }

    @Override
    public final Object deserialize(gb0 decoder) {
        // The delegate still consumes the input so the decoder's position advances correctly.
        this.delegate.deserialize(decoder);
        return tp3.a;
    }

    @Override
    public final p23 getDescriptor() {
        return this.delegate.getDescriptor();
    }
}
