/*
 * Routes a value to one of three handlers chosen by kind. The target holds what that handler
 * needs: a map, a cancelable or a result callback.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

public final class DispatchConsumer implements ConsumerCallback {
   public final int kind;
   public final Object target;

   public DispatchConsumer(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void accept(Object value) {
      int kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 0:
            {
               // For kind 0, each entry gets the event's degrees minus the key's base, negated
               // when mirrored, then normalized and passed with the entry's value to
               // MainThreadPoster.post; e.g. event 90 and base 270 give -180, or 180 if mirrored.
               Map map = (Map) target;
               BuildEvent event = (BuildEvent) value;
               for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                  int degrees = event.degrees - ((ItemKey) entry.getKey()).baseDegrees;
                  if (((ItemKey) entry.getKey()).mirrored) {
                     degrees = -degrees;
                  }
                  int normalized = TransformUtils.normalizeDegrees(degrees);
                  ClosableEntry entryValue = (ClosableEntry) entry.getValue();
                  MainThreadPoster.post(new TaskRunnable3(entryValue, normalized, -1));
               }
               return;
            }
         case 1:
            {
               Cancelable cancelable = (Cancelable) target;
               SurfaceResult result = (SurfaceResult) value;
               AppLog.debug("SurfaceViewImpl", "Safe to release surface.");
               // Kind 1 allows a null target, in which case it only logs.
               if (cancelable != null) {
                  cancelable.complete();
               }
               return;
            }
         // Any other kind forwards the value, cast to SurfaceResult, to the ResultCallback target.
         default:
            {
               ((ResultCallback) target).onResult((SurfaceResult) value);
               return;
            }
      }
   }
}
