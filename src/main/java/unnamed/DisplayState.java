/*
 * A mutable set of integer values grouped as disp and hold, which describe renders into a single
 * debug line.
 */
package unnamed;

public final class DisplayState {
    public int dispL0;
    public int dispL1;
    public int dispL2;
    public int dispL3;
    public int dispCap0;
    public int dispCap1;
    public int dispX0;
    public int dispX1;
    public int dispY0;
    public int dispY1;
    public int dispK0;
    public int dispK1;
    public int holdGrow;
    public int holdArmed;
    public int holdView;
    public int holdView2;
    public int holdRadj;
    public int holdRadj2;
    public int holdBand;
    public int holdDrop;
    public int holdDropCount;
    public int tripCount;
    public int dispGrow;
    public int dispReplace;
    public int dispFresh;

    /**
     * Builds text that opens with disp[l0=, then emits the values in field order:
     * SessionStateNames.buildNumbered starts the builder and each CommonHelpers.appendFourParts
     * call gets two values and the literal text placed around them. The hold section begins after
     * the k values, and the trip count ends the string.
     */
    public final String describe() {
        int l0 = this.dispL0;
        int l1 = this.dispL1;
        int l2 = this.dispL2;
        int l3 = this.dispL3;
        int cap0 = this.dispCap0;
        int cap1 = this.dispCap1;
        int x0 = this.dispX0;
        int x1 = this.dispX1;
        int y0 = this.dispY0;
        int y1 = this.dispY1;
        int k0 = this.dispK0;
        int k1 = this.dispK1;
        int hGrow = this.holdGrow;
        int hArmed = this.holdArmed;
        int hView = this.holdView;
        int hView2 = this.holdView2;
        int hRadj = this.holdRadj;
        int hRadj2 = this.holdRadj2;
        int hBand = this.holdBand;
        int hDrop = this.holdDrop;
        int hDropCount = this.holdDropCount;
        int tripCount = this.tripCount;
        // Every field is copied to a local before any appending, so each is read exactly once.
        StringBuilder sb = SessionStateNames.buildNumbered(l0, l1, "disp[l0=", "", "");
        CommonHelpers.appendFourParts(sb, l2, "", l3, "");
        CommonHelpers.appendFourParts(sb, cap0, "", cap1, " cap=");
        CommonHelpers.appendFourParts(sb, x0, "", x1, "");
        CommonHelpers.appendFourParts(sb, y0, "", y1, "");
        CommonHelpers.appendFourParts(sb, k0, "", k1, "] hold[grow=");
        CommonHelpers.appendFourParts(sb, hGrow, " armed=", hArmed, " view=");
        CommonHelpers.appendFourParts(sb, hView, "", hView2, "");
        CommonHelpers.appendFourParts(sb, hRadj, " radj=", hRadj2, " band=");
        CommonHelpers.appendFourParts(sb, hBand, " drop=", hDrop, "");
        // The last three pieces are appended directly: the drop count, then the trip label and the
        // trip count.
        sb = sb.append(hDropCount);
        sb = sb.append(" trip=");
        sb = sb.append(tripCount);
        return sb.toString();
    }
}
