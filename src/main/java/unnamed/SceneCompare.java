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

    /**
     * The one-shot overlay against the texts its lines read now: null while they are the texts it
     * was made from, else the same overlay carrying the new texts, to be translated again.
     */
    public static final OneShotOverlayData compare(OneShotOverlayData original, java.util.List texts) {
        if (texts.equals(original.text)) {
            return null;
        }
        return new OneShotOverlayData(original.boxes, original.cropLeft, original.cropTop, original.screenshotW, original.screenshotH, original.cropWidth, original.cropHeight, texts, original.groups, original.frameGeometry, original.skeleton);
    }
}
