/*
 * Three axis choices: horizontal only, vertical only, or both.
 */
package unnamed;

public enum AxisConstraint {
    HORIZONTAL_ONLY,
    VERTICAL_ONLY,
    BOTH
}
