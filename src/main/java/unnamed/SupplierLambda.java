package unnamed;

public final class SupplierLambda implements Supplier {
    public final int kind;

    public SupplierLambda(int kind) {
        this.kind = kind;
    }

    @Override // unnamed.Supplier
    public final Object invoke() {
        // Kind 27 is LlmStatusProvider's default support flag: every device counts as supported.
        return Boolean.TRUE;
    }
}
