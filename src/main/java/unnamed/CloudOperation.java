package unnamed;

/** The account operation the settings screen shows as running. */
public enum CloudOperation {
    TERMS,
    RECHECK
}
