/*
 * Resumes a coroutine continuation, either through its dispatcher or inline on the current
 * thread's event loop. For a ContinuationWrapper, a failed result is stored as
 * CompletedExceptionally. When the dispatcher says a dispatch is needed, the wrapper is handed to
 * it as a Runnable with resumeMode 1. Otherwise the wrapper is queued on the thread's
 * TaskScheduler or run in place between acquire and release. Continuations of any other type are
 * resumed directly. Both dispatcher calls wrap failures in DispatchException and rethrow them
 * unchecked.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.CoroutineContext;
import kotlin.ResultKt;

public abstract class DispatchedKt {
   public static final LiteralMatcher UNDEFINED = new LiteralMatcher("UNDEFINED", 4);
   public static final LiteralMatcher REUSABLE_CLAIMED = new LiteralMatcher("REUSABLE_CLAIMED", 4);

   public static final void resumeCancellableWith(Continuation delegate, Object value) {
      if (delegate instanceof ContinuationWrapper) {
         ContinuationWrapper contImpl = (ContinuationWrapper) delegate;
         ContinuationDispatcher dispatcher = contImpl.dispatcher;
         Continuation rawContinuation = contImpl.continuation;
         // A failure in the Result value becomes CompletedExceptionally with flag false. A success
         // is stored unchanged.
         Throwable exception = SuccessResult2.exceptionOrNull(value);
         Object settled;
         if (exception == null) {
            settled = value;
         } else {
            settled = new CompletedExceptionally(exception, false);
         }
         if (isDispatchNeeded(dispatcher, rawContinuation.getContext())) {
            // result and resumeMode are set before dispatch so that the wrapper, when run later as
            // a Runnable, finds them.
            contImpl.result = settled;
            contImpl.resumeMode = 1;
            dispatchSafely(dispatcher, rawContinuation.getContext(), contImpl);
            return;
         }
         TaskScheduler eventLoop = CurrentThreadContext.get();
         // Once the loop's pendingCount reaches this threshold, the wrapper is enqueued instead of
         // run inline, and the method returns without acquiring the loop.
         if (eventLoop.pendingCount >= 4294967296L) {
            contImpl.result = settled;
            contImpl.resumeMode = 1;
            eventLoop.enqueue(contImpl);
            return;
         }
         // The acquire(true) here pairs with a release(true) on the normal path, and also on the
         // path where resumeWithException itself throws.
         eventLoop.acquire(true);
         try {
            IngestMarkerFactory job = (IngestMarkerFactory) rawContinuation.getContext().get(PlatformBridge.variantFour);
            // If the context holds a job under this key and that job is inactive, the wrapper is
            // resumed with a failure carrying the job's cancellation exception instead of the
            // value.
            if (job == null || job.isActive()) {
               Object currentValue = contImpl.savedValue;
               CoroutineContext delegateContext = rawContinuation.getContext();
               // Thread context elements are installed around resumeWith. The finally block checks
               // them unless a ResumableContinuation exists and reports that it is not
               // undispatched.
               Object threadToken = ThreadContextKt.threadElementsOrNew(delegateContext, currentValue);
               ResumableContinuation resumeState = null;
               if (threadToken != ThreadContextKt.NO_THREAD_ELEMENTS) {
                  resumeState = ResumableContinuationFactory.create(rawContinuation, delegateContext, threadToken);
               }
               try {
                  rawContinuation.resumeWith(value);
               } finally {
                  if (resumeState == null || resumeState.isUndispatched()) {
                     ThreadContextKt.checkThreadElements(delegateContext, threadToken);
                  }
               }
            } else {
               Throwable cause = job.getCancellationException();
               contImpl.resumeWith(ResultKt.createFailure(cause));
            }
            // Queued tasks are drained until runNextTask returns false, so work enqueued during
            // the resume runs before release.
            while (eventLoop.runNextTask()) {
            }
         } catch (Throwable w) {
            try {
               // An exception from the inline run is passed to the wrapper rather than propagated.
               contImpl.resumeWithException(w);
            } catch (Throwable e1) {
               eventLoop.release(true);
               throw e1;
            }
         }
         eventLoop.release(true);
         return;
      }
      delegate.resumeWith(value);
   }

   public static final void dispatchSafely(ContinuationDispatcher parent, CoroutineContext ctx, Runnable block) {
      try {
         try {
            parent.dispatch(ctx, block);
         } catch (Throwable e) {
            throw new DispatchException(e, parent, ctx);
         }
      } catch (Throwable thrown) {
         // rethrowUnchecked always throws. Its RuntimeException return type only lets the caller
         // write throw.
         throw rethrowUnchecked(thrown);
      }
   }

   public static final boolean isDispatchNeeded(ContinuationDispatcher parent, CoroutineContext ctx) {
      try {
         try {
            return parent.isDispatchNeeded(ctx);
         } catch (Throwable e) {
            throw new DispatchException(e, parent, ctx);
         }
      } catch (Throwable thrown) {
         throw rethrowUnchecked(thrown);
      }
   }

   // Rethrows any throwable without having to declare it
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
      throw (T) throwable;
   }
}
