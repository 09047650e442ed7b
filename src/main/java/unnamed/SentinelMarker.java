/*
 * Two distinct marker objects, with TOP and CURRENT as aliases of primary and secondary
 * respectively.
 */
package unnamed;

public final class SentinelMarker extends OpenReason {
    public static final SentinelMarker primary = new SentinelMarker();
    public static final SentinelMarker secondary = new SentinelMarker();
    public static final SentinelMarker TOP = primary;
    public static final SentinelMarker CURRENT = secondary;
}
