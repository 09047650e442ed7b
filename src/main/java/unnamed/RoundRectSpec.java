/*
 * Describes one word box on a text line: its line, token and character indexes, its text, its
 * rectangle and an optional rotation around a pivot. getRotatedRect turns the rotated rectangle
 * into the axis-aligned box that encloses it, and bounds returns the same. Equality, hashing and
 * text form all cover the same eight fields and leave rotation out.
 */
package unnamed;

import android.graphics.RectF;

public final class RoundRectSpec
{
    public final int charOffset;
    public final float angleDeg;
    public final float rotation;
    public final float pivotX;
    public final float pivotY;
    public final int tokenIndex;
    public final String surface;
    public final int lineIndex;
    public final RectF rect;
    
    /**
     * Each call builds a new RectF, so callers may change the result freely.
     */
    public final RectF bounds() {
        return getRotatedRect();
    }

    // Bounding box of the rect rotated by angleDeg around (pivotX, pivotY).
    public final RectF getRotatedRect() {
        final float angleDeg = this.angleDeg;
        final RectF rect = this.rect;
        // A zero angle returns a copy of rect, so changes to the result never reach this spec.
        if (angleDeg == 0.0f) {
            return new RectF(rect);
        }
        // angleDeg is in degrees; cos and sin are computed once and reused for all four corners.
        final double toRadians = Math.toRadians(angleDeg);
        final float n = (float)Math.cos(toRadians);
        final float n2 = (float)Math.sin(toRadians);
        final float[] array = new float[4];
        final float[] array2 = new float[4];
        // Corners in order top-left, top-right, bottom-right, bottom-left, boxed as Pair2 values
        // read back through Number.
        final Pair2[] array3 = { new Pair2(rect.left, rect.top), new Pair2(rect.right, rect.top), new Pair2(rect.right, rect.bottom), new Pair2(rect.left, rect.bottom) };
        for (int i = 0; i < 4; ++i) {
            final Pair2 pair2 = array3[i];
            // Each corner is shifted so the pivot is the origin, rotated with x' = x cos - y sin
            // and y' = x sin + y cos, then shifted back by the pivot.
            final float n3 = ((Number)pair2.first).floatValue() - this.pivotX;
            final float n4 = ((Number)pair2.second).floatValue() - this.pivotY;
            // Example: rect (0,0)-(2,1), angle 90, pivot (0,0), so cos is about 0 and sin 1;
            // corner (2,0) maps to (0,2), (2,1) to (-1,2) and (0,1) to (-1,0).
            array[i] = n3 * n + this.pivotX - n4 * n2;
            array2[i] = n3 * n2 + this.pivotY + n4 * n;
        }
        // Minimum and maximum of the rotated x and y values give the enclosing box; the example
        // above yields (-1,0)-(0,2).
        return new RectF(ArrayUtils.min(array), ArrayUtils.min(array2), ArrayUtils.max(array), ArrayUtils.max(array2));
    }
    
    @Override
    public final int hashCode() {
        // Combines the eight fields that equals compares in a chain with multiplier 31, starting
        // from lineIndex, so equal specs hash alike.
        return Float.hashCode(this.pivotY) + CommonHelpers.hashFloat(this.pivotX, CommonHelpers.hashFloat(this.angleDeg, (this.rect.hashCode() + SessionStateNames.combineStringHash(CommonHelpers.hashInt(this.charOffset, CommonHelpers.hashInt(this.tokenIndex, Integer.hashCode(this.lineIndex) * 31, 31), 31), 31, this.surface)) * 31, 31), 31);
    }
    
    @Override
    public final String toString() {
        // Lists the same fields as equals, again without rotation.
        final StringBuilder buildNumbered = SessionStateNames.buildNumbered(this.lineIndex, this.tokenIndex, "WordBox(lineIndex=", ", tokenIndex=", ", charOffset=");
        buildNumbered.append(this.charOffset);
        buildNumbered.append(", surface=");
        buildNumbered.append(this.surface);
        buildNumbered.append(", rect=");
        buildNumbered.append(this.rect);
        buildNumbered.append(", angleDeg=");
        buildNumbered.append(this.angleDeg);
        buildNumbered.append(", pivotX=");
        buildNumbered.append(this.pivotX);
        buildNumbered.append(", pivotY=");
        buildNumbered.append(this.pivotY);
        buildNumbered.append(')');
        return buildNumbered.toString();
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RoundRectSpec)) {
            return false;
        }
        final RoundRectSpec roundRectSpec = (RoundRectSpec)o;
        if (this.lineIndex != roundRectSpec.lineIndex) {
            return false;
        }
        if (this.tokenIndex != roundRectSpec.tokenIndex) {
            return false;
        }
        if (this.charOffset != roundRectSpec.charOffset) {
            return false;
        }
        if (!tb1.a(this.surface, roundRectSpec.surface)) {
            return false;
        }
        if (!tb1.a(this.rect, roundRectSpec.rect)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, matching
        // Float.hashCode in hashCode.
        if (Float.compare(this.angleDeg, roundRectSpec.angleDeg) != 0) {
            return false;
        }
        if (Float.compare(this.pivotX, roundRectSpec.pivotX) != 0) {
            return false;
        }
        if (Float.compare(this.pivotY, roundRectSpec.pivotY) != 0) {
            return false;
        }
        return true;
    }
    
    /**
     * Axis-aligned form: angle, rotation and pivot are all zero, so getRotatedRect returns a plain
     * copy of rect.
     */
    public RoundRectSpec(final int lineIndex, final int tokenIndex, final int charOffset, final String surface, final RectF rectF) {
        this.lineIndex = lineIndex;
        this.tokenIndex = tokenIndex;
        this.charOffset = charOffset;
        this.surface = surface;
        this.rect = rectF;
        this.angleDeg = 0.0f;
        this.rotation = 0.0f;
        this.pivotX = 0.0f;
        this.pivotY = 0.0f;
    }
    
    /**
     * rotation receives the same value as angleDeg; the pivot uses the same coordinates as rect,
     * since it is subtracted from its corners.
     */
    public RoundRectSpec(final int lineIndex, final int tokenIndex, final int charOffset, final String surface, final RectF rect, final float angleDeg, final float pivotX, final float pivotY) {
        this.lineIndex = lineIndex;
        this.tokenIndex = tokenIndex;
        this.charOffset = charOffset;
        this.surface = surface;
        this.rect = rect;
        this.angleDeg = angleDeg;
        this.rotation = angleDeg;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
    }
}
