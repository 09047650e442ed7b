/*
 * Runnable that forwards to a stored DispatchTarget when it is run.
 */
package unnamed;

public final class DispatchRunnable3 implements Runnable {
    public final int kind;
    public final DispatchTarget target;

    public DispatchRunnable3(DispatchTarget target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override public final void run() {
        // Kinds 0 through 3 each call target.dispatch() and return, and any other kind falls
        // through to the same call, so every run makes exactly one dispatch whatever value kind
        // holds.
        switch (kind) {
            case 0: {
                target.dispatch();
                return;
            }
            case 1: {
                target.dispatch();
                return;
            }
            case 2: {
                target.dispatch();
                return;
            }
            case 3: {
                target.dispatch();
                return;
            }
        }
        target.dispatch();
    }
}
