package unnamed;

/** Decode result for a file that has no decodable audio track. */
public final class PcmDecodeFailed {
    public static final PcmDecodeFailed INSTANCE = new PcmDecodeFailed();

    @Override
    public final String toString() {
        return "PcmDecodeFailed";
    }
}
