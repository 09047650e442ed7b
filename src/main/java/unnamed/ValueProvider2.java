/*
 * Interface whose single method produces a value from two strings and a SuspendTask.
 */
package unnamed;

public interface ValueProvider2 {
    Object provide(String str, String str2, SuspendTask suspendTask);
}
