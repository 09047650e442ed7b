package unnamed;

/**
 * Merged mapping functions picked by kind. Kind 1 is the mapper the application hands its result
 * cache; nothing there shows its work, so it maps to nothing.
 */
public final class IndexedMapper implements ClickAction2 {
    public final int kind;

    public IndexedMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object transform(Object obj) {
        switch (this.kind) {
            default:
                return null;
        }
    }
}
