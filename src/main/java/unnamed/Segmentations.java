package unnamed;

/** Copies of a card's sentence context. */
public final class Segmentations {
    /** The same sentence context with the dragged word's card target and explanation. */
    public static SegmentationSettings withDragTarget(SegmentationSettings settings, Object cardTarget, Explanation2 explanation) {
        return new SegmentationSettings(settings.sentence, settings.translation, settings.words, settings.wordIds, settings.wordMeta, cardTarget, explanation, 0);
    }
}
