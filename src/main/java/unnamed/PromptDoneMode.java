/*
 * Three modes: PROMPT, MARK_DONE and NONE; the enum has no fields or behaviour.
 */
package unnamed;

public enum PromptDoneMode {
    PROMPT,
    MARK_DONE,
    NONE
}
