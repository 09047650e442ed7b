/*
 * Growable char buffer: length counts the chars in use, and buffer may hold spare capacity beyond
 * it.
 */
package unnamed;

import java.util.Arrays;

public final class CharArrayBuilder extends GrowableBuffer {
    public char[] buffer;
    public int length;

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final void ensureCapacity(int i) {
        char[] current = this.buffer;
        if (current.length < i) {
            // Grows to at least twice the old capacity, so asking for 5 on a 4-char array
            // allocates 8, while asking for 20 allocates 20.
            int doubled = current.length * 2;
            if (i < doubled) {
                i = doubled;
            }
            this.buffer = Arrays.copyOf(current, i);
        }
    }

    @Override
    public final Object snapshot() {
        // Copies only the first length chars and drops the spare capacity.
        return Arrays.copyOf(this.buffer, this.length);
    }
}
