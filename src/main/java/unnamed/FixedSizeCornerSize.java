package unnamed;

public final class FixedSizeCornerSize extends SizeBase {
    /**
     * Adds no behaviour of its own and passes size unchanged to SizeBase.
     */
    public FixedSizeCornerSize(int size) {
        super(size);
    }
}
