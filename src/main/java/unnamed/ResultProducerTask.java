/*
 * Runs one of four actions against a ViewerScreen, chosen by kind: return the current bitmap,
 * redraw the region overlay, refresh the buttons, or reset the viewer. Every branch except the
 * bitmap branch returns Unit.
 */
package unnamed;

import android.util.SparseArray;
import android.widget.ImageView;
import kotlin.Unit;

public final class ResultProducerTask implements ValueProducer {
   public final ViewerScreen host;
   public final int kind;

   public ResultProducerTask(ViewerScreen host, int kind) {
      this.kind = kind;
      this.host = host;
   }

   // The kind selects which action is run against the host.
   @Override
   public final Object invoke() {
      return run();
   }

   @Override
   public final Object run() {
      int kind = this.kind;
      Unit unit = UnitValue.INSTANCE;
      ViewerScreen host = this.host;
      switch (kind) {
         case 0:
            // Returns the bitmap itself, which is null after a reset.
            return host.currentBitmap;
         case 1: {
            ImageImportSession viewModel = host.viewModel;
            RegionOverlayView imageView = viewModel.imageView;
            // Redraws only when the overlay view exists and shows regions.
            if (imageView != null && imageView.getHasVisibleRegions()) {
               viewModel.redraw();
            }

            return unit;
         }
         case 2:
            host.updateButtons();
            return unit;
         // Any kind other than 0 to 2 resets the screen. It clears the view model, restores a
         // saved orientation, hides and empties the image, releases the page, clears cached
         // bitmaps and the index, then resets the indicator, buttons and right pane.
         default: {
            host.viewModel.clear();
            if (host.orientationSaved) {
               // Clearing the flag first means a second reset leaves the orientation alone.
               host.orientationSaved = false;
               host.activity.setRequestedOrientation(host.savedOrientation);
            }

            ImageView imageView = host.imageView;
            // 8 is View.GONE.
            imageView.setVisibility(8);
            imageView.setImageBitmap(null);
            host.currentBitmap = null;
            PageSource currentPage = host.currentPage;
            if (currentPage != null) {
               PageReleaser.release(currentPage);
            }

            host.currentPage = null;
            ((SparseArray)host.bitmapCache.values).clear();
            host.currentIndex = 0;
            host.loadingIndicator.reset();
            host.updateButtons();
            host.rightPane.reset();
            return unit;
         }
      }
   }
}
