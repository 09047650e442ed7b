package unnamed;

import com.lorvirix.ui.TranslationResultFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The two sense actions of the result screen's lens card (word, candidates, fragment, activity,
 * lens): kind 0 (a tap on add) sends the word to Anki, kind 1 (a long press) opens the Anki review
 * of the result instead. The lens closes first.
 */
public final class AddMenuListener implements Function1 {
    public final ResolvedWord word;
    public final List candidates;
    public final TranslationResultFragment fragment;
    public final HostActivity activity;
    public final MagnifierController lens;
    public final int kind;

    public AddMenuListener(ResolvedWord word, List candidates, TranslationResultFragment fragment, HostActivity activity, MagnifierController lens, int kind) {
        this.word = word;
        this.candidates = candidates;
        this.fragment = fragment;
        this.activity = activity;
        this.lens = lens;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        this.lens.dismiss();
        if (this.kind == 0) {
            ResolvedWord word = this.word;
            TranslationResultFragment.sendToAnki(this.fragment, word.word, word.reading, word.surface, word.lookupForm, word.lookupReading, null);
        } else {
            this.fragment.showAnkiReview();
        }
        return Unit.INSTANCE;
    }
}
