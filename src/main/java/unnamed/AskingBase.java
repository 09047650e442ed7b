package unnamed;

/**
 * State of the ask-AI section: idle (NoOpAction), Asking while a question runs, then Answered or
 * FailedQuestion.
 */
public abstract class AskingBase {
}
