/*
 * Five kinds of trailing icon, including NONE for no icon.
 */
package unnamed;

public enum TrailingIcon {
    CHEVRON,
    EXTERNAL,
    LOCK,
    PROGRESS,
    NONE
}
