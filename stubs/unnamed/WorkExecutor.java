// Stands in for a shrunk library executor that takes a task object (library internals reached only by an
// unconstructed case of TaskRunnable4).
package unnamed;

public interface WorkExecutor {
    Object submit(Object task);
}
