package unnamed;

/** How the capture bound to a pill ended: CANCELLED when its session was cancelled (ViewModelAction). */
public enum CaptureStatus {
    CANCELLED
}
