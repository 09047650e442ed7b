package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class ActivityFinisher {
   public volatile WeakReference activityRef;

   public final void finishActivity() {
      WeakReference ref = this.activityRef;
      Activity toFinish = null;
      Activity activity;
      if (ref != null) {
         activity = (Activity)ref.get();
      } else {
         activity = null;
      }

      this.activityRef = null;
      if (activity != null) {
         if (!activity.isFinishing()) {
            toFinish = activity;
         }

         if (toFinish != null) {
            toFinish.finish();
         }
      }

   }

   /** Finishes the screen's earlier instance, if one is still open, before a new one starts. */
   public final void prepare() {
      finishActivity();
   }

   public final void clearIfCurrent(HostActivity2 host) {
      WeakReference ref = this.activityRef;
      Activity current;
      if (ref != null) {
         current = (Activity)ref.get();
      } else {
         current = null;
      }

      if (current == host) {
         this.activityRef = null;
      }
   }

   /** Drops the reference when it still points at this activity, as the screen is destroyed. */
   public final void release(Activity activity) {
      WeakReference ref = this.activityRef;
      if (ref != null && ref.get() == activity) {
         this.activityRef = null;
      }
   }
}
