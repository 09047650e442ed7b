// Stand-in for kotlin.jvm.functions.Function0 under the name the code uses (see ey0 and Supplier); implementers
// name their method get.
package unnamed;

public interface ResultSupplier extends UiCallback {
    Object get();

    default Object invoke() {
        return get();
    }
}
