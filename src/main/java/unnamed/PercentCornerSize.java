package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

/**
 * A {@link RectMeasure} that returns the given fraction of the smaller side of the bounds.
 */
public final class PercentCornerSize implements RectMeasure {

    public final float percent;

    public PercentCornerSize(float percent) {
        this.percent = percent;
    }

    @Override
    public final float measure(RectF bounds) {
        // Example: bounds of 200x100 with percent 0.25 give 25.
        return Math.min(bounds.width(), bounds.height()) * percent;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PercentCornerSize)) {
            return false;
        }
        PercentCornerSize that = (PercentCornerSize) o;
        // Exact float comparison. Only identical percent values are equal.
        return percent == that.percent;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(
                new Object[] {Float.valueOf(percent)});
    }

    @Override
    public final String toString() {
        // The percentage is truncated, so 0.125 prints as 12%.
        return StringUtil.appendAndBuild(new StringBuilder(), (int) (percent * 100.0F), "%");
    }
}
