/*
 * Abstract pair of operations on a SegmentQuery: a boolean test and a y80 array lookup.
 */
package unnamed;

public abstract class SegmentProvider {
    public abstract boolean accepts(SegmentQuery type);

    public abstract y80[] getSegments(SegmentQuery type);
}
