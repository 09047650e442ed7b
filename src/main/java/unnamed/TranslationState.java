package unnamed;

/**
 * The outcome of a capture-and-translate run as TranslationUiHelper.handleResult reads it:
 * nothing to show (EmptyMarker2), unsupported, no text (NoText2) or a result.
 */
public abstract class TranslationState {
}
