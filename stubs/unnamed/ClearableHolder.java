// Stands in for a shrunk library pair holder whose two references are dropped when it is cleared (library
// internals reached only by an unconstructed case of TaskRunnable4).
package unnamed;

public class ClearableHolder {
    public Object first;
    public Object second;
}
