package unnamed;

import android.content.Context;

/**
 * Merged functions of a Context picked by kind. Kind 20 is the store function the application
 * hands its result cache; nothing there shows its work, so it gives nothing.
 */
public final class IndexedContextFunction implements Supplier {
    public final int kind;
    public final Context context;

    public IndexedContextFunction(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default:
                return null;
        }
    }
}
