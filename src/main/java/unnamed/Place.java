/*
 * Immutable integer point whose equality and hash depend only on x and y.
 */
package unnamed;

public final class Place {
    public final int x;
    public final int y;

    public Place(int x, int y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Place)) {
            return false;
        }
        Place place = (Place) obj;
        if (this.x != place.x) {
            return false;
        }
        return this.y == place.y;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so Place(2,3) hashes to 2*31+3 = 65. Distinct
        // points such as Place(0,65) can share a hash, which equals then tells apart.
        int hash = Integer.hashCode(this.x) * 31;
        return Integer.hashCode(this.y) + hash;
    }

    @Override
    public final String toString() {
        return SessionStateNames.joinWithNumbers(this.x, this.y, "Place(x=", ", y=", ")");
    }
}
