/*
 * Lists four file kinds: image, PDF, archive and unknown.
 */
package unnamed;

public enum FileKind {
    IMAGE,
    PDF,
    ARCHIVE,
    UNKNOWN
}
