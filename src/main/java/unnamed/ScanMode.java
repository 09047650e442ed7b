/*
 * Two scan scopes: a single line or a whole region.
 */
package unnamed;

public enum ScanMode {
    LINE,
    WHOLE_REGION
}
