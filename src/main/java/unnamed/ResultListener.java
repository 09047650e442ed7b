/*
 * Callback interface that receives one MultiTypeHolder through onResult.
 */
package unnamed;

public interface ResultListener {
    void onResult(MultiTypeHolder engine);
}
