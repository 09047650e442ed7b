package unnamed;

/**
 * One step of the camera stabilizer: its phase after the frame, the inliers of the frame's match
 * (null when none was made), whether the picture has settled (null while unknown), and whether
 * this frame should be taken as the keyframe.
 */
public final class StepResult {
    public final AcquisitionState state;
    public final Integer inliers;
    public final Boolean settled;
    public final boolean keyframeReady;

    public StepResult(AcquisitionState state, Integer inliers, Boolean settled, boolean keyframeReady) {
        this.state = state;
        this.inliers = inliers;
        this.settled = settled;
        this.keyframeReady = keyframeReady;
    }
}
