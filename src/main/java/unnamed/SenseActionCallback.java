package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The two sense actions of the lens's word card (kind 0 primary, 1 secondary), over the lookup and
 * its entries. Their body is AnkiAddCallback's over a WordDetailBinder, but they are bound only by
 * ReaderCallbackLambda case 15, which nothing constructs, so here they do nothing.
 */
public final class SenseActionCallback implements Function1 {
    public final ResolvedLookup lookup;
    public final java.util.List entries;
    public final MagnifierController magnifier;
    public final LookupPresenter presenter;
    public final int kind;

    public SenseActionCallback(ResolvedLookup lookup, java.util.List entries, MagnifierController magnifier, LookupPresenter presenter, int kind) {
        this.lookup = lookup;
        this.entries = entries;
        this.magnifier = magnifier;
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        return Unit.INSTANCE;
    }
}
