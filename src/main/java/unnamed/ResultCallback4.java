/*
 * Callback that receives a MultiTypeHolder result.
 */
package unnamed;

public interface ResultCallback4 {
    void onResult(MultiTypeHolder result);
}
