/*
 * Enumerates five device vendors plus OTHER as a catch-all.
 */
package unnamed;

public enum OemVendor {
    XIAOMI,
    HUAWEI,
    OPPO,
    VIVO,
    SAMSUNG,
    OTHER
}
