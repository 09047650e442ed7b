package unnamed;

/**
 * The transform a progress row uses when none is given: the value unchanged. kind is the case id
 * the row's default passes.
 */
public final class DefaultTransform implements ClickAction2 {
    public final int kind;

    public DefaultTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object transform(Object value) {
        return value;
    }
}
