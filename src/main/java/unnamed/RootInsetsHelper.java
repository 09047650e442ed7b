/*
 * Builds a WindowInsetsCompat from a view's root window insets and fills it in from the root view,
 * or returns null when the view has none, such as when it is detached.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class RootInsetsHelper {
   public static WindowInsetsCompat getRootWindowInsetsCompat(View view) {
      WindowInsets insets = view.getRootWindowInsets();
      if (insets == null) {
         return null;
      }
      WindowInsetsCompat compat = WindowInsetsCompat.toWindowInsetsCompat(insets, null);
      WindowInsetsImpl impl = compat.mImpl;
      // The impl receives the compat object itself; the root bounds are then copied and updated,
      // and finishRootUpdate runs last.
      impl.setRootWindowInsets(compat);
      View rootView = view.getRootView();
      impl.copyRootViewBounds(rootView);
      impl.updateFromRootView(rootView);
      impl.finishRootUpdate();
      return compat;
   }
}
