package unnamed;

/** LazyValueSupplier under the name OnlineTtsConfig uses: the same serializer of the given kind. */
public final class IndexedProvider implements Supplier {
    public final LazyValueSupplier supplier;

    public IndexedProvider(int kind) {
        this.supplier = new LazyValueSupplier(kind);
    }

    @Override
    public final Object invoke() {
        return this.supplier.invoke();
    }
}
