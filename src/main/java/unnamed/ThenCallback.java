/*
 * Declares a one-method callback that turns any object into a TaskResult.
 */
package unnamed;

public interface ThenCallback {
    TaskResult then(Object obj);
}
