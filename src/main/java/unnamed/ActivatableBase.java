/*
 * Base for objects that keep an active flag and report it to a shared ActiveCounter. setActive
 * moves the counter's count by one either way and, unless a dispatch is already running, fires
 * onActive when the count leaves zero and onInactive when it returns to zero. It then registers
 * the object through addActive on activation. Subclasses supply isReady; onDetach and handleEvent
 * default to doing nothing and returning false.
 */
package unnamed;

public abstract class ActivatableBase {
   public final ActiveCounter counter;
   public final Consumer2 listener;
   public int index;
   public boolean active;

   public ActivatableBase(ActiveCounter counter, Consumer2 listener) {
      super();
      this.counter = counter;
      this.index = -1;
      this.listener = listener;
   }

   public abstract boolean isReady();

   public void onDetach() {
   }

   public boolean handleEvent(LifecycleSource owner) {
      return false;
   }

   public final void setActive(boolean value) {
      if (value != this.active) {
         this.active = value;
         int delta = value ? 1 : -1;
         ActiveCounter counter = this.counter;
         int previous = counter.count;
         counter.count = delta + previous;
         // Only the outermost call runs the loop; a nested setActive made from onActive or
         // onInactive only changes count, and the loop picks up the new value on its next pass.
         if (!counter.dispatching) {
            counter.dispatching = true;
            // Keep notifying until the count stops changing during callbacks
            while (true) {
               try {
                  int current = counter.count;
                  if (previous != current) {
                     // Only crossings of zero fire: 0 to 2 calls onActive, 1 to 0 calls
                     // onInactive, and 1 to 2 calls neither.
                     boolean becameInactive = previous > 0 && current == 0;
                     if (previous == 0 && current > 0) {
                        counter.onActive();
                     } else if (becameInactive) {
                        counter.onInactive();
                     }
                     previous = current;
                     continue;
                  }
               } catch (Throwable e) {
                  // The flag is cleared before rethrowing so that later calls can dispatch again
                  // after a callback fails.
                  counter.dispatching = false;
                  throw e;
               }
               counter.dispatching = false;
               break;
            }
         }

         // Only activation calls addActive; deactivation changes the count but removes nothing
         // here.
         if (this.active) {
            counter.addActive(this);
         }
      }
   }
}
