/*
 * Keeps the saved locals and resume point of a suspended SpeechEngineHelper.main$componentized
 * call; invokeSuspend stores the result and re-enters that method with null arguments and this
 * object.
 */
package unnamed;

import android.content.Context;

@SuppressWarnings("SpellCheckingInspection")
public final class CoroutineResume extends a90 {
    /* synthetic */ public Object result;
    public int label;
    public Context L$0;
    public String L$1;
    public SpeechRequest L$2;
    public String L$3;
    public Object L$4;
    public String L$5;
    public int I$0;
    public int I$1;

    public CoroutineResume(SpeechEngineHelper controller, a90 completion) {
        super(completion);
        mOwner = controller;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        // ORing in the sign bit flags label while leaving its lower 31 bits unchanged.
        label |= Integer.MIN_VALUE;
        return mOwner.main$componentized(null, null, null, null, CoroutineResume.this);
    }

    public final SpeechEngineHelper mOwner;
}
