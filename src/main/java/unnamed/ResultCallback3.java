/*
 * Single-method callback that receives one ResultPayload when a result is ready.
 */
package unnamed;

public interface ResultCallback3 {
    void onResult(ResultPayload resultPayload);
}
