package unnamed;

public final class SourceWrapper implements ModelListResult {

    public final n72 delegate;

    public SourceWrapper(n72 delegate) {
        this.delegate = delegate;
    }
}
