// Stand-in for kotlin.ranges.ClosedRange under the name the code uses (no member of it is called).
package unnamed;

public interface RangeBounds {
}
