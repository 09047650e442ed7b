/*
 * Three touch modes with no data or behaviour of their own.
 */
package unnamed;

public enum TouchPassthroughMode {
    NONE,
    PASSTHROUGH,
    PAN_OR_TAP;

    TouchPassthroughMode() {
    }
}
