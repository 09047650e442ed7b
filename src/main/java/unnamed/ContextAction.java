package unnamed;

import android.content.Context;

import com.lorvirix.ui.TranslationResultFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Merged suspend actions over a context and a fragment, by kind. Kind 11 runs after the result
 * screen's one-tap Anki add was sent: the result view is no longer busy.
 */
public final class ContextAction implements Function1 {
    public final int kind;
    public final Context context;
    public final TranslationResultFragment fragment;

    public ContextAction(int kind, Context context, TranslationResultFragment fragment) {
        this.kind = kind;
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object continuation) {
        this.fragment.content.setBusy(false);
        return Unit.INSTANCE;
    }
}
