// Stand-in for kotlinx.coroutines.flow.StateFlowImpl (R8-merged name): a MutableStateFlow that hands every call on to a
// real one (state); update/updateState/setValue(expect, value) are StateFlowImpl.updateState (null expect: always set).
package unnamed;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class StateHolder implements MutableStateFlow {
    public final MutableStateFlow state;
    public final Object lock = new Object();

    public StateHolder() {
        this(null);
    }

    public StateHolder(Object initial) {
        this.state = StateFlowKt.MutableStateFlow(initial);
    }

    public final boolean updateState(Object expect, Object value) {
        if (expect == null) {
            this.state.setValue(value);
            return true;
        }
        return this.state.compareAndSet(expect, value);
    }

    public final boolean update(Object expect, Object value) {
        return updateState(expect, value);
    }

    public final boolean setValue(Object expect, Object value) {
        return updateState(expect, value);
    }

    @Override
    public Object getValue() {
        return this.state.getValue();
    }

    @Override
    public void setValue(Object value) {
        this.state.setValue(value);
    }

    @Override
    public boolean compareAndSet(Object expect, Object value) {
        return this.state.compareAndSet(expect, value);
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        return this.state.emit(value, continuation);
    }

    @Override
    public boolean tryEmit(Object value) {
        return this.state.tryEmit(value);
    }

    @Override
    public StateFlow getSubscriptionCount() {
        return this.state.getSubscriptionCount();
    }

    @Override
    public void resetReplayCache() {
        this.state.resetReplayCache();
    }

    @Override
    public List getReplayCache() {
        return this.state.getReplayCache();
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return this.state.collect(collector, continuation);
    }
}
