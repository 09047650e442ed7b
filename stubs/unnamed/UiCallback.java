// Stand-in for kotlin.jvm.functions.Function0 under the name the code uses (see Supplier and ResultSupplier):
// the translation panel's text actions.
package unnamed;

public interface UiCallback extends Supplier {
}
