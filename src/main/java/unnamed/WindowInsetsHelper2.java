/*
 * Static helpers that forward to the platform's WindowInsets.Builder and WindowInsetsController
 * for insets, bar behavior and bar appearance.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

public abstract class WindowInsetsHelper2 {
   public static void setInsets(WindowInsets.Builder builder, int typeMask, Insets insets) {
      builder.setInsets(typeMask, insets);
   }

   public static void setTransientBarsBehavior(WindowInsetsController controller) {
      // 2 is BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE, so hidden bars reappear temporarily when the
      // user swipes.
      controller.setSystemBarsBehavior(2);
   }

   public static void clearAppearance(WindowInsetsController controller, int appearance) {
      // An appearance of 0 under the given mask clears exactly the masked bits.
      controller.setSystemBarsAppearance(0, appearance);
   }

   public static void setLightNavigationBars(WindowInsetsController controller, int appearance) {
      // Mask 16 is APPEARANCE_LIGHT_NAVIGATION_BARS, so only that bit is taken from appearance.
      controller.setSystemBarsAppearance(appearance, 16);
   }

   public static void setLightStatusBars(WindowInsetsController controller, int appearance) {
      // Mask 8 is APPEARANCE_LIGHT_STATUS_BARS, so only that bit is taken from appearance.
      controller.setSystemBarsAppearance(appearance, 8);
   }
}
