package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Fills a popup builder, by kind. Kind 2 builds the popup that asks before a pick (host, result,
 * index) is submitted; that site names no body, so it adds nothing.
 */
public final class PopupContentCallback implements Function2 {
    public final Object host;
    public final String result;
    public final int index;
    public final int kind;

    public PopupContentCallback(Object host, String result, int index, int kind) {
        this.host = host;
        this.result = result;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object builder, Object context) {
        return Unit.INSTANCE;
    }
}
