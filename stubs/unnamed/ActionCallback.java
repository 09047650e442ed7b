// Stand-in for kotlin.jvm.functions.Function0 under the name the code uses: callers call run or get,
// which ey0 hands on to invoke.
package unnamed;

public interface ActionCallback<R> extends Supplier<R> {
    default R handle() {
        return invoke();
    }
}
