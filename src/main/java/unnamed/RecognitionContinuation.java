/*
 * Holds the suspended state of MlKitTranslationEngine.translate: invokeSuspend records the resumed
 * value, sets the top bit of continuationState and calls translate again with three nulls and
 * itself.
 */
package unnamed;

public final class RecognitionContinuation extends a90 {
    public String text;

    public CachedTranslator flow;
    public Object result;
    public final MlKitTranslationEngine owner;
    public int continuationState;

    public RecognitionContinuation(MlKitTranslationEngine mlKitTranslationEngine, a90 completion) {
        super(completion);
        this.owner = mlKitTranslationEngine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.continuationState |= Integer.MIN_VALUE;
        return this.owner.translate(null, null, null, this);
    }
}
