/*
 * Two-constant enum: CONTENT has ordinal 0 and FLAG has ordinal 1.
 */
package unnamed;

public enum ContentFlag {
    CONTENT,
    FLAG;

    ContentFlag() {
    }
}
