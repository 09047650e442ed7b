package unnamed;

public enum OverlayMode {
    LIVE,
    CAPTURE,
    CAMERA,
    IMPORT
}
