/*
 * Takes incoming images and starts a GuardedSession for the first one, then stores that session as
 * the waiter and listens to its future on a shared executor. While the waiter is pending, each
 * later image is either dropped or held as the single newest one in resource. All access to waiter
 * and resource happens under lock. release closes whatever image is still held, and process feeds
 * a held image back through onImage.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class LatestResourceHolder extends ResourceHolder {
   public final Executor executor;
   public final Object lock = new Object();
   public GuardedSession waiter;
   public ImageProxy resource;

   public LatestResourceHolder(Executor executor) {
      this.executor = executor;
   }

   @Override
   public final ImageProxy acquire(CaptureNode node) {
      return node.getImage();
   }

   @Override
   public final void release() {
      try {
         synchronized (lock) {
            AutoCloseable current = this.resource;
            if (current != null) {
               current.close();
               this.resource = null;
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final void onImage(ImageProxy image) {
      try {
         synchronized (lock) {
            // Until started is set, every incoming image is closed straight away.
            if (started) {
               // While a waiter is pending, only the newest image is kept.
               if (waiter != null) {
                  // Equal timestamps count as stale, so an image no newer than the waiter's own
                  // image is closed at once.
                  if (image.getImageInfo().getTimestamp() <= waiter.image.getImageInfo().getTimestamp()) {
                     image.close();
                  } else {
                     // Only one extra image is held. The older one is closed before the newer one
                     // takes its place.
                     AutoCloseable previous = this.resource;
                     if (previous != null) {
                        previous.close();
                     }
                     this.resource = image;
                  }
                  return;
               }

               // Nothing is pending, so this image opens a new session and becomes the waiter.
               GuardedSession session = new GuardedSession(image, this);
               waiter = session;
               ListenableFutureLike future = createFuture(session);
               MultiRoleHolder callback = new MultiRoleHolder(18, session);
               future.addListener(SingletonAccessors.getExecutor(), new FutureListener(0, future, callback));
               return;
            }
            image.close();
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /** Hands the image kept while the waiter ran on as a newly arrived one. */
   public final void process(ImageProxy image) {
      onImage(image);
   }

   // Rethrows checked exceptions from close() without wrapping them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

}
