/*
 * Receives either a failure as a Throwable or a successful result value.
 */
package unnamed;

public interface Callback3 {
    void onError2(Throwable boxError);

    void onResult(Object value);
}
