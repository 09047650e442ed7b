/*
 * Four restart choices, with no fields or methods of their own.
 */
package unnamed;

public enum RestartPolicy {
    RESTART,
    NO_RESTART,
    DROP,
    HAND_OVER
}
