// Stands in for play-services' BaseGmsClient.ConnectionProgressReportCallbacks under the member names the code uses; the
// merged ViewCoordinator also takes the audio-source picker's record-permission request through it.
package unnamed;

public interface ConnectionReportCallback {
    void onConnectionResult(ConnectionOutcome result);

    void requestRecordPermission(ActionHandler2 handler);
}
