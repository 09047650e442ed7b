/*
 * Three loading modes whose declaration order fixes each ordinal.
 */
package unnamed;

public enum LoadingMode {
    ZOOM,
    DEFINITIONS,
    LOADING;

    LoadingMode() {
    }
}
