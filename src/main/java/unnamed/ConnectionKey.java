/*
 * Singleton key whose equality depends only on the class, so any two ConnectionKey objects are
 * equal and share one constant hash code, keeping equals and hashCode consistent; getKey always
 * returns the same static error key.
 */
package unnamed;

public final class ConnectionKey implements KeyedType {
    public static final ConnectionKey INSTANCE = new ConnectionKey();
    public static final TranslationErrorKey KEY = new TranslationErrorKey("~connection", "CONNECTION");

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof ConnectionKey;
    }

    public final String toString() {
        return "Connection";
    }

    public final int hashCode() {
        return 2121715607;
    }

    @Override // unnamed.KeyedType
    public final TranslationErrorKey getKey() {
        return KEY;
    }
}
