/*
 * A single shared holder for a TaskQueue2 buffer and a mutable index.
 */
package unnamed;

public final class StateBox {
    public static final StateBox INSTANCE = new StateBox();
    public final TaskQueue2 buffer = new TaskQueue2();
    public int index;
}
