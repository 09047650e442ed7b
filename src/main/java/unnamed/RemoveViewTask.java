/*
 * A deferred action that removes a FrameLayout from its parent ViewGroup and returns Unit. kind is
 * stored, but all three branches perform the same removal, and any exception from removeView is
 * ignored.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import kotlin.Unit;

public final class RemoveViewTask implements ValueProducer {
   public final FrameLayout child;
   public final ViewGroup parent;
   public final int kind;

   public RemoveViewTask(ViewGroup parent, FrameLayout child, int kind) {
      this.kind = kind;
      this.parent = parent;
      this.child = child;
   }

   @Override
   public final Object invoke() {
      // invoke delegates to run, so both entry points behave the same.
      return run();
   }

   @Override
   public final Object run() {
      int kind = this.kind;
      Unit unit = UnitValue.INSTANCE;
      FrameLayout child = this.child;
      ViewGroup parent = this.parent;
      switch (kind) {
         case 0:
            try {
               // The exception is caught, so the caller still receives Unit when the removal
               // fails.
               parent.removeView(child);
            } catch (Exception ignored) {
            }

            return unit;
         case 1:
            try {
               parent.removeView(child);
            } catch (Exception ignored) {
            }

            return unit;
         default:
            try {
               parent.removeView(child);
            } catch (Exception ignored) {
            }

            return unit;
      }
   }
}
