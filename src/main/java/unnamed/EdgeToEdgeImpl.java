/*
 * Applies edge-to-edge window styling. It makes the window draw behind the system bars with
 * transparent bar colors and scans the view's direct children for a tagged marker list. It then
 * sets navigation-bar contrast from the navigation style and picks a light-bar controller by SDK
 * level to set the bar appearance.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.List;

public final class EdgeToEdgeImpl extends CutoutWindowConfigurer {
   public EdgeToEdgeImpl() {
   }

   @Override
   public void applyWindowStyle(IndexedItem statusBarStyle, IndexedItem navigationBarStyle, Window window, View view, boolean darkStatusBar, boolean darkNavigationBar) {
      // Each getClass() call throws NullPointerException on a null argument, so null arguments
      // fail before the window is changed.
      statusBarStyle.getClass();
      navigationBarStyle.getClass();
      window.getClass();
      view.getClass();
      WindowInsetsHelper.enableEdgeToEdge(window);
      window.setStatusBarColor(0);
      window.setNavigationBarColor(0);
      ViewGroup group;
      if (view instanceof ViewGroup) {
         group = (ViewGroup) view;
      } else {
         group = null;
      }

      if (group != null) {
         int childCount = group.getChildCount();

         int next;
         for(int index = 0; index < childCount; index = next) {
            next = index + 1;
            View child = group.getChildAt(index);
            if (child == null) {
               throw new IndexOutOfBoundsException();
            }

            Object tag = child.getTag();
            if (tag instanceof List) {
               List tagList = (List) tag;
               // Only a List tag with exactly four entries whose first entry is a WindowTagMarker
               // ends the scan; all other tags are passed over.
               if (tagList.size() == 4 && tagList.get(0) instanceof WindowTagMarker) {
                  // The tagged entries are walked without being applied.
                  for (Object entry : (Iterable) tag) {
                  }
                  break;
               }
            }
         }
      }

      // Contrast is enforced only when the navigation style's index is 0.
      window.setNavigationBarContrastEnforced(navigationBarStyle.index == 0);
      TaggedDelegate delegate = new TaggedDelegate(view);
      int sdk = Build.VERSION.SDK_INT;
      LightBarController controller;
      // SDK 35 and above use the API 35 controller, SDK 30 to 34 use the base controller with mode
      // 1, and earlier versions use mode 0.
      if (sdk >= 35) {
         controller = new LightBarControllerApi35(window, delegate, 1);
      } else if (sdk >= 30) {
         controller = new LightBarController(window, delegate, 1);
      } else {
         controller = new LightBarController(window, delegate, 0);
      }
      // Light bars are requested only when the matching dark flag is false.
      controller.setLightStatusBars(!darkStatusBar);
      controller.setLightNavBars(!darkNavigationBar);
   }
}
