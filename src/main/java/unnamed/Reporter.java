/*
 * Callback that receives a class, a field object and a message to report about them.
 */
package unnamed;

public interface Reporter {
    void report(Class<?> cls, Object field, String message);
}
