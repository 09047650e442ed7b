package unnamed;

/** A read position over a text, as a CursorFactory makes it. */
public interface Cursor {
}
