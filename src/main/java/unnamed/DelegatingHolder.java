/*
 * A BaseHolder that carries a single ImportError as its delegate.
 */
package unnamed;

public final class DelegatingHolder extends BaseHolder {
    public final ImportError delegate;

    public DelegatingHolder(ImportError importError) {
        this.delegate = importError;
    }
}
