/*
 * Corner radius measure computed per rectangle from a fixed radius and half of the rectangle's
 * shorter side; instances compare and hash by that radius alone.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class RelativeCornerRadius implements RectMeasure {
    public final float radius;

    public RelativeCornerRadius(float f) {
        this.radius = f;
    }

    @Override // unnamed.RectMeasure
    public final float measure(RectF rectF) {
        // For a 100 by 40 rectangle the third argument is min(50, 20) = 20.
        return pt5.a(this.radius, 0.0f, Math.min(rectF.width() / 2.0f, rectF.height() / 2.0f));
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeCornerRadius)) {
            return false;
        }
        return this.radius == ((RelativeCornerRadius) obj).radius;
    }

    public final int hashCode() {
        Object[] objArr = {Float.valueOf(this.radius)};
        return Arrays.hashCode(objArr);
    }
}
