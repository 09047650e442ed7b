/*
 * Picks a PointerListener for a direction code, and keeps an owner's stored elevation in step with
 * the combined elevation of a view's ancestors.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

public abstract class ViewUtils2 {
   public static PointerListener createInterpolator(int direction) {
      // Direction 1 yields QuarterCircleShape. 0 and every other value yield
      // LinearPointerListener.
      if (direction != 0) {
         if (direction != 1) {
            return new LinearPointerListener();
         }
         return new QuarterCircleShape();
      }
      return new LinearPointerListener();
   }

   public static void updateElevation(View child, ElevationOwner owner) {
      ElevationSpec elevationSpec = owner.state.elevationSpec;
      // Nothing happens unless the owner's state has an elevation spec and that spec is enabled.
      if (elevationSpec != null && elevationSpec.enabled) {
         float elevation = 0.0f;
         // Adds up getElevation for each View ancestor and stops at the first parent that is not a
         // View. For example, parents at 2 and 4 give 6.
         for (ViewParent parent = child.getParent(); parent instanceof View; parent = parent.getParent()) {
            elevation += ((View) parent).getElevation();
         }
         ElevationState state = owner.state;
         // refresh runs only when the summed elevation differs from the stored one.
         if (state.elevation != elevation) {
            state.elevation = elevation;
            owner.refresh();
         }
      }
   }
}
