/*
 * Sync outcome that carries one title; equality, hash code and text form all depend on that title
 * alone.
 */
package unnamed;

public final class Duplicate extends SyncOutcome {
    public final String title;

    public Duplicate(String title) {
        // Null check: a null title throws NullPointerException, so hashCode can call
        // title.hashCode without a guard.
        title.getClass();
        this.title = title;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Duplicate)) {
            return false;
        }
        Duplicate duplicate = (Duplicate) obj;
        if (!tb1.a(this.title, duplicate.title)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.title.hashCode();
    }

    public final String toString() {
        return CommonHelpers.concatStrings("Duplicate(title=", this.title, ")");
    }
}
