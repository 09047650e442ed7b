/*
 * Wraps its three constructor arguments in a SessionConfigCompat and uses it as a key: equality
 * compares the wrapped objects, while the hash comes only from the wrapper's configuration.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Key whose equality delegates to the wrapped configuration.
 */
public final class ItemListKey {
    public final SessionConfigCompat delegate;

    public ItemListKey(ArrayList sentence, ItemSource3 lang, ListOptions token) {
        this.delegate = new SessionConfigCompat(sentence, lang, token);
    }

    @Override public boolean equals(Object o) {
        if (!(o instanceof ItemListKey)) return false;
        SessionConfigCompat otherDelegate = ((ItemListKey) o).delegate;
        return delegate.equals(otherDelegate);
    }

    @Override public int hashCode() {
        return delegate.configuration.hashCode();
    }
}
