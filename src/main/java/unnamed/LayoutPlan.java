/*
 * Value describing a layout choice: how many items show inline, the label width, and whether a
 * show-more control appears. Equality and hashing cover all three fields.
 */
package unnamed;

public final class LayoutPlan {
    public final int inlineCount;
    public final int labelWidth;
    public final boolean showMore;

    /**
     * Argument order is inlineCount, labelWidth, showMore, which differs from the order equals,
     * hashCode and toString use.
     */
    public LayoutPlan(int inlineCount, int labelWidth, boolean showMore) {
        this.inlineCount = inlineCount;
        this.showMore = showMore;
        this.labelWidth = labelWidth;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LayoutPlan)) {
            return false;
        }
        LayoutPlan layoutPlan = (LayoutPlan) obj;
        return this.inlineCount == layoutPlan.inlineCount && this.showMore == layoutPlan.showMore && this.labelWidth == layoutPlan.labelWidth;
    }

    public int hashCode() {
        // inlineCount's hash times 31 is folded with showMore by the helper, then labelWidth's
        // hash is added.
        int iHashBoolean = CommonHelpers.hashBoolean(Integer.hashCode(this.inlineCount) * 31, 31, this.showMore);
        return Integer.hashCode(this.labelWidth) + iHashBoolean;
    }

    public String toString() {
        StringBuilder append = new StringBuilder("Plan(inlineCount=").append(this.inlineCount).append(", showMore=").append(this.showMore).append(", labelWidth=");
        return CommonHelpers.appendIntAndSuffix(append, this.labelWidth, ")");
    }
}
