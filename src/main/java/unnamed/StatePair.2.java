/*
 * An immutable holder that pairs an AnkiDeckApi with a ValueSupplier, both fixed at construction.
 */
package unnamed;

public final class StatePair {
    public final AnkiDeckApi primary;
    public final ValueSupplier secondary;

    public StatePair(AnkiDeckApi ankiDeckApi, ValueSupplier supplier) {
        this.primary = ankiDeckApi;
        this.secondary = supplier;
    }
}
