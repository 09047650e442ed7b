// Stands in for a shrunk library holder of pending work that is flushed under its lock (library internals
// reached only by an unconstructed case of TaskRunnable4).
package unnamed;

public class LockedHolder {
    public final Object lock = new Object();
    public Object work;
}
