/*
 * Abstract base for stream listeners; subclasses must handle streams, and onAction by default only
 * null-checks its action.
 */
package unnamed;

public abstract class BaseListener {

    public static final DefaultListener EMPTY = new DefaultListener();

    public abstract void handle(Http2Stream stream);

    public void onAction(Http2Connection connection, FlaggedIntSlots action) {
        action.getClass();
    }
}
