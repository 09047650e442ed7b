/*
 * When run, registers a result launcher for a sheet dialog fragment. It builds a unique key from
 * the fragment's who value and its request counter. It then registers that key, the fragment, the
 * result contract and the callback with the registry the factory creates, and stores the launcher
 * in the shared atomic reference.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class FragmentRequestTask extends DeferredAction2 {

    public final SheetDialogFragment request;
    public final MultiRoleHolder factory;
    public final AtomicReference resultRef;
    public final ResultContract listener;
    public final Callback callback;

    public FragmentRequestTask(SheetDialogFragment request, MultiRoleHolder factory, AtomicReference resultRef, ResultContract listener, Callback callback) {
        this.request = request;
        this.factory = factory;
        this.resultRef = resultRef;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public final void run() {
        ComponentOwner owner = this.request;
        // getAndIncrement gives each request from this fragment its own number: who "f1" yields
        // fragment_f1_rq#0, then fragment_f1_rq#1.
        String str = "fragment_" + owner.who + "_rq#" + owner.requestCounter.getAndIncrement();
        RegisteredLauncher launcher = ((RequestRegistry) this.factory.create(null)).register(str, owner, this.listener, this.callback);
        this.resultRef.set(launcher);
    }
}
