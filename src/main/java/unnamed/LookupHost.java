/*
 * Value object bundling a display context, a window manager wrapper, an overlay host and a display
 * id, with equality over all four. Only overlayHost is null-checked at construction. equals
 * compares the context by equals, the window manager by reference and the overlay host through
 * Intrinsics.areEqual. Two instances holding distinct but otherwise alike wrapper objects are
 * therefore unequal.
 */
package unnamed;

import android.content.Context;

public final class LookupHost {
   public final Context context;
   public final WindowManagerWrapper windowManager;
   public final OverlayHost3 overlayHost;
   public final int displayId;

   public LookupHost(int displayId, OverlayHost3 overlayHost, WindowManagerWrapper windowManager, Context context) {
      overlayHost.getClass();
      this.context = context;
      this.windowManager = windowManager;
      this.overlayHost = overlayHost;
      this.displayId = displayId;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LookupHost)) {
         return false;
      } else {
         LookupHost that = (LookupHost)other;
         if (!this.context.equals(that.context)) {
            return false;
         } else if (this.windowManager != that.windowManager) {
            return false;
         } else if (!Intrinsics.areEqual(this.overlayHost, that.overlayHost)) {
            return false;
         } else {
            return this.displayId == that.displayId;
         }
      }
   }

   @Override
   public final int hashCode() {
      int result = this.context.hashCode();
      // Fields are folded in the order equals checks them, multiplying by 31 at each step; for
      // example, hashes 1, 2 and 3 with display id 4 give ((1*31+2)*31+3)*31+4 = 31810.
      result = result * 31 + this.windowManager.hashCode();
      result = result * 31 + this.overlayHost.hashCode();
      result = result * 31 + Integer.hashCode(this.displayId);
      return result;
   }

   @Override
   public final String toString() {
      // The context is labelled displayCtx and the window manager wm, so logs show those labels
      // instead of the field names.
      return "LookupHost(displayCtx=" + this.context + ", wm=" + this.windowManager + ", overlayHost=" + this.overlayHost + ", displayId=" + this.displayId + ')';
   }
}
