package unnamed;

/**
 * What the camera screen shows: the live preview, a paused preview, or a frozen frame under
 * review.
 */
public enum CameraState {
    LIVE,
    PAUSED,
    FROZEN
}
