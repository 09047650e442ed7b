// Stands in for CameraX's AspectRatioUtil.CompareAspectRatiosByMappingAreaInFullFovAspectRatioSpace (camera-core,
// not served here): ranks aspect ratios by how their crop of the full field of view covers the target ratio's crop.
package unnamed;

import android.graphics.RectF;
import android.util.Rational;

import java.util.Comparator;

public final class FullFovRatioComparator implements Comparator<Rational> {
    public final Rational fullFovRatio;
    public final RectF targetBox;

    public FullFovRatioComparator(Rational targetRatio, Rational fullFovRatio) {
        this.fullFovRatio = fullFovRatio != null ? fullFovRatio : new Rational(4, 3);
        this.targetBox = mappingBox(targetRatio);
    }

    @Override
    public int compare(Rational lhs, Rational rhs) {
        if (lhs.equals(rhs)) {
            return 0;
        }
        RectF lhsBox = mappingBox(lhs);
        RectF rhsBox = mappingBox(rhs);
        boolean coveredByLhs = covers(lhsBox, rhsBox);
        boolean coveredByRhs = covers(rhsBox, lhsBox);
        if (coveredByLhs && coveredByRhs) {
            return (int) Math.signum(lhsBox.width() * lhsBox.height() - rhsBox.width() * rhsBox.height());
        } else if (coveredByLhs) {
            return -1;
        } else if (coveredByRhs) {
            return 1;
        }
        return -(int) Math.signum(overlap(lhsBox, this.targetBox) - overlap(rhsBox, this.targetBox));
    }

    private RectF mappingBox(Rational ratio) {
        Rational full = this.fullFovRatio;
        if (ratio.floatValue() == full.floatValue()) {
            return new RectF(0, 0, full.getNumerator(), full.getDenominator());
        } else if (ratio.floatValue() > full.floatValue()) {
            return new RectF(0, 0, full.getNumerator(), (float) ratio.getDenominator() * full.getNumerator() / ratio.getNumerator());
        }
        return new RectF(0, 0, (float) ratio.getNumerator() * full.getDenominator() / ratio.getDenominator(), full.getDenominator());
    }

    private static boolean covers(RectF box, RectF other) {
        return box.width() >= other.width() && box.height() >= other.height();
    }

    private static float overlap(RectF box, RectF other) {
        return Math.min(box.width(), other.width()) * Math.min(box.height(), other.height());
    }
}
