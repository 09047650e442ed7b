// Stand-in for kotlin.jvm.functions.Function0 under the name the code uses (see ey0 and Supplier); a DispatchReason too.
package unnamed;

public interface Callback extends DispatchReason {
    Object invoke();

    default Object a() {
        return invoke();
    }
}
