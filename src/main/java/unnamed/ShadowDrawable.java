/*
 * Computes shadow offsets for a rounded shape; padding adds the corner inset r·(1−cos 45°) ≈
 * 0.293r.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class ShadowDrawable extends Drawable {
    public static final double COS_45 = Math.cos(Math.toRadians(45.0d));

    public static float offsetForShadow(float maxShadowSize, float cornerRadius, boolean addPadding) {
        return addPadding ? (float) ((cornerRadius * (1.0d - COS_45)) + maxShadowSize) : maxShadowSize;
    }

    public static float scaledShadowOffset(float maxShadowSize, float cornerRadius, boolean addPadding) {
        // Example: shadow 4 and radius 10 with padding give 6 + 2.93 ≈ 8.93 here, while
        // offsetForShadow gives 4 + 2.93 ≈ 6.93.
        return addPadding ? (float) ((cornerRadius * (1.0d - COS_45)) + (maxShadowSize * 1.5f)) : maxShadowSize * 1.5f;
    }
}
