/*
 * An import source identified only by a path string. Two instances are equal, and hash alike,
 * exactly when their paths are equal.
 */
package unnamed;

public final class FromPathSource implements ImportSource {

    public final String path;

    public FromPathSource(String path) {
        this.path = path;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FromPathSource)) return false;
        return this.path.equals(((FromPathSource) other).path);
    }

    public int hashCode() {
        return this.path.hashCode();
    }

    public String toString() {
        return CommonHelpers.concatStrings("FromPath(path=", this.path, ")");
    }
}
