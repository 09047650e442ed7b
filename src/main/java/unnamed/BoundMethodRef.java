package unnamed;

/**
 * Merged one-argument references to the OCR backend token getters of the settings; the id picks
 * the getter.
 */
public final class BoundMethodRef extends fz0 implements Transformer {
    public final int $id;

    public BoundMethodRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int variant, int id) {
        super(arity, receiver, owner, name, signature, flags, variant);
        this.$id = id;
    }

    @Override
    public final Object transform(Object obj) {
        return invoke(obj);
    }

    @Override
    public final Object invoke(Object obj) {
        AnkiDeckApi settings = (AnkiDeckApi) this.receiver;
        switch (this.$id) {
            case 10:
                return settings.cameraOcrBackendToken((Category2) obj);
            default:
                return settings.importOcrBackendToken((Category2) obj);
        }
    }
}
