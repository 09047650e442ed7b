package unnamed;

import com.lorvirix.MainActivity;

import kotlin.Unit;

/**
 * Merged no-argument function references; the id picks the bound method. Ids 0
 * (DetachedWindow.syncResultOnShow) and 8 (WordLookupView.onDocumentLayout) name methods that
 * their owners do not have, so they do nothing.
 */
public final class FunctionReference2 extends fz0 implements Supplier1 {
    public final int $id;

    public FunctionReference2(int arity, Object receiver, Class owner, String name, String signature, int flags, int variant, int id) {
        super(arity, receiver, owner, name, signature, flags, variant);
        this.$id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 9:
                return ((MainActivity) this.receiver).searchingStatusText();
            default:
                return Unit.INSTANCE;
        }
    }
}
