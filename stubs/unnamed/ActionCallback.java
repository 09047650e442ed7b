// Stand-in for kotlin.jvm.functions.Function0 under the name the code uses: callers call run, get, handle or
// release, which ey0 hands on to invoke.
package unnamed;

public interface ActionCallback<R> extends Supplier<R> {
    default R handle() {
        return invoke();
    }

    default R release() {
        return invoke();
    }
}
