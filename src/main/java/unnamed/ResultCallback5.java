/*
 * Single-method callback that hands a MultiTypeHolder to its receiver.
 */
package unnamed;

public interface ResultCallback5 {
    void onResult(MultiTypeHolder engine);
}
