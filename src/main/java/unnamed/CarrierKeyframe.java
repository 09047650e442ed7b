/*
 * Value type for one animation keyframe: a time in milliseconds, a horizontal translation, x and y
 * scale factors, and an optional easing interpolator. Equality, hashing and the string form all
 * use every one of the five fields.
 */
package unnamed;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

public final class CarrierKeyframe {
    public final float timeMs;
    public final float translateXDp;
    public final float scaleX;
    public final float scaleY;
    public final Interpolator easeIn;

    public CarrierKeyframe(float timeMs, float translateXDp, float scaleX, float scaleY, PathInterpolator easeIn) {
        this.timeMs = timeMs;
        this.translateXDp = translateXDp;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.easeIn = easeIn;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CarrierKeyframe)) {
            return false;
        }
        CarrierKeyframe other = (CarrierKeyframe) o;
        // Float.compare treats NaN as equal to itself and tells 0.0 apart from -0.0, so two
        // keyframes compare equal exactly when their float values are identical bit patterns under
        // those rules.
        if (Float.compare(this.timeMs, other.timeMs) != 0) {
            return false;
        }
        if (Float.compare(this.translateXDp, other.translateXDp) != 0) {
            return false;
        }
        if (Float.compare(this.scaleX, other.scaleX) != 0) {
            return false;
        }
        if (Float.compare(this.scaleY, other.scaleY) != 0) {
            return false;
        }
        // The interpolator is the only reference field, so it is compared through a helper rather
        // than with Float.compare.
        if (!Intrinsics.areEqual(this.easeIn, other.easeIn)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is accumulated field by field with multiplier 31, in the same order that equals
        // checks the fields.
        int hash = Float.hashCode(this.timeMs) * 31;
        int h1 = CommonHelpers.hashFloat(this.translateXDp, hash, 31);
        int h2 = CommonHelpers.hashFloat(this.scaleX, h1, 31);
        int h3 = CommonHelpers.hashFloat(this.scaleY, h2, 31);
        Interpolator interp = this.easeIn;
        int intHash;
        // A null interpolator adds 0, so hashCode works for keyframes without easing.
        if (interp == null) {
            intHash = 0;
        } else {
            intHash = interp.hashCode();
        }
        return h3 + intHash;
    }

    @Override
    public final String toString() {
        return "CarrierKeyframe(timeMs=" + this.timeMs + ", translateXDp=" + this.translateXDp + ", scaleX=" + this.scaleX + ", scaleY=" + this.scaleY + ", easeIn=" + this.easeIn + ")";
    }
}
