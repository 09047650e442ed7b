/*
 * Holds one cached OCR scene as an immutable bundle of eight public final fields: the gated OCR
 * result, group colours, per-group data, provenance, panel text, segments and the two sizes auW
 * and auH. equals, hashCode and toString each cover all eight fields, so two scenes built from
 * equal parts compare equal and hash alike.
 */
package unnamed;

import com.lorvirix.model.OcrProvenance;

import java.util.List;

public final class CachedScene {
    public final int auH;
    public final int auW;
    public final OcrResult gatedOcr;
    public final List groupColors;
    public final OcrProvenance provenance;
    public final String panelText;
    public final List perGroup;
    public final List segments;

    public CachedScene(OcrResult gatedOcr, List groupColors, List perGroup, OcrProvenance provenance, String panelText, List segments, int auW, int auH) {
        this.gatedOcr = gatedOcr;
        this.groupColors = groupColors;
        this.perGroup = perGroup;
        this.provenance = provenance;
        this.panelText = panelText;
        this.segments = segments;
        this.auW = auW;
        this.auH = auH;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CachedScene)) {
            return false;
        }
        CachedScene cachedScene = (CachedScene) other;
        // The six reference fields go through Checks.areEqual and the two ints are compared with
        // ==, so the comparison holds only when all eight fields match.
        return Checks.areEqual(this.gatedOcr, cachedScene.gatedOcr) && Checks.areEqual(this.groupColors, cachedScene.groupColors) && Checks.areEqual(this.perGroup, cachedScene.perGroup) && Checks.areEqual(this.provenance, cachedScene.provenance) && Checks.areEqual(this.panelText, cachedScene.panelText) && Checks.areEqual(this.segments, cachedScene.segments) && this.auW == cachedScene.auW && this.auH == cachedScene.auH;
    }

    public int hashCode() {
        // Every reference field except provenance is dereferenced directly, so a null gatedOcr,
        // groupColors, perGroup, panelText or segments throws NullPointerException here.
        int result = this.gatedOcr.hashCode();
        int hash = ((((result * 31) + this.groupColors.hashCode()) * 31) + this.perGroup.hashCode()) * 31;
        OcrProvenance ocrProvenance = this.provenance;
        // Each field is folded in with the usual multiply-by-31 step, and a null provenance counts
        // as 0. For example, if every other hash were 0 and auW were 1, the result would be 1
        // times 31, which is 31.
        return ((((((((hash + (ocrProvenance == null ? 0 : ocrProvenance.hashCode())) * 31) + this.panelText.hashCode()) * 31) + this.segments.hashCode()) * 31) + Integer.hashCode(this.auW)) * 31) + Integer.hashCode(this.auH);
    }

    public String toString() {
        return "CachedScene(gatedOcr=" + this.gatedOcr + ", groupColors=" + this.groupColors + ", perGroup=" + this.perGroup + ", provenance=" + this.provenance + ", panelText=" + this.panelText + ", segments=" + this.segments + ", auW=" + this.auW + ", auH=" + this.auH + ")";
    }
}
