/*
 * Captures a WordCardDefinition, an argument map and two MultiActionHandlers so that buildCards
 * runs only when get or invoke is called, with invoke simply delegating to get. The constructor
 * used fixes mode, and mode tells get how to turn source into the FilteredResult it passes on.
 */
package unnamed;

import java.util.Map;

/**
 * Supplier that builds cards from the captured arguments, either from a result given directly
 * or from one held by a [FilterFlag].
 */

public final class DeferredInvocation implements Supplier {

    public final WordCardDefinition factory;

    /**
     * Set to 0 when built from a FilteredResult and to 1 when built from a FilterFlag; any value
     * other than 0 takes the FilterFlag branch in get.
     */
    public final int mode;

    public DeferredInvocation(WordCardDefinition factory, FilteredResult source, Map args, MultiActionHandler first, MultiActionHandler second) {
        this.mode = 0;
        this.factory = factory;
        this.source = source;
        this.args = args;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        return get();
    }

    @Override
    public final Object get() {
        switch(this.mode) {
        case 0:
            return this.factory.buildCards((FilteredResult)this.source, this.args, this.first, this.second);
        default:
            // getValue is read on every call rather than at construction, and its result is cast
            // to FilteredResult.
            return this.factory.buildCards((FilteredResult)((FilterFlag)this.source).getValue(), this.args, this.first, this.second);
        }
    }

    public DeferredInvocation(WordCardDefinition factory, Map args, MultiActionHandler first, MultiActionHandler second, FilterFlag source) {
        this.mode = 1;
        this.factory = factory;
        this.args = args;
        this.first = first;
        this.second = second;
        this.source = source;
    }

    public final MultiActionHandler first;
    public final Map args;
    public final MultiActionHandler second;
    public final Object source;

}
