/*
 * Serves two callbacks for the prompt editor screen, chosen by the mode fixed at construction.
 * Mode 0 ignores its argument, calls back into the activity and returns UnitValue. Every other
 * mode maps a PromptIssue to the localised text that the activity's getString gives for it.
 */
package unnamed;

import com.lorvirix.R;
import com.lorvirix.ui.LlmPromptEditorActivity;

// Mode 0 re-checks the prompt after an edit; any other mode turns a prompt issue into its message.
public final class LlmPromptMessageMapper implements Transformer {
    public final int mode;
    public final LlmPromptEditorActivity activity;

    public LlmPromptMessageMapper(LlmPromptEditorActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object transform(Object a) {
        switch (mode) {
            case 0: {
                activity.onPromptChanged();
                return UnitValue.INSTANCE;
            }
            default: {
                // Singleton issues are matched by equals; ForeignTokenIssue is matched by type
                // because it carries a token.
                PromptIssue issue = (PromptIssue) a;
                String r;
                // Blank, missing text and missing strings use the fatal resources; the rest use
                // advisory ones.
                if (issue.equals(BlankPromptIssue.INSTANCE)) {
                    r = activity.getString(R.string.llm_prompt_fatal_blank);
                } else if (issue.equals(MissingTextIssue.INSTANCE)) {
                    r = activity.getString(R.string.llm_prompt_fatal_missing_text);
                } else if (issue.equals(MissingStringsIssue.INSTANCE)) {
                    r = activity.getString(R.string.llm_prompt_fatal_missing_strings);
                } else if (issue.equals(MissingSourceIssue.INSTANCE)) {
                    r = activity.getString(R.string.llm_prompt_advisory_missing_source);
                } else if (issue.equals(MissingTargetIssue.INSTANCE)) {
                    r = activity.getString(R.string.llm_prompt_advisory_missing_target);
                } else if (issue.equals(MissingCountIssue.INSTANCE)) {
                    r = activity.getString(R.string.llm_prompt_advisory_missing_count);
                } else if (issue instanceof ForeignTokenIssue) {
                    // The offending token fills the format argument of the advisory string.
                    r = activity.getString(R.string.llm_prompt_advisory_foreign_token, ((ForeignTokenIssue) issue).token);
                } else if (issue.equals(TooLongIssue.INSTANCE)) {
                    r = activity.getString(R.string.llm_prompt_advisory_too_long);
                } else {
                    // An issue kind not listed here goes to Exhaustiveness.fail, so a new
                    // PromptIssue needs its own branch.
                    Exhaustiveness.fail();
                    r = null;
                }
                return r;
            }
        }
    }
}
