/*
 * Three constants, FileSwap, ZipExtract and MultiFile, with no fields or methods.
 */
package unnamed;

public enum ImportStrategy {
    FileSwap,
    ZipExtract,
    MultiFile
}
