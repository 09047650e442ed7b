/*
 * Keeps the saved context, owner, result and label for a suspended TranslateFunctions.translate
 * call. invokeSuspend stores the resumed value and calls translate again, passing itself and null
 * for every other argument.
 */
package unnamed;

import android.content.Context;

public final class TranslateCoroutine extends a90 {
    public Context context;
    public Translate owner;
    public Object result;
    public int label;

    public TranslateCoroutine(y80 completion) {
        super(completion);
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the state machine as resumed.
        this.label |= Integer.MIN_VALUE;
        return TranslateFunctions.translate(null, null, null, null, this);
    }
}
