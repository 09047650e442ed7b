/*
 * One-shot layout listener that logs an overlay view's geometry. It looks up a display by id and
 * measures it, then reads the view's size, its screen position and the window's layout flags. It
 * writes one info line under the tag "OverlayHost" that reports whether the view exactly covers
 * the display.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

public final class OverlayLayoutListener implements View.OnLayoutChangeListener {
   public final OverlayHost3 host;
   public final int displayId;
   public final View anchorView;
   public final WindowManager.LayoutParams params;

   public OverlayLayoutListener(OverlayHost3 host, int displayId, View anchorView, WindowManager.LayoutParams params) {
      this.host = host;
      this.displayId = displayId;
      this.anchorView = anchorView;
      this.params = params;
   }

   @Override
   public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
      // The listener removes itself first, so it runs only for the first layout change after it is
      // registered.
      view.removeOnLayoutChangeListener(this);
      Context context = this.host.context;
      DisplayManager displayManager = context.getSystemService(DisplayManager.class);
      int displayId = this.displayId;
      Display display;
      if (displayManager != null) {
         display = displayManager.getDisplay(displayId);
      } else {
         display = null;
      }

      Point displaySize;
      if (display != null) {
         // A display context makes the measured size reflect that display rather than the one the
         // host context is bound to.
         Context displayContext = context.createDisplayContext(display);
         displaySize = DisplaySizeUtils.getDisplaySize(displayContext);
      } else {
         // With no DisplayManager or no matching display, the size stays 0 by 0, so matchesDisplay
         // can be true only for an empty view at the origin.
         displaySize = new Point();
      }

      int[] location = new int[2];
      View anchorView = this.anchorView;
      anchorView.getLocationOnScreen(location);
      String viewName = anchorView.getClass().getSimpleName();
      // Anonymous classes have an empty simple name, so they are labelled by hash instead; e.g. a
      // hash of 255 gives "anon-View@ff".
      if (StringUtils.isBlank(viewName)) {
         int hashCode = anchorView.hashCode();
         CharUtil2.checkRadix(16);
         String hex = Integer.toString(hashCode, 16);
         viewName = "anon-View@".concat(hex);
      }

      int flags = this.params.flags;
      // Names whichever of the WindowManager layout flags 0x200, 0x100 and 0x10 are set; e.g.
      // flags 0x310 give "NO_LIMITS|IN_SCREEN|NOT_TOUCHABLE".
      String joinedFlags = CollectionUtils.joinToString(ArrayUtils.filterNotNull(new String[]{(flags & 0x200) != 0 ? "NO_LIMITS" : null,
            (flags & 0x100) != 0 ? "IN_SCREEN" : null, (flags & 0x10) != 0 ? "NOT_TOUCHABLE" : null}), "|", null, null,
            null, 62);
      // When none of the three flags is set, the empty join is logged as "none".
      String flagText = joinedFlags.length() == 0 ? "none" : joinedFlags;
      // the view covers the whole display when its size equals the display size and it sits at the origin
      boolean matchesDisplay = anchorView.getWidth() == displaySize.x && anchorView.getHeight() == displaySize.y
            && location[0] == 0 && location[1] == 0;
      int displayWidth = displaySize.x;
      int displayHeight = displaySize.y;
      int viewWidth = anchorView.getWidth();
      int viewHeight = anchorView.getHeight();
      int originX = location[0];
      int originY = location[1];
      StringBuilder builder = CodegenHelpers.startBuilder("[Geometry] ", displayId, viewName, " displayId=", " display=");
      CodegenHelpers.appendPair(builder, displayWidth, "", displayHeight, " view=");
      CodegenHelpers.appendPair(builder, viewWidth, "", viewHeight, " origin=(");
      CodegenHelpers.appendPair(builder, originX, ",", originY, ") matchesDisplay=");
      Log.i("OverlayHost", builder.append(matchesDisplay).append(" flags=").append(flagText).toString());
   }
}
