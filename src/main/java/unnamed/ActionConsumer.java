/*
 * Wraps a Supplier as a one-argument transform. Every mode calls the supplier, but only mode 3
 * returns its value; the other modes drop it and return Unit.
 */
package unnamed;

import android.view.View;
import kotlin.Unit;

public final class ActionConsumer implements Transformer {
    public final int mode;
    public final Supplier action;

    public ActionConsumer(int i, Supplier supplier) {
        this.mode = i;
        this.action = supplier;
    }

    @Override
    public final Object transform(Object obj) {
        int i = this.mode;
        Unit unit = tp3.a;
        Supplier supplier = this.action;
        // Modes 0 and 2 cast the argument to tj0, and mode 1 and the default cast it to View. A
        // wrong type throws ClassCastException and null throws NullPointerException, both before
        // the supplier runs.
        switch (i) {
            case 0:
                ((tj0) obj).getClass();
                supplier.get();
                return unit;
            case 1:
                ((View) obj).getClass();
                supplier.get();
                return unit;
            case 2:
                ((tj0) obj).getClass();
                supplier.get();
                return unit;
            case 3:
                obj.getClass();
                return supplier.get();
            default:
                ((View) obj).getClass();
                supplier.get();
                return unit;
        }
    }
}
