/*
 * Fieldless status holder whose text always shows status=200; every instance equals every other
 * and hashes to the same value.
 */
package app.dictionary2;

public final class JishoMeta {
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof JishoMeta)) {
            return false;
        } else {
            ((JishoMeta)other).getClass();
            return true;
        }
    }

    public final int hashCode() {
        // Integer.hashCode(200) is 200, so every instance shares one hash, as equals requires.
        int hash = Integer.hashCode(200);
        return hash;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("JishoMeta(status=");
        builder.append(200);
        builder.append(")");
        return builder.toString();
    }
}
