/*
 * Extends od1 with starting from an a90 continuation and reading the current value.
 */
package unnamed;

public interface SuspendStep extends od1 {
    Object startWith(a90 continuation);

    Object currentValue();
}
