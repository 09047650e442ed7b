package unnamed;

/**
 * Two translating states show the same scene when only their overlay differs: the same text,
 * segments and provenance.
 */
public final class SceneCompare {
    public static final boolean sameScene(TranslatingState current, BaseResult previous) {
        if (!(previous instanceof TranslatingState)) {
            return false;
        }
        TranslatingState other = (TranslatingState) previous;
        return current.originalText.equals(other.originalText) && current.segments.equals(other.segments) && tb1.a(current.ocrProvenance, other.ocrProvenance);
    }

    public static final boolean isSameScene(TranslatingState current, BaseResult previous) {
        return sameScene(current, previous);
    }
}
