/*
 * Abstract base for a unit of work that subclasses supply through run.
 */
package unnamed;

public abstract class DeferredAction2 {
    public abstract void run();
}
