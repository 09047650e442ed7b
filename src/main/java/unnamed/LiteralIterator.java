package unnamed;

import java.util.Iterator;

/**
 * Walks the characters of a text.
 */
public final class LiteralIterator implements Iterator {
    public final Iterator chars;

    public LiteralIterator(String text) {
        this.chars = StringUtils.charIterator(text);
    }

    @Override
    public final boolean hasNext() {
        return this.chars.hasNext();
    }

    @Override
    public final Object next() {
        return this.chars.next();
    }
}
