// Stand-in for R8's outlines of data-class hashCode/toString steps (result = (result + field.hashCode()) * 31, StringBuilder appends) under the name the code uses.
package unnamed;

public final class AppServer {
    public static int addObjectHash(int hash, int multiplier, Object value) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static int addStringHash(int hash, int multiplier, Object value) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
