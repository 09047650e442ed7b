package unnamed;

/** The account operation the settings screen started last. */
public enum CloudOperation {
    TERMS
}
