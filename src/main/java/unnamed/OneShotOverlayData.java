/*
 * Immutable value holding what one overlay pass needs: boxes, a crop rectangle within a screenshot
 * of given size, text and group lists, an optional frame geometry and a skeleton list. Lists are
 * stored as the references passed in. equals, hashCode and toString cover all eleven fields, and
 * copyWithBoxes rebuilds the value with only the box list swapped.
 */
package unnamed;

import java.util.List;

/** All data for one-shot overlay rendering. */
public final class OneShotOverlayData {
    /**
     * Also becomes the skeleton when the masked constructor is used.
     */
    public final List boxes;
    public final int cropLeft;
    public final int cropTop;
    public final int screenshotW;
    public final int screenshotH;
    public final int cropWidth;
    public final int cropHeight;
    public final List text;
    public final List groups;
    /**
     * Nullable; equals and hashCode both allow null here.
     */
    public final DisplayGeometry2 frameGeometry;
    public final List skeleton;

    /** The text groups that the reading boxes are read from. */
    public List getTextBlocks() {
        return groups;
    }

    /** Copy with updated box list. All other fields preserved. */
    public static OneShotOverlayData copyWithBoxes(OneShotOverlayData source, List newBoxes) {
        int cropLeft = source.cropLeft;
        int cropTop = source.cropTop;
        int screenshotW = source.screenshotW;
        int screenshotH = source.screenshotH;
        int cropWidth = source.cropWidth;
        int cropHeight = source.cropHeight;
        List text = source.text;
        List groups = source.groups;
        DisplayGeometry2 frameGeometry = source.frameGeometry;
        List skeleton = source.skeleton;
        // newBoxes, text, groups and skeleton must be non-null, since getClass throws
        // NullPointerException on a null reference before anything is built; frameGeometry may
        // stay null.
        source.getClass();
        newBoxes.getClass();
        text.getClass();
        groups.getClass();
        skeleton.getClass();
        return new OneShotOverlayData(newBoxes, cropLeft, cropTop, screenshotW, screenshotH, cropWidth, cropHeight, text, groups, frameGeometry, skeleton);
    }

    /**
     * Default-filling constructor: if bit 256 of the mask is set, groups becomes the empty list;
     * if bit 512 is set, frameGeometry becomes null; skeleton is always the box list. Mask 768
     * applies both defaults, and mask 0 keeps both arguments.
     */
    public OneShotOverlayData(List list, int i, int i2, int i3, int i4, int i5, int i6, List list2, List list3, DisplayGeometry2 displayGeometry2, int i7) {
        this(list, i, i2, i3, i4, i5, i6, list2, (i7 & 256) != 0 ? EmptyList2.INSTANCE : list3, (i7 & 512) != 0 ? null : displayGeometry2, list);
    }

    public OneShotOverlayData(List boxes, int cropLeft, int cropTop, int screenshotW, int screenshotH, int cropWidth, int cropHeight, List text, List groups, DisplayGeometry2 frameGeometry, List skeleton) {
        // Only groups is null-checked; hashCode also needs boxes and skeleton non-null, because it
        // calls their hashCode directly.
        groups.getClass();
        this.boxes = boxes;
        this.cropLeft = cropLeft;
        this.cropTop = cropTop;
        this.screenshotW = screenshotW;
        this.screenshotH = screenshotH;
        this.cropWidth = cropWidth;
        this.cropHeight = cropHeight;
        this.text = text;
        this.groups = groups;
        this.frameGeometry = frameGeometry;
        this.skeleton = skeleton;
    }

    @Override // java.lang.Object
    public final boolean equals(Object o) {
        // Fields are compared in declaration order and the first mismatch returns false;
        // Intrinsics.areEqual counts two nulls as equal.
        if (this == o) {
            return true;
        }
        if (!(o instanceof OneShotOverlayData)) {
            return false;
        }
        OneShotOverlayData other = (OneShotOverlayData) o;
        if (!Intrinsics.areEqual(this.boxes, other.boxes)) {
            return false;
        }
        if (this.cropLeft != other.cropLeft) {
            return false;
        }
        if (this.cropTop != other.cropTop) {
            return false;
        }
        if (this.screenshotW != other.screenshotW) {
            return false;
        }
        if (this.screenshotH != other.screenshotH) {
            return false;
        }
        if (this.cropWidth != other.cropWidth) {
            return false;
        }
        if (this.cropHeight != other.cropHeight) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, other.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.groups, other.groups)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.frameGeometry, other.frameGeometry)) {
            return false;
        }
        return Intrinsics.areEqual(this.skeleton, other.skeleton);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Starts from the boxes hash times 31 and folds each later field in declaration order
        // through the helpers, each step with multiplier 31.
        int iHashCode = this.boxes.hashCode() * 31;
        int iHashInt = CommonHelpers.hashInt(this.cropLeft, iHashCode, 31);
        int iHashInt2 = CommonHelpers.hashInt(this.cropTop, iHashInt, 31);
        int iHashInt3 = CommonHelpers.hashInt(this.screenshotW, iHashInt2, 31);
        int iHashInt4 = CommonHelpers.hashInt(this.screenshotH, iHashInt3, 31);
        int iHashInt5 = CommonHelpers.hashInt(this.cropWidth, iHashInt4, 31);
        int iCombined = SessionStateNames.combineListHash(SessionStateNames.combineListHash(CommonHelpers.hashInt(this.cropHeight, iHashInt5, 31), 31, this.text), 31, this.groups);
        DisplayGeometry2 frameGeometry = this.frameGeometry;
        // A null frameGeometry adds 0, in line with equals, which treats two nulls as equal.
        int iWithGeometry = (iCombined + (frameGeometry == null ? 0 : frameGeometry.hashCode())) * 31;
        return this.skeleton.hashCode() + iWithGeometry;
    }

    @Override // java.lang.Object
    public final String toString() {
        // Prints every field as name=value inside OneShotOverlayData(...), in declaration order.
        StringBuilder sbA = new StringBuilder("OneShotOverlayData(boxes=");
        sbA.append(this.boxes);
        sbA.append(", cropLeft=");
        sbA.append(this.cropLeft);
        sbA.append(", cropTop=");
        CommonHelpers.appendFourParts(sbA, this.cropTop, ", screenshotW=", this.screenshotW, ", screenshotH=");
        CommonHelpers.appendFourParts(sbA, this.screenshotH, ", cropWidth=", this.cropWidth, ", cropHeight=");
        return SessionStateNames.appendListAndGet(sbA.append(this.cropHeight).append(", text=").append(this.text).append(", groups=").append(this.groups).append(", frameGeometry=").append(this.frameGeometry).append(", skeleton="), this.skeleton, ")");
    }
}
