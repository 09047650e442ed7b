package unnamed;

import kotlin.jvm.functions.Function2;

public final class KeyedCallbackInvoker implements PairFunction {
    public final int variant;
    public final PickerPage page;
    public final ViewHostDelegate tracker;

    public KeyedCallbackInvoker(PickerPage onRenameClick, ViewHostDelegate dictionaryTracker, int i) {
        super();
        this.variant = i;
        this.page = onRenameClick;
        this.tracker = dictionaryTracker;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Long and p2 a String, or these casts throw ClassCastException.
        Long rawId = (Long) p1;
        String text = (String) p2;
        switch (this.variant) {
            case 0: {
                ((Function2) this.page.handler).invoke(rawId, text);
                this.tracker.refresh();
                return UnitValue.INSTANCE;
            }
            default: {
                ((Function2) this.page.handler).invoke(rawId, text);
                this.tracker.refresh();
                this.tracker.refresh();
                return UnitValue.INSTANCE;
            }
        }
    }
}
