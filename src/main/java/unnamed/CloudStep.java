package unnamed;

/** The cloud request the settings screen is waiting for; null while none runs. */
public enum CloudStep {
    REQUEST_CODE,
    VERIFY_CODE,
    KEY_CHECK,
    TERMS
}
