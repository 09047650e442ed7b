package unnamed;

import java.util.List;

/** The result of checking a prompt: errors block saving, warnings ask for confirmation. */
public final class PromptValidation {
    public final List errors;
    public final List warnings;

    public PromptValidation(List errors, List warnings) {
        this.errors = errors;
        this.warnings = warnings;
    }
}
