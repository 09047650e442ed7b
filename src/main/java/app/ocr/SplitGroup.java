package app.ocr;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.cf;

import java.util.List;

/**
 * A group of OCR lines split out of a larger block.
 *
 * @property lines The lines of the group.
 * @property parentLeft The left edge of the parent block, or null.
 * @property parentRight The right edge of the parent block, or null.
 */
public final class SplitGroup {
    public final List lines;
    public final Integer parentLeft;
    public final Integer parentRight;

    /**
     * lines is required, and either parent edge may be null.
     */
    public SplitGroup(List lines, Integer parentLeft, Integer parentRight) {
        cf.j("lines", lines);
        this.lines = lines;
        this.parentLeft = parentLeft;
        this.parentRight = parentRight;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SplitGroup)) {
            return false;
        }
        SplitGroup splitGroup = (SplitGroup) obj;
        // Integer parent edges compare by value, and two nulls are equal.
        if (!cf.d(this.lines, splitGroup.lines) || !cf.d(this.parentLeft, splitGroup.parentLeft) || !cf.d(this.parentRight, splitGroup.parentRight)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Null parent edges hash as 0. For example, lines hash h, left null and right 5 give (h*31
        // + 0)*31 + 5.
        int hashCode = this.lines.hashCode() * 31;
        Integer left = this.parentLeft;
        int i = 0;
        int leftHash = (hashCode + (left == null ? 0 : left.hashCode())) * 31;
        Integer right = this.parentRight;
        if (right != null) {
            i = right.hashCode();
        }
        return leftHash + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SplitGroup(lines=");
        sb.append(this.lines);
        sb.append(", parentLeft=");
        sb.append(this.parentLeft);
        sb.append(", parentRight=");
        sb.append(this.parentRight);
        sb.append(")");
        return sb.toString();
    }
}
