/*
 * Counts and collects the thread-context elements of a coroutine context by folding it with three
 * key functions. NO_THREAD_ELEMENTS serves as the marker for a context that has none.
 * threadElementsOrNew turns a count of 0 into that marker, and any other Integer into a
 * ThreadStateHolder of that size passed through a second fold. Any other value is reported through
 * ErrorReporter3 and gives null.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public abstract class ThreadContextKt {
   public static final LiteralMatcher NO_THREAD_ELEMENTS = new LiteralMatcher("NO_THREAD_ELEMENTS", 4);
   public static final MultiCaseFunction threadElementsKey = new MultiCaseFunction(25);
   public static final MultiCaseFunction threadElementsFallbackKey = new MultiCaseFunction(26);
   public static final MultiCaseFunction threadElementsTagKey = new MultiCaseFunction(27);

   public static final void checkThreadElements(CoroutineContext $this$checkThreadElements, Object countOrElement) {
      // The marker means nothing was collected, so there is nothing to check.
      if (countOrElement != NO_THREAD_ELEMENTS) {
         if (!(countOrElement instanceof ThreadStateHolder)) {
            $this$checkThreadElements.fold(null, threadElementsFallbackKey).getClass();
            ErrorReporter3.report();
         } else {
            ContextElement[] threadState = ((ThreadStateHolder)countOrElement).elements;
            int i = threadState.length - 1;
            // An empty holder returns at once.
            if (i < 0) {
               return;
            }

            while(true) {
               ContextElement element = threadState[i];
               throw null;
            }
         }
      }
   }

   public static final Object getThreadElements(CoroutineContext $this$getThreadElements) {
      // Starts the fold at a count of 0.
      Object result = $this$getThreadElements.fold(0, threadElementsKey);
      result.getClass();
      return result;
   }

   public static final Object threadElementsOrNew(CoroutineContext $this$threadElementsOrNew, Object initial) {
      // A null initial means the count is computed from the context here.
      Object countOrElement = initial == null ? getThreadElements($this$threadElementsOrNew) : initial;
      if (countOrElement == Integer.valueOf(0)) {
         return NO_THREAD_ELEMENTS;
      } else if (countOrElement instanceof Integer) {
         ThreadStateHolder state = new ThreadStateHolder(((Integer)countOrElement).intValue(), $this$threadElementsOrNew);
         return $this$threadElementsOrNew.fold(state, threadElementsTagKey);
      } else {
         ErrorReporter3.report();
         return null;
      }
   }
}
