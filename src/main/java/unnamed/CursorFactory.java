package unnamed;

/** Makes the cursor a call reads its text through. */
public interface CursorFactory {
    Cursor createCursor(HttpCall call);
}
