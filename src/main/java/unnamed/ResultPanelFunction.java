/*
 * Function object with two modes fixed by the constructor used. In mode 0, transform turns a
 * ViewHostDelegate into a WordDetailPanel built from translation text and result metadata. In mode
 * 1, it handles a Pair2 of a card-save Result and ResultData. A success or failure shows a Toast
 * and clears the fragment's busy state, and a DetailState opens the Anki card flow.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.lorvirix.model.DictionaryEntry;
import com.lorvirix.model.TranslationResult;
import com.lorvirix.ui.TranslationResultFragment;

import kotlin.Unit;

public final class ResultPanelFunction implements Transformer {
    
    /**
     * These five slots are typed Object because their contents depend on state. transform casts
     * them back according to the mode.
     */
    public final Object context;
    public final Object fragment;
    public final Object activity;
    public final Object payload;
    public final Object callback;
    public final String word;
    public final String reading;
    public final String sentence;
    
    /**
     * 0 for the translation panel mode and 1 for the card-result mode. transform treats any
     * non-zero value as mode 1.
     */
    public final int state;

    public ResultPanelFunction(String word, String reading, String sentence, String sourceText, String targetText, TranslationResult translationResult, DetachedResultController detachedResultController, SegmentationSettings segmentationSettings) {
        this.state = 0;
        this.word = word;
        this.reading = reading;
        this.sentence = sentence;
        // In this mode, context holds the source text, fragment the target text, activity the
        // TranslationResult, payload the controller and callback the settings.
        this.context = sourceText;
        this.fragment = targetText;
        this.activity = translationResult;
        this.payload = detachedResultController;
        this.callback = segmentationSettings;
    }

    public ResultPanelFunction(Context context, TranslationResultFragment fragment, Activity activity, String word, String reading, DictionaryEntry payload, String sentence, CardTarget callback) {
        this.state = 1;
        this.context = context;
        this.fragment = fragment;
        this.activity = activity;
        this.word = word;
        this.reading = reading;
        this.payload = payload;
        this.sentence = sentence;
        this.callback = callback;
    }

    @Override
    public final Object transform(Object input) {
        Object screenshotPath;
        Long createdAt;
        Integer shownRes;
        int variant = this.state;
        Object callbackValue = this.callback;
        Object payloadValue = this.payload;
        Object activityValue = this.activity;
        Object fragmentValue = this.fragment;
        Object contextValue = this.context;
        switch (variant) {
            case 0:
                String sourceText = (String) contextValue;
                String targetText = (String) fragmentValue;
                TranslationResult translationResult = (TranslationResult) activityValue;
                DetachedResultController detachedResultController = (DetachedResultController) payloadValue;
                SegmentationSettings segmentationSettings = (SegmentationSettings) callbackValue;
                ViewHostDelegate region = (ViewHostDelegate) input;
                String wordText = this.word;
                String readingText = this.reading;
                String sentenceText = this.sentence;
                // A missing TranslationResult leaves both the screenshot path and the timestamp
                // null.
                if (translationResult != null) {
                    screenshotPath = translationResult.getScreenshotPath();
                } else {
                    screenshotPath = null;
                }
                if (translationResult != null) {
                    Long valueOf = Long.valueOf(translationResult.getCreatedAtMs());
                    // Non-positive timestamps count as unknown, so createdAtMs = 0 becomes null
                    // while 1700 stays 1700.
                    if (valueOf.longValue() <= 0) {
                        valueOf = null;
                    }
                    createdAt = valueOf;
                } else {
                    createdAt = null;
                }
                // The controller and settings are bundled into a DispatchTask3 with code 10, which
                // the panel carries.
                return new WordDetailPanel(wordText, readingText, sentenceText, sourceText, targetText, (String) screenshotPath, createdAt, new DispatchTask3(10, detachedResultController, segmentationSettings));
            default:
                Context context = (Context) contextValue;
                TranslationResultFragment translationResultFragment = (TranslationResultFragment) fragmentValue;
                Activity activity = (Activity) activityValue;
                DictionaryEntry dictionaryEntry = (DictionaryEntry) payloadValue;
                CardTarget actionHandler = (CardTarget) callbackValue;
                Pair2 pair2 = (Pair2) input;
                Result result = (Result) pair2.first;
                ResultData resultData = (ResultData) pair2.second;
                if (result instanceof SuccessResult) {
                    // Prefers a message resource derived from the success result, and falls back
                    // to one derived from resultData when that yields null.
                    Integer successMessageRes = ErrorMapper.getAddedMessageRes((SuccessResult) result);
                    if (successMessageRes != null) {
                        shownRes = Integer.valueOf(successMessageRes.intValue());
                    } else {
                        shownRes = null;
                    }
                    if (shownRes == null) {
                        shownRes = Integer.valueOf(AnkiDispatch.getSuccessMessageRes(resultData));
                    }
                    // Duration 0 is Toast.LENGTH_SHORT. Failures below use 1, LENGTH_LONG, so
                    // errors stay on screen longer.
                    Toast.makeText(context, shownRes.intValue(), 0).show();
                    ResultsController content = translationResultFragment.content;
                    if (content != null) {
                        content.setBusy(false);
                    } else {
                        // Reached when the fragment's content is not yet initialized, and it
                        // throws instead of leaving the busy state set.
                        Intrinsics.throwUninitializedPropertyAccessException("content");
                        throw null;
                    }
                } else if (result instanceof FailedResult2) {
                    FailedResult2 failedResult = (FailedResult2) result;
                    String message = failedResult.message;
                    // An explicit message wins. Otherwise the failure's string resource is
                    // resolved through the context.
                    if (message == null) {
                        int messageRes = failedResult.messageRes;
                        message = context.getString(messageRes);
                    }
                    Toast.makeText(context, message, 1).show();
                    translationResultFragment.content.setBusy(false);
                } else {
                    // DetailState reopens the card flow with the stored word, reading, entry and
                    // sentence. IdleState does nothing, and any other Result type hits the
                    // assertion.
                    if (result instanceof DetailState) {
                        translationResultFragment.launchAnkiCard(activity, this.word, this.reading, dictionaryEntry, this.sentence, actionHandler);
                    } else if (!(result instanceof IdleState)) {
                        ThrowHelper.throwAssertionError();
                        return null;
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
