/*
 * Forwards each a call to the s2 held in the shared reference at that moment; while the reference
 * is empty, OperationHelper.throwIllegalState is called with a fragment-state message instead.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class DelegatingOperation extends s2 {
    public final AtomicReference ref;

    public DelegatingOperation(AtomicReference ref) {
        this.ref = ref;
    }

    @Override
    public final void a(Object input) {
        s2 op = (s2) this.ref.get();
        if (op != null) {
            op.a(input);
        } else {
            OperationHelper.throwIllegalState("Operation cannot be started before fragment is in created state");
        }
    }
}
