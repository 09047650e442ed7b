package unnamed;

/** A TranslationState under the name EmptyMarker2 extends. */
public abstract class MarkerBase extends TranslationState {
}
