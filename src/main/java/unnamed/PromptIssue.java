package unnamed;

/**
 * A problem found in an edited LLM prompt. Blank, missing-text and missing-strings issues block
 * saving; the others are warnings.
 */
public interface PromptIssue {
}
