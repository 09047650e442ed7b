package unnamed;

/**
 * The overlay host of one platform path: whether it can translate now, and the capture that runs
 * under it. Kotlin reads the two paths as ModernCaptureBackend/LegacyCaptureBackend and
 * ModernWindowHost/LegacyWindowHost too.
 */
public interface Backend {
    boolean isAvailable();

    BackendController getController();

    /**
     * The window host that adds this path's overlay windows; null while its service does not run.
     */
    OverlayHost3 currentHost();

    /**
     * The frame source of this path; null while its service does not run.
     */
    FrameProvider frameProvider();

    /**
     * The popup controller of the service that runs this path (its region overlay shows regions
     * being edited); null while the service does not run.
     */
    PopupController2 activeService();

    /**
     * The status notices of this path's displays; null while its service does not run.
     */
    StatusOverlay statusOverlay();

    default FrameProvider capturer() {
        return frameProvider();
    }

    default FrameProvider activeCapturer() {
        return frameProvider();
    }

    /**
     * The overlay notices of this path's window host; null while its service does not run.
     */
    default OverlayService getService() {
        OverlayHost3 host = currentHost();
        return host != null ? OverlayService.of(host) : null;
    }
}
