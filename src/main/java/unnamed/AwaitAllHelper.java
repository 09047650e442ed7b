/*
 * Suspends the caller until every step in the list has finished, then resumes it through a
 * cancellable continuation. Each step is started and gets its own node, and all nodes share one
 * aggregator and the continuation. A single disposer, given to every node, releases all attached
 * handles, either at once or when the continuation is cancelled.
 */
package unnamed;

import java.util.ArrayList;

public abstract class AwaitAllHelper {
    public static final Object awaitAll(ArrayList arrayList, SuspendLambda continuation) {
        int i;
        // An empty list returns at once, without suspending.
        if (arrayList.isEmpty()) {
            return EmptyList2.INSTANCE;
        }
        SuspendStep[] steps = (SuspendStep[]) arrayList.toArray(new SuspendStep[0]);
        AwaitAllAggregator aggregator = new AwaitAllAggregator(steps);
        CancellableContinuation cancellable = new CancellableContinuation(1, CoroutineIntrinsics.intercepted(continuation));
        cancellable.initCancellability();
        int length = steps.length;
        AwaitAllNode[] nodes = new AwaitAllNode[length];
        for (i = 0; i < length; i++) {
            SuspendStep step = steps[i];
            ((ConsentResultWaiter) step).start();
            AwaitAllNode node = new AwaitAllNode(aggregator, cancellable);
            node.handle = JobUtilsKt.attachHandle(step, true, node);
            nodes[i] = node;
        }
        // Every node must receive the disposer before the state check below, so any node can
        // release all of its siblings.
        DisposeHandlersOnCancel disposer = new DisposeHandlersOnCancel(nodes);
        for (i = 0; i < length; i++) {
            nodes[i].setDisposer(disposer);
        }
        if (!(cancellable.getState() instanceof CancellationState)) {
            disposer.disposeAll();
        } else {
            cancellable.invokeOnCancellation(disposer);
        }
        return cancellable.getResult();
    }
}
