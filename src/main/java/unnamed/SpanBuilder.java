/*
 * Turns the tokens of an annotation into labelled character spans. It walks each token's segments
 * from the token's start offset and emits one span per labelled segment.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class SpanBuilder {
    public static final ArrayList<AnnotationSpan> buildSpans(AnnotationInfo annotationInfo) {
        annotationInfo.getClass();
        ArrayList spans = new ArrayList();
        for (TextToken entry : (List<TextToken>) annotationInfo.getSenses()) {
            int offset = entry.getStart();
            List<Segment> pieces = entry.getHeadwords();
            // A negative start means the token has no position and produces no spans.
            if (offset >= 0) {
                // A pitch accent is attached only when the token is a single segment whose text
                // equals the token's surface; otherwise spans carry null.
                boolean singleExact = pieces.size() == 1 && Intrinsics.areEqual(((Segment) pieces.get(0)).text, entry.getSurface());
                for (Segment spanPiece : pieces) {
                    String label = spanPiece.label;
                    String text = spanPiece.text;
                    if (label != null) {
                        spans.add(new AnnotationSpan(offset, offset + text.length(), spanPiece.label, singleExact ? (Integer) CollectionUtils.firstOrNull(entry.getPitchAccents()) : null));
                    }
                    // Unlabelled segments still advance the offset. Start 4 with "ab"(L1),
                    // "c"(none) and "de"(L2) yields [4,6) and [7,9).
                    offset += text.length();
                }
            }
        }
        return spans;
    }
}
