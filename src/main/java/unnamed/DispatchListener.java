/*
 * Reacts to a closed frame in one of two ways chosen by kind. Kind 0 schedules work on the
 * executor of a weakly held resource holder. Any other kind counts down a proxy's open frames and
 * forwards the event to the proxy's own listener.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class DispatchListener implements FrameCloseListener {
   public final int kind;
   public final Object target;

   public DispatchListener(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onFrameClosed(FrameProxy frame) throws Exception {
      int kind = this.kind;
      Object target = this.target;
      switch (kind) {
      case 0: {
         // Once the weakly held holder has been collected, the event is dropped.
         LatestResourceHolder holder = (LatestResourceHolder) ((WeakReference) ((GuardedSession) target).guard).get();
         if (holder != null) {
            holder.executor.execute(new ActionRunnable2(4, holder));
         }
         return;
      }
      default: {
         CountingReaderProxy proxy = (CountingReaderProxy) target;
         FrameCloseListener listener;
         synchronized (proxy.lock) {
            int open = --proxy.openCount;
            // Close once a pending close is requested and the last open frame is gone.
            if (proxy.closed && open == 0) {
               proxy.close();
            }
            listener = (FrameCloseListener) proxy.closeListener;
         }
         // The listener is read under the lock but called outside it, so its code never runs while
         // proxy.lock is held.
         if (listener != null) {
            listener.onFrameClosed(frame);
         }
         return;
      }
      }
   }
}
