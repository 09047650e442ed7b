package unnamed;

/**
 * What one rotated cluster gives the layout analyzer: its groups, the uncertain lines it used and
 * the lines it leaves to the upright pass.
 */
public final class ClusterResult {
    public final Object groups;
    public final Object usedLines;
    public final Object leftovers;

    public ClusterResult(Object groups, Object usedLines, Object leftovers, int defaults) {
        this.groups = groups;
        this.usedLines = usedLines;
        this.leftovers = leftovers;
    }
}
