package unnamed;

/**
 * The microphone permission step of a capture started from an overlay: it asks for the permission
 * (the handler runs once it is answered) and refreshes the active popup afterwards.
 */
public interface PermissionGate {
    void refreshActive();

    void requestPermission(ActionHandler2 handler);
}
