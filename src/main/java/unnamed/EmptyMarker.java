/*
 * Two distinct shared MarkerType instances, told apart only by identity.
 */
package unnamed;

public final class EmptyMarker implements MarkerType {
    public static final EmptyMarker primary = new EmptyMarker();
    public static final EmptyMarker secondary = new EmptyMarker();
}
