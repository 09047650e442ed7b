package unnamed;

/** Decode result for a clip that is too long or too large to decode. */
public final class PcmRejected {
    public static final PcmRejected INSTANCE = new PcmRejected();

    @Override
    public final String toString() {
        return "PcmRejected";
    }
}
