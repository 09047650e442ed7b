package unnamed;

import android.content.Context;

/**
 * Turns the ask section's state into the texts it shows; null while the section is idle.
 */
public abstract class AskStateFormatter {
    public static AskAnswerModel format(Context context, AskingBase state) {
        if (state instanceof Asking) {
            Asking asking = (Asking) state;
            return new AskAnswerModel(asking.question.getText(), "", asking.service, true, false);
        }
        if (state instanceof Answered) {
            Answered answered = (Answered) state;
            return new AskAnswerModel(answered.question.getText(), answered.text, answered.answeredBy, false, false);
        }
        if (state instanceof FailedQuestion) {
            FailedQuestion failed = (FailedQuestion) state;
            KeyedType key = failed.failure == null ? ConnectionKey.INSTANCE : new ServiceErrorKey(failed.service, failed.service, failed.failure);
            return new AskAnswerModel(failed.question.getText(), TranslationErrorMessages.errorMessage(context, key), failed.service, true, true);
        }
        return null;
    }
}
