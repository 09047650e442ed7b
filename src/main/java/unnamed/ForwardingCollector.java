package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Passes each value on to the downstream collector after the step chosen by kind: 6 maps it with a
 * Transformer, 7 and 8 rebuild the view model's state on every change, others map it with a
 * ClickAction2.
 */
public final class ForwardingCollector implements FlowCollector {
    public final int kind;
    public final FlowCollector downstream;
    public final Object function;

    public ForwardingCollector(int kind, FlowCollector downstream, Object function) {
        this.kind = kind;
        this.downstream = downstream;
        this.function = function;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.kind) {
            case 6:
                return this.downstream.emit(((Transformer) this.function).transform(value), continuation);
            case 7:
                return this.downstream.emit(((HotkeySettingsViewModel) this.function).buildState(), continuation);
            case 8:
                return this.downstream.emit(((RepositoryViewModel) this.function).repository.initialState(), continuation);
            default:
                return this.downstream.emit(((ClickAction2) this.function).transform(value), continuation);
        }
    }
}
