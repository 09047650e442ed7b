/*
 * Callback contract, extending o02, that receives a failure through onError.
 */
package unnamed;

public interface ErrorListener extends o02 {
    void onError(Throwable th);
}
