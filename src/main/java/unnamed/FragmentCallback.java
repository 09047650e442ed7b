package unnamed;

/**
 * Merged one-argument lambdas over a screen's fragment; the kind picks the body. Kind 2 is told
 * when the settings fragment's language-pack update chooser is done; what it then changes is not
 * in the code, so it does nothing.
 */
public final class FragmentCallback implements Transformer {
    public final Object fragment;
    public final int kind;

    public FragmentCallback(Object fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object transform(Object obj) {
        return kotlin.Unit.INSTANCE;
    }
}
