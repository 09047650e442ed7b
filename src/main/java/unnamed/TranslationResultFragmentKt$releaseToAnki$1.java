package unnamed;

import android.content.Context;

import com.lorvirix.model.TranslationResult;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * The send of the result screen's one-tap Anki add: the result's sentence goes to Anki as a sentence
 * card, with its translation and looked-up words, and the translation still pending for it.
 */
public final class TranslationResultFragmentKt$releaseToAnki$1 implements Function1 {
    public final Context context;
    public final String sentence;
    public final String translation;
    public final LookupPlan lookupPlan;
    public final String screenshotPath;
    public final Category2 language;
    public final TranslationResult result;
    public final Continuation completion;

    public TranslationResultFragmentKt$releaseToAnki$1(Context context, String sentence, String translation, LookupPlan lookupPlan, String screenshotPath, Category2 language, TranslationResult result, Continuation completion) {
        this.context = context;
        this.sentence = sentence;
        this.translation = translation;
        this.lookupPlan = lookupPlan;
        this.screenshotPath = screenshotPath;
        this.language = language;
        this.result = result;
        this.completion = completion;
    }

    @Override
    public final Object invoke(Object continuation) {
        return AnkiDispatch.sendSentenceCard(this.context, this.sentence, this.translation, this.lookupPlan, this.language, this.result.getPendingTranslation(), (Continuation) continuation);
    }
}
