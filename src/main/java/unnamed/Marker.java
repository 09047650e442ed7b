/*
 * Two distinct instances, First and Second, compared by identity because equals is not overridden.
 */
package unnamed;

public final class Marker implements MarkerType, FocusItem {
    public static final Marker First;
    public static final Marker Second;

    static {
        First = new Marker();
        Second = new Marker();
    }
}
