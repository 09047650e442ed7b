package unnamed;

/**
 * The register of a Spanish verb form: plain (tú/vosotros), formal (usted) or voseo (vos).
 */
public enum Register {
    PLAIN,
    FORMAL,
    VOSEO;
}
