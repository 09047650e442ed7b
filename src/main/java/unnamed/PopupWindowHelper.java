/*
 * Static pass-throughs to two PopupWindow setters; both exist only on newer Android releases, so
 * callers must check the platform level first.
 */
package unnamed;

import android.graphics.Rect;
import android.widget.PopupWindow;

public abstract class PopupWindowHelper {
   public static void setEpicenterBounds(PopupWindow popupWindow, Rect bounds) {
      popupWindow.setEpicenterBounds(bounds);
   }

   public static void setIsClippedToScreen(PopupWindow popupWindow, boolean enabled) {
      popupWindow.setIsClippedToScreen(enabled);
   }
}
