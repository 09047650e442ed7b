package unnamed;

/** A TranslationState under the name NoText2 extends. */
public abstract class CaptureOutcome extends TranslationState {
}
