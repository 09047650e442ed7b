/*
 * Runnable that performs one of three deferred actions, chosen by kind, which the constructor used
 * sets. Kind 0 applies a typeface and style to a TextView, kind 1 has a BottomSheetBehavior start
 * settling a view toward a state, and kind 2 feeds one finished future into a FutureAggregator.
 * The fields target, data and index mean different things for each kind. In kind 2, each
 * dependency's task writes its result into its own index of the aggregator's values list. The last
 * task to count down hands the aggregator's callback a copy of all results.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

public final class DispatchTask2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object data;
    public final int index;

    /**
     * Kind 2: index is the slot in the aggregator's values list that this listener's result fills.
     */
    public DispatchTask2(FutureAggregator executeList, int i, ListenableFutureLike listener) {
        this.kind = 2;
        this.data = executeList;
        this.index = i;
        this.target = listener;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        int index = this.index;
        Object data = this.data;
        switch(kind) {
            // Here index carries the style flags applied together with the typeface.
            case 0: {
                ((TextView)target).setTypeface(((Typeface)data), index);
                return;
            }
            // Here index carries the target state, and false is passed as startSettling's third
            // argument.
            case 1: {
                ((BottomSheetBehavior)data).startSettling(((View)target), index, false);
                return;
            }
            default: {
                FutureAggregator executeList = (FutureAggregator)data;
                ListenableFutureLike listener = (ListenableFutureLike)target;
                boolean allMustSucceed = executeList.allMustSucceed;
                AtomicInteger remainingFutures = executeList.remaining;
                ArrayList values = executeList.values;
                // A result is recorded only while the aggregator is unfinished and its values list
                // still exists. Otherwise the else branch runs, and the remaining counter is not
                // decremented.
                if(!executeList.isDone() && values != null) {
                    try {
                        // Checks that the listener has finished before FutureUtils.getDone reads
                        // its value.
                        Checks.check("Tried to set value from future which is not done", listener.isDone());
                        values.set(index, FutureUtils.getDone(listener));
                    }
                    catch(CancellationException unused) {
                        // A cancelled dependency cancels the whole aggregate only when
                        // allMustSucceed is set; otherwise its slot keeps whatever it already
                        // held.
                        if(allMustSucceed) {
                            executeList.cancel(false);
                        }
                    }
                    catch(ExecutionException executionError) {
                        if(allMustSucceed) {
                            // The failure is forwarded unwrapped: the callback gets the
                            // ExecutionException's cause, not the wrapper.
                            executeList.callback.onFailure(executionError.getCause());
                        }
                    }
                    catch(RuntimeException throwable) {
                        if(allMustSucceed) {
                            executeList.callback.onFailure(throwable);
                        }
                    }
                    catch(Error error) {
                        // An Error reaches onFailure whatever allMustSucceed says, unlike the
                        // three catch cases above.
                        executeList.callback.onFailure(error);
                    }
                    finally {
                        // Every dependency counts down once, whatever its outcome; the last one delivers the results.
                        int remaining = remainingFutures.decrementAndGet();
                        // Checks that the counter never drops below zero, which would mean more
                        // tasks reported than futures were counted.
                        Checks.check("Less than 0 remaining futures", remaining >= 0);
                        if(remaining == 0) {
                            // Reads executeList.values again instead of reusing the earlier local,
                            // so any change to the field after run started is seen here.
                            ArrayList latestValues = executeList.values;
                            if(latestValues != null) {
                                // Passes a new ArrayList copy, so the callback does not share the
                                // aggregator's own list.
                                executeList.callback.onSuccess(new ArrayList(latestValues));
                            }
                            else {
                                // Reaching zero with no values list is expected only once the
                                // aggregator is already done.
                                Checks.check(null, executeList.isDone());
                            }
                        }
                    }
                }
                else {
                    // Checks that allMustSucceed holds whenever the aggregator is done, or its
                    // values list is gone, before this dependency reports.
                    Checks.check("Future was done before all dependencies completed", allMustSucceed);
                }
                return;
            }
        }
    }

    /**
     * Kind 0: the view goes in target, the typeface in data and the style in index.
     */
    public DispatchTask2(TextView textView, Typeface typeface, int style) {
        this.kind = 0;
        this.target = textView;
        this.data = typeface;
        this.index = style;
    }

    /**
     * Kind 1: the behavior goes in data, the view in target and the state in index.
     */
    public DispatchTask2(BottomSheetBehavior behavior, View view, int state) {
        this.kind = 1;
        this.data = behavior;
        this.target = view;
        this.index = state;
    }
}
