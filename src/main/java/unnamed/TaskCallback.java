/*
 * gy0 callback bound to a ConsentConfig: whichever $id it was built with, c casts its argument to
 * tj0, resets the owner's dispatcher and returns tp3.a.
 */
package unnamed;

public final class TaskCallback implements gy0 {
    public final int $id;
    public final ConsentConfig owner;

    @Override
    public final Object c(Object p) {
        switch (this.$id) {
            case 0 -> {
                tj0 it = (tj0) p;

                this.owner.dispatcher.reset();

                return tp3.a;
            }

            default -> {
                tj0 it = (tj0) p;

                this.owner.dispatcher.reset();

                return tp3.a;
            }
        }
    }

    public TaskCallback(ConsentConfig taskCtx, int $id) {
        this.$id = $id;
        owner = taskCtx;
    }
}
