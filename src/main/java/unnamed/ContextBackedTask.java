/*
 * Concrete BaseTask that only forwards its WidgetAxis to the superclass constructor.
 */
package unnamed;

public final class ContextBackedTask extends BaseTask {
    public ContextBackedTask(WidgetAxis task) {
        super(task);
    }
}
