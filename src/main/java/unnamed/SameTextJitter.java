/*
 * Immutable settings of a count plus two float pairs, lo and hi, each made of a delta and an
 * at-min value, with getters, field-wise equality, hashing and a text form.
 */
package unnamed;

public final class SameTextJitter {
    public final int count;
    public final float loDelta;
    public final float loAtMin;
    public final float hiDelta;
    public final float hiAtMin;

    public SameTextJitter(int count, float loDelta, float loAtMin, float hiDelta, float hiAtMin) {
        this.count = count;
        this.loDelta = loDelta;
        this.loAtMin = loAtMin;
        this.hiDelta = hiDelta;
        this.hiAtMin = hiAtMin;
    }

    public int getCount() { return count; }
    public float getHiAtMin() { return hiAtMin; }
    public float getHiDelta() { return hiDelta; }
    public float getLoAtMin() { return loAtMin; }
    public float getLoDelta() { return loDelta; }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SameTextJitter)) return false;
        SameTextJitter that = (SameTextJitter) o;
        if (count != that.count) return false;
        // Float.compare counts NaN equal to NaN and 0.0f unequal to -0.0f, as Float.hashCode does,
        // so equal objects hash alike.
        if (Float.compare(loDelta, that.loDelta) != 0) return false;
        if (Float.compare(loAtMin, that.loAtMin) != 0) return false;
        if (Float.compare(hiDelta, that.hiDelta) != 0) return false;
        if (Float.compare(hiAtMin, that.hiAtMin) != 0) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Each field is folded in as result * 31 + hash; count 1 with every float 0.0f gives 31^4
        // = 923521.
        int result = Integer.hashCode(count);
        result = result * 31 + Float.hashCode(loDelta);
        result = result * 31 + Float.hashCode(loAtMin);
        result = result * 31 + Float.hashCode(hiDelta);
        result = result * 31 + Float.hashCode(hiAtMin);
        return result;
    }

    @Override
    public String toString() {
        // The final float and the closing parenthesis are appended by
        // StreamSidRef.appendFloatAndGet, whose result is returned.
        return StreamSidRef.appendFloatAndGet(
                new StringBuilder()
                        .append("SameTextJitter(count=").append(count)
                        .append(", loDelta=").append(loDelta)
                        .append(", loAtMin=").append(loAtMin)
                        .append(", hiDelta=").append(hiDelta)
                        .append(", hiAtMin="),
                hiAtMin, ")");
    }
}
