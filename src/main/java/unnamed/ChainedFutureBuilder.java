/*
 * Joins the futures of several deferred sources into one combined future, bounds it with a timeout
 * of 5000 on the given scheduled runner, and wraps that in a Cancelable that also holds the
 * combiner and the original list.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ChainedFutureBuilder {

    public static ChainableFuture buildCombined(ArrayList fnList, ResultCompleter combiner, ScheduledRunner executor) {
        ArrayList newFnList = new ArrayList<>();
        int size = fnList.size();
        int i = 0;
        while (i < size) {
            Object item = fnList.get(i);
            i++;
            // Every element must be a DeferredSource, or the cast throws ClassCastException.
            newFnList.add(FutureWrappers.wrapNonCancelling(((DeferredSource) item).getFuture()));
        }
        CombinedListFuture combined = new CombinedListFuture(new ArrayList<>(newFnList), false, SingletonAccessors.getDefaultExecutor());
        ChainableFuture timeoutFuture = ChainableFutures.from(new TimeoutFuture(combined, executor, 5000L));
        return ChainableFutures.from(new Cancelable(timeoutFuture, combiner, fnList));
    }
}
