/*
 * Three constants, ATTACHED, ALREADY and NONE, with no fields or behavior of their own.
 */
package unnamed;

public enum AttachState {
    ATTACHED,
    ALREADY,
    NONE
}
