package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The row events of the lens's definitions list (WordLookupView), by row key and event: the
 * load-more row runs onLoadMore and an opened card runs onDefinitionTap.
 */
public final class LambdaSupplier implements Function2 {
    public final WordLookupView view;

    public LambdaSupplier(WordLookupView view) {
        this.view = view;
    }

    @Override
    public final Object invoke(Object key, Object data) {
        if ("more".equals(data)) {
            this.view.onLoadMore.invoke();
        } else if ("open".equals(data)) {
            this.view.onDefinitionTap.invoke();
        }
        return Unit.INSTANCE;
    }
}
