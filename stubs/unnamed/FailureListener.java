// Stands in for play-services' OnConnectionFailedListener under the member names the code uses.
package unnamed;

public interface FailureListener {
    void onFailure(ConnectionOutcome result);
}
