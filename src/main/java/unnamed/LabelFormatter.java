package unnamed;

/**
 * The label a progress row shows for its value when no formatter is given: the value's string
 * form. kind is the case id the row's default passes.
 */
public final class LabelFormatter implements ClickAction2 {
    public final int kind;

    public LabelFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object transform(Object value) {
        return String.valueOf(value);
    }
}
