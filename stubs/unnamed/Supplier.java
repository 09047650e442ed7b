// Stand-in for kotlin.jvm.functions.Function0 under the name the code uses: implementers name their method
// get/run/call/execute/produce/create/resolve and hand it on to invoke.
package unnamed;

public interface Supplier<R> extends ey0<R> {
    R invoke();

    default R a() {
        return invoke();
    }

    default R get() {
        return invoke();
    }

    default R execute() {
        return invoke();
    }

    default R produce() {
        return invoke();
    }

    default R resolve() {
        return invoke();
    }

    default R create() {
        return invoke();
    }
}
