/*
 * Immutable label with start and end offsets; a null label fails in the constructor.
 */
package unnamed;

public final class LabelRange {
    public final String label;
    public final float startOffset;
    public final float endOffset;

    public LabelRange(String label, float startOffset, float endOffset) {
        label.getClass();
        this.label = label;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }
}
