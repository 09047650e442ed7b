/*
 * Value holder for a frozen lookup scene: its lines, its auWidth and auHeight, and an optional
 * screenshot path, with equality, hashing and a text form over all four.
 */
package unnamed;

import java.util.ArrayList;

public final class FrozenLookupScene {

    public final ArrayList lines;
    public final int auWidth;
    public final int auHeight;
    public final String screenshotPath;

    public FrozenLookupScene(ArrayList arrayList, int i, int i2, String str) {
        this.lines = arrayList;
        this.auWidth = i;
        this.auHeight = i2;
        this.screenshotPath = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof FrozenLookupScene) {
            FrozenLookupScene frozenLookupScene = (FrozenLookupScene) obj;
            // The lines lists are compared with equals, so both element order and element equality
            // matter.
            return this.lines.equals(frozenLookupScene.lines) && this.auWidth == frozenLookupScene.auWidth && this.auHeight == frozenLookupScene.auHeight && tb1.a(this.screenshotPath, frozenLookupScene.screenshotPath);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Chains the lines hash, auWidth and auHeight with factor 31 through
        // CommonHelpers.hashInt, then adds the path's hash, or 0 when the path is null, so equal
        // scenes hash equally.
        int iHashInt = CommonHelpers.hashInt(this.auHeight, CommonHelpers.hashInt(this.auWidth, this.lines.hashCode() * 31, 31), 31);
        String str = this.screenshotPath;
        return iHashInt + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return "FrozenLookupScene(lines=" + this.lines + ", auWidth=" + this.auWidth + ", auHeight=" + this.auHeight + ", screenshotPath=" + this.screenshotPath + ")";
    }
}
