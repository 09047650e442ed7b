/*
 * Receives the PixelCopy completion, reports success or the error code through bs5, then releases
 * the semaphore that a waiting thread blocks on.
 */
package unnamed;

import android.view.PixelCopy;

import java.util.concurrent.Semaphore;

public final class BitmapCopyCallback implements PixelCopy.OnPixelCopyFinishedListener {
   public final Semaphore copyDone;

   public BitmapCopyCallback(Semaphore copyDone) {
      super();
      this.copyDone = copyDone;
   }

   @Override
   public final void onPixelCopyFinished(int copyResult) {
      if (copyResult == 0) {
         bs5.a("SurfaceViewImpl", "PreviewView.SurfaceViewImplementation.getBitmap() succeeded");
      } else {
         String msg = "PreviewView.SurfaceViewImplementation.getBitmap() failed with error " + copyResult;
         bs5.b("SurfaceViewImpl", msg);
      }

      // This runs after either branch, so a failed copy still wakes the waiting thread.
      this.copyDone.release();
   }
}
