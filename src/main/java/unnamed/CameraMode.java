package unnamed;

/**
 * The suspicion a phrase candidate carries. No code names a constant of it: PhraseCandidate only
 * keeps and compares the value.
 */
public enum CameraMode {
    ;
}
