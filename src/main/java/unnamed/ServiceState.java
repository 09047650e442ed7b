/*
 * Three states in ordinal order: MEMORY 0, STOPPED 1, OTHER 2.
 */
package unnamed;

public enum ServiceState {
    MEMORY,
    STOPPED,
    OTHER;

    private ServiceState() {
    }
}
