// Stand-in for kotlin.jvm.functions.Function0 under the name TextHoldDispatcher.dispatch takes it (execute = invoke).
package unnamed;

public interface DispatchReason<R> extends ey0<R> {
    default R execute() {
        return invoke();
    }
}
