// Stand-in for kotlin.jvm.functions.Function0 under the name the code uses (see ey0 and Supplier).
package unnamed;

public interface ValueSupplier extends DispatchReason {
    Object invoke();

    default Object a() {
        return invoke();
    }

    default Object supply() {
        return invoke();
    }
}
