/*
 * Immutable value record of a refusal, holding a region line, a base line, a reason text, four
 * float measures, a glyph-tightness flag and a run count. equals, hashCode and toString all cover
 * the same nine fields, so two records with equal fields are interchangeable as map keys or set
 * members.
 */
package unnamed;

public final class Refused {
    public final TextLine region;
    public final TextLine base;
    public final String reason;
    public final float sizeRatio;
    public final float gapEm;
    public final float pitchRatio;
    public final float pitchRatioByCount;
    public final boolean glyphTight;
    public final int runs;

    public Refused(TextLine region, TextLine line, String str, float f, float f2, float f3, float f4, boolean z, int i) {
        this.region = region;
        this.base = line;
        this.reason = str;
        this.sizeRatio = f;
        this.gapEm = f2;
        this.pitchRatio = f3;
        this.pitchRatioByCount = f4;
        this.glyphTight = z;
        this.runs = i;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity short-cuts to true; otherwise the object must be a Refused with every field
        // equal, and floats go through Float.compare, so NaN equals NaN while 0.0f and -0.0f
        // differ.
        if (this != other) {
            if (other instanceof Refused) {
                Refused refused = (Refused) other;
                if (region.equals(refused.region) && base.equals(refused.base) && reason.equals(refused.reason)
                        && Float.compare(sizeRatio, refused.sizeRatio) == 0
                        && Float.compare(gapEm, refused.gapEm) == 0
                        && Float.compare(pitchRatio, refused.pitchRatio) == 0
                        && Float.compare(pitchRatioByCount, refused.pitchRatioByCount) == 0
                        && glyphTight == refused.glyphTight && runs == refused.runs) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded with multiplier 31 in the same order equals checks them. region, base
        // and reason are dereferenced without null checks here and in equals, so they must be
        // non-null.
        int hash = region.hashCode() * 31;
        hash += base.hashCode();
        hash = SessionStateNames.combineStringHash(hash * 31, 31, reason);
        hash = CommonHelpers.hashFloat(sizeRatio, hash, 31);
        hash = CommonHelpers.hashFloat(gapEm, hash, 31);
        hash = CommonHelpers.hashFloat(pitchRatio, hash, 31);
        hash = CommonHelpers.hashFloat(pitchRatioByCount, hash, 31);
        hash = CommonHelpers.hashBoolean(hash, 31, glyphTight);
        return hash + Integer.hashCode(runs);
    }

    @Override
    public final String toString() {
        // Produces text such as "Refused(region=..., base=..., reason=..., ..., glyphTight=false,
        // runs=3)", listing fields in declaration order.
        StringBuilder str = new StringBuilder("Refused(region=");
        str.append(region).append(", base=");
        str.append(base).append(", reason=");
        str.append(reason).append(", sizeRatio=");
        str.append(sizeRatio).append(", gapEm=");
        str.append(gapEm).append(", pitchRatio=");
        str.append(pitchRatio).append(", pitchRatioByCount=");
        str.append(pitchRatioByCount).append(", glyphTight=");
        str.append(glyphTight).append(", runs=");
        return CommonHelpers.appendIntAndString(str, runs, ")");
    }
}
