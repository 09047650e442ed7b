package unnamed;

/**
 * Merged no-argument lambdas picked by kind. Kind 9 is the LorviRix Cloud client that
 * AppConfig's lazy state holds.
 */
public final class IndexedSupplier implements ey0 {
    public final int kind;

    public IndexedSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            default:
                return CloudApi.client();
        }
    }
}
