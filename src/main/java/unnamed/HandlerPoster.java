/*
 * Adapts a four-argument callback into work posted to the owner's main handler. compute unboxes
 * two ints and two longs, wraps them with the listener and owner in an AsyncWorkRunnable, and
 * returns Unit at once, so the work runs later on the handler's thread.
 */
package unnamed;

public final class HandlerPoster implements Computable {
    public final int mode;
    public final LanguageListBuilder owner;
    public final DispatchTarget listener;

    public HandlerPoster(LanguageListBuilder languageListBuilder, DispatchTarget dispatchTarget, int i) {
        this.mode = i;
        this.owner = languageListBuilder;
        this.listener = dispatchTarget;
    }

    @Override // unnamed.Computable
    public final Object compute(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        // The casts unbox directly, so a null or wrongly typed argument throws before anything is
        // posted.
        int intValue = (Integer) obj;
        int intValue2 = (Integer) obj2;
        long longValue = (Long) obj3;
        long longValue2 = (Long) obj4;
        // Mode 0 posts a runnable with variant 0; every other mode posts variant 1.
        switch (i) {
            case 0:
                LanguageListBuilder languageListBuilder = this.owner;
                languageListBuilder.mainHandler.post(new AsyncWorkRunnable(this.listener, languageListBuilder, intValue, intValue2, longValue, longValue2, 0));
                return unit;
            default:
                LanguageListBuilder languageListBuilder2 = this.owner;
                languageListBuilder2.mainHandler.post(new AsyncWorkRunnable(this.listener, languageListBuilder2, intValue, intValue2, longValue, longValue2, 1));
                return unit;
        }
    }
}
