// Stands in for kotlinx.coroutines.AbstractCoroutine (R8 name l) as StandaloneCoroutine builds it: (context, active), e = context, L = handleJobException.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;

public abstract class l extends AbstractCoroutine<Unit> {
    public final CoroutineContext e;

    public l(CoroutineContext context, boolean active) {
        super(context, true, active);
        this.e = getContext();
    }

    public boolean L(Throwable cause) {
        return false;
    }

    @Override
    protected final boolean handleJobException(Throwable exception) {
        return L(exception);
    }
}
