package unnamed;

import android.content.Context;

/**
 * Lazy initialiser that builds an object for its owner on first use. Kind 16: the settings of a
 * screen, read through an AnkiDeckApi over the owner's context.
 */
public final class InstanceProvider implements Supplier {
    public final int kind;
    public final Object owner;

    public InstanceProvider(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return new AnkiDeckApi((Context) this.owner);
    }
}
