/*
 * Immutable record of one token, its index and its left and right float bounds, with value
 * equality.
 */
package app.lookup;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.cf;

public final class TokenPos {
    public final float left;

    public final int idx;
    public final String token;

    public final float right;

    public TokenPos(String token, int idx, float left, float right) {
        this.token = token;
        this.idx = idx;
        this.left = left;
        this.right = right;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TokenPos)) return false;
        TokenPos otherTokenPos = (TokenPos) other;
        if (!cf.d(this.token, otherTokenPos.token)) return false;
        if (this.idx != otherTokenPos.idx) return false;
        // Floats are compared with Float.compare, so two NaN values count as equal while 0.0 and
        // -0.0 do not.
        if (Float.compare(this.left, otherTokenPos.left) != 0) return false;
        return Float.compare(this.right, otherTokenPos.right) == 0;
    }

    @Override
    public int hashCode() {
        // Float.hashCode follows the same bit-level rule as Float.compare, which keeps hashing
        // consistent with equals.
        return (((((this.token.hashCode() * 31) + Integer.hashCode(this.idx)) * 31) + Float.hashCode(this.left)) * 31) + Float.hashCode(this.right);
    }

    @Override
    public String toString() {
        return "TokenPos(token=" + this.token + ", idx=" + this.idx + ", left=" + this.left + ", right=" + this.right + ')';
    }
}
