// Stand-in for kotlin.jvm.functions.Function0 under the name the code uses (see ey0 and Supplier); a DispatchReason too.
package unnamed;

public interface Callback extends DispatchReason {
    Object invoke();

    default Object a() {
        return invoke();
    }

    /**
     * Completes a callback that waits for a result (PickerResultHolder): one that takes a value
     * (a Function1) gets value, any other just runs.
     */
    default void complete(Object value) {
        if (this instanceof kotlin.jvm.functions.Function1) {
            ((kotlin.jvm.functions.Function1) this).invoke(value);
        } else {
            invoke();
        }
    }

    /** invoke, as RangeSliderView calls its owner's callback after a change. */
    default void onChanged() {
        invoke();
    }
}
