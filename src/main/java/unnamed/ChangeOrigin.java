package unnamed;

/** Where a settings change came from. */
public enum ChangeOrigin {
    USER,
    PROGRAM
}
