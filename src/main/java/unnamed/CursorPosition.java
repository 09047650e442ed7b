/*
 * Mutable holder of a cursor index and a value, printed as a bracketed pair by toString.
 */
package unnamed;

public final class CursorPosition {
    public int cursorIndex;
    public int value;

    @Override
    public final String toString() {
        return "[cursor, index: " + this.cursorIndex + ", value: " + this.value + "]";
    }
}
