/*
 * Holds a named path as an array of PathNodes. The copy constructor and setPathData both deep-copy
 * incoming nodes, so this object never shares node instances with its source. setPathData keeps
 * the existing array when the new data has the same shape, so references to the current nodes stay
 * valid.
 */
package unnamed;

public abstract class PathNode
        extends BaseDrawableNode {

    public int flags;
    public PathNodes[] pathData;
    public String pathName;

    public PathNode() {
        this.flags = 0;
        this.pathData = null;
    }

    /**
     * Requires source.pathData to be non-null, since its length is read directly.
     */
    public PathNode(final PathNode source) {
        this.flags = 0;
        this.pathData = null;
        this.pathName = source.pathName;
        final PathNodes[] pathData = source.pathData;
        final PathNodes[] targetPath = new PathNodes[pathData.length];
        for (int i = 0; i < pathData.length; ++i) {
            targetPath[i] = new PathNodes(pathData[i]);
        }
        this.pathData = targetPath;
    }

    public PathNodes[] getPathData() {
        return this.pathData;
    }

    public String getPathName() {
        return this.pathName;
    }

    public void setPathData(final PathNodes[] pathData) {
        final PathNodes[] pathData2 = this.pathData;
        Label_0134:
        {
            // Same shape means equal array length and, node by node, equal type and point count.
            // Any mismatch, or a null array on either side, jumps to the reallocating branch.
            if (pathData2 == null || pathData == null || pathData2.length != pathData.length) {
                break Label_0134;
            }
            for (int i = 0; i < pathData2.length; ++i) {
                if (pathData2[i].type != pathData[i].type || pathData2[i].points.length != pathData[i].points.length) {
                    break Label_0134;
                }
            }
            // same shape: copy values in place
            final PathNodes[] pathData3 = this.pathData;
            for (int j = 0; j < pathData.length; ++j) {
                pathData3[j].type = pathData[j].type;
                for (int k = 0; k < pathData[j].points.length; ++k) {
                    pathData3[j].points[k] = pathData[j].points[k];
                }
            }
            return;
        }
        // This branch reads pathData.length, so a null argument throws here.
        final PathNodes[] pathData4 = new PathNodes[pathData.length];
        for (int l = 0; l < pathData.length; ++l) {
            pathData4[l] = new PathNodes(pathData[l]);
        }
        this.pathData = pathData4;
    }
}
