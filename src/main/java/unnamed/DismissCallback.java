package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Runs when the lens's word card is dismissed: the lens closes. */
public final class DismissCallback implements Function0 {
    public final MagnifierController magnifier;
    public final LookupPresenter presenter;

    public DismissCallback(MagnifierController magnifier, LookupPresenter presenter) {
        this.magnifier = magnifier;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke() {
        Supplier dismiss = this.magnifier.dismissAction;
        if (dismiss != null) {
            dismiss.invoke();
        }
        return Unit.INSTANCE;
    }
}
