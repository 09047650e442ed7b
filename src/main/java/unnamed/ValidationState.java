/*
 * Three validation stages, none, unvalidated and validated, declared in that order.
 */
package unnamed;

public enum ValidationState {
    NONE,
    UNVALIDATED,
    VALIDATED,
}
