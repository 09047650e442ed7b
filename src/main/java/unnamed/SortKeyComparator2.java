/*
 * Comparator with two modes chosen by kind. Kind 0 compares by a list of key extractors in
 * priority order; any other kind orders codec entries by the type recorded in their info.
 */
package unnamed;

import android.media.MediaCodec;

import java.util.Comparator;

public final class SortKeyComparator2 implements Comparator {
    public final int kind;
    public final Object source;

    public SortKeyComparator2(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final int compare(Object left, Object right) {
        switch (this.kind) {
            case 0:
                // Each transformer extracts a Comparable key from both sides, and the first
                // non-zero comparison decides. Later keys only break ties, and if all keys are
                // equal the result is 0.
                Transformer[] transformers = (Transformer[]) this.source;
                for (Transformer transformer : transformers) {
                    int result = ComparatorUtil.compare((Comparable) transformer.transform(left), (Comparable) transformer.transform(right));
                    if (result != 0) {
                        return result;
                    }
                }
                return 0;
            default:
                CodecRanking codecRanking = (CodecRanking) this.source;
                CodecEntry leftEntry = (CodecEntry) left;
                CodecEntry rightEntry = (CodecEntry) right;
                codecRanking.getClass();
                Class leftType = leftEntry.info.type;
                // PreviewUseCase ranks 0, MediaCodec ranks 2 and any other type ranks 1, so
                // previews sort first and codecs last. For example, MediaCodec against another
                // type gives 2 - 1 = 1.
                int leftRank = leftType == MediaCodec.class ? 2 : leftType == PreviewUseCase.class ? 0 : 1;
                Class rightType = rightEntry.info.type;
                return leftRank - (rightType == MediaCodec.class ? 2 : rightType == PreviewUseCase.class ? 0 : 1);
        }
    }
}
