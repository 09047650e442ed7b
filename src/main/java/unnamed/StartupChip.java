/*
 * Drives a small on-screen chip whose SwapTestView pattern can be flipped and sampled. describe
 * either reports why the chip can no longer be used, or flips the pattern and records the draw
 * count and projection generation. getMode and getDuration return those recorded values, while
 * getCount reads the live draw count. setVisible shows or hides the whole layout until removed is
 * set.
 */
package unnamed;

import android.graphics.Rect;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

public final class StartupChip implements OverlayHost {
   public final WindowManagerWrapper windowManager;
   public final LinearLayout layout;
   public final WindowManager.LayoutParams params;
   public final SwapTestView chipView;
   public final ProgressBar progressBar;
   public boolean started;
   public boolean removed;
   public int drawCount;
   public long startTime;

   public StartupChip(WindowManagerWrapper windowManager, LinearLayout layout, WindowManager.LayoutParams params, SwapTestView chipView, ProgressBar progressBar) {
      this.windowManager = windowManager;
      this.layout = layout;
      this.params = params;
      this.chipView = chipView;
      this.progressBar = progressBar;
   }

   @Override
   public final boolean isActive() {
      return this.chipView.getSwap();
   }

   @Override
   public final void setActive(boolean active) {
      this.chipView.setSwap(active);
   }

   @Override
   public final String describe(MediaProjectionController projection) {
      // A null return means the chip is usable; a string explains why not.
      if (this.removed) {
         return "startup chip already removed";
      } else {
         SwapTestView chipView = this.chipView;
         // Any visibility other than VISIBLE (0) counts as retired.
         if (chipView.getVisibility() != 0) {
            return "startup chip pattern already retired";
         } else {
            // From the second call on, flip the pattern and note when and at which draw it changed.
            if (this.started) {
               this.drawCount = chipView.getDrawCount();
               this.startTime = projection.getGeneration();
               chipView.setSwap(chipView.getSwap() ^ true);
               chipView.invalidate();
            }

            this.started = true;
            return null;
         }
      }
   }

   @Override
   public final Object resolve(SampleRequest request) {
      // Sampling is delegated to SwapPattern with the chip view and the request.
      return SwapPattern.sample(this.chipView, request);
   }

   @Override
   public final int getMode() {
      return this.drawCount;
   }

   @Override
   public final Rect getBounds() {
      int[] location = new int[2];
      this.chipView.getLocationOnScreen(location);
      // The bounds form a fixed 48 by 48 pixel square at the view's on-screen position, whatever
      // the view's real size.
      return new Rect(location[0], location[1], location[0] + 48, location[1] + 48);
   }

   @Override
   public final long getDuration() {
      return this.startTime;
   }

   @Override
   public final void reset() {
      // Forces a redraw without flipping the pattern, unlike describe.
      this.chipView.invalidate();
   }

   @Override
   public final int getCount() {
      return this.chipView.getDrawCount();
   }

   public final void setVisible(boolean visible) {
      if (!this.removed) {
         // 0 and 8 are View.VISIBLE and View.GONE, so hiding also frees the layout's space.
         int visibility;
         if (visible) {
            visibility = 0;
         } else {
            visibility = 8;
         }

         this.layout.setVisibility(visibility);
      }
   }
}
