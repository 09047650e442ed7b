/*
 * A RectMeasure that ignores the rectangle it receives and always reports one fixed pixel size,
 * compared and hashed by that size alone.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class AbsoluteSize implements RectMeasure {
    public final float size;

    public AbsoluteSize(float size) {
        this.size = size;
    }

    @Override
    public final float measure(RectF value) {
        return this.size;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof AbsoluteSize other)) return false;
        if (this.size != other.size) return false;
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.size)});
    }

    public String toString() {
        StringBuilder result = new StringBuilder();
        // Appends the Float's own text, so a size of 12 prints as "12.0px".
        result.append(Float.valueOf(this.size));
        result.append("px");
        return result.toString();
    }
}
