/*
 * Runs one of three background Anki lookups for the settings screen, chosen by caseIndex, so one
 * class serves three coroutine blocks. create makes a fresh copy bound to the caller's
 * continuation, and invoke builds that copy and runs it at once with Unit. invokeSuspend first
 * rethrows any failure it was resumed with, then calls a new AnkiApiContext over the stored
 * activity.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.lorvirix.ui.AnkiSettingsActivity;

public final class AnkiSettingsSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Chooses the work: 0 and 1 both load decks, and any other value loads models.
     */
    public final int caseIndex;
    public final AnkiSettingsActivity activity;

    public AnkiSettingsSuspendLambda(AnkiSettingsActivity activity, Continuation continuation, int caseIndex) {
        // The 2 is the block's arity: a scope and a continuation.
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        switch (this.caseIndex) {
            case 0:
                ResultKt.throwOnFailure($result);
                // A new AnkiApiContext is built on each run, so nothing is cached between calls.
                return new AnkiApiContext(this.activity).loadDecks();
            case 1:
                ResultKt.throwOnFailure($result);
                return new AnkiApiContext(this.activity).loadDecks();
            default:
                ResultKt.throwOnFailure($result);
                return new AnkiApiContext(this.activity).loadModels();
        }
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The copy keeps caseIndex, so a block made for models still loads models when restarted.
        switch (this.caseIndex) {
            case 0:
                return new AnkiSettingsSuspendLambda(this.activity, completion, 0);
            case 1:
                return new AnkiSettingsSuspendLambda(this.activity, completion, 1);
            default:
                return new AnkiSettingsSuspendLambda(this.activity, completion, 2);
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.caseIndex) {
            case 0:
                // All three cases do the same thing; p1 must be a CoroutineScope and p2 a
                // Continuation or the casts throw ClassCastException.
                return ((AnkiSettingsSuspendLambda) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((AnkiSettingsSuspendLambda) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((AnkiSettingsSuspendLambda) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }
    }
}
