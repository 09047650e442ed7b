/*
 * Handles each ImageReader callback by taking only the newest image, advancing the frame source's
 * counters, and publishing the image as the latest frame while releasing the frame it replaces.
 */
package unnamed;

import android.media.Image;
import android.media.ImageReader;

public final class LatestImageListener implements ImageReader.OnImageAvailableListener {
   public final MediaProjectionController frameSource;

   public LatestImageListener(MediaProjectionController frameSource) {
      this.frameSource = frameSource;
   }

   @Override
   public final void onImageAvailable(ImageReader reader) {
      MediaProjectionController source = this.frameSource;
      Image image = null;

      try {
         // acquireLatestImage discards older queued images and returns the newest, or null when
         // none is queued.
         image = reader.acquireLatestImage();
      } catch (IllegalStateException e) {
         // No image could be acquired; this callback is skipped.
      }

      if(image != null) {
         n93 generation = source.generation;
         Object expected;
         long next;
         // Retry loop: the incremented value is recomputed until generation.f accepts the value it
         // was derived from, so concurrent callbacks each get their own next number, which tags
         // the snapshot.
         do {
            Object value = generation.getValue();
            expected = value;
            next = ((Number)value).longValue() + 1L;
         } while(!generation.f(expected, next));

         n93 readerState = source.readerState;
         Object previous;
         ImageReaderFrame frame;
         do {
            Object value = readerState.getValue();
            previous = value;
            frame = (ImageReaderFrame)value;
            ImageReader frameReader = frame.reader;
            // Only count frames that come from the reader currently in use.
            if(frameReader == reader) {
               frame = new ImageReaderFrame(frameReader, frame.timestamp + 1L);
            }
         } while(!readerState.f(previous, frame));

         source.imageCount += 1L;
         // The snapshot displaced here is released, so each image this listener publishes is
         // released once a newer one replaces it.
         FrameSnapshot replaced = (FrameSnapshot)source.latestFrame.getAndSet(new FrameSnapshot(image, next));
         if(replaced != null) {
            replaced.release();
         }
      }
   }
}
