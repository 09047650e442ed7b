package unnamed;

import com.lorvirix.ui.TranslationResultFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Merged one-argument callbacks with three captured values, by kind. Kind 19 is the word card of
 * the result screen's lens (word, lens, fragment): a tap on the card closes the lens and shows the
 * word's lookup in the fragment.
 */
public final class ThreeArgCallback implements Function1 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public ThreeArgCallback(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        ResolvedWord word = (ResolvedWord) this.first;
        MagnifierController lens = (MagnifierController) this.second;
        TranslationResultFragment f = (TranslationResultFragment) this.third;
        lens.dismiss();
        f.showText(word.word);
        return Unit.INSTANCE;
    }
}
