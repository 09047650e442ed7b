package unnamed;

/** The camera stabilizer's phase: IDLE while nothing is held steady, ACQUIRING while a keyframe is being taken. */
public enum AcquisitionState {
    IDLE,
    ACQUIRING
}
