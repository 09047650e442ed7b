/*
 * Coroutine body that applies one page of region groups to a camera overlay, but only when its
 * slot is still current and its request is still the host's pending result. It builds the groups
 * for the given start, count and scale, pushes them to the overlay view and records them and the
 * scale on the host. The host's snapshotInProgress flag is cleared on every exit, including when
 * the slot check or the update throws.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PageLoadJob extends SuspendLambda implements Function2<Object, Object, Object> {
   public final CameraSessionHost host;
   public final int slot;
   public final CameraOverlayContent request;
   public final int start;
   public final int count;
   public final float scale;

   public PageLoadJob(CameraSessionHost host, int slot, CameraOverlayContent request, int start, int count, float scale, Continuation continuation) {
      super(2, continuation);
      this.host = host;
      this.slot = slot;
      this.request = request;
      this.start = start;
      this.count = count;
      this.scale = scale;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CameraSessionHost host = this.host;
      ResultUtils.throwOnFailure(result);
      boolean current;
      try {
         // A stale slot skips the update but still falls through to clear the flag.
         current = host.gate.isCurrent(this.slot);
      } catch (Throwable failure) {
         host.snapshotInProgress = false;
         throw failure;
      }

      Unit unit = Unit.INSTANCE;
      if (current) {
         try {
            CameraOverlayContent pending = host.pendingResult;
            CameraOverlayContent request = this.request;
            // Only applies the groups when the request is still the pending one.
            if (pending == request) {
               // The comparison is by identity, so an equal but distinct request object does not
               // qualify.
               List groups = CameraSessionHost.buildGroups(host, request, this.start, this.count, this.scale, null);
               host.ensureOverlayView().setRegions(this.start, this.count, groups);
               host.lastGroups = groups;
               host.zoomScale = this.scale;
            }
         } catch (Throwable failure) {
            host.snapshotInProgress = false;
            throw failure;
         }
      }

      host.snapshotInProgress = false;
      return unit;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // Copies every captured argument into a fresh instance bound to the new continuation; the
      // scope value is not used.
      int count = this.count;
      float scale = this.scale;
      return new PageLoadJob(this.host, this.slot, this.request, this.start, count, scale, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Runs the body at once on the calling thread with a Unit result and returns Unit without
      // checking for suspension.
      PageLoadJob job = (PageLoadJob) this.create((CoroutineScope) scope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      job.invokeSuspend(unit);
      return unit;
   }
}
