// Stand-in for R8's outlines of data-class hashCode/toString steps (result = (result + field.hashCode()) * 31, StringBuilder appends) under the name the code uses.
package unnamed;

public final class HashCombiner {
    public static void appendFourParts(StringBuilder builder, Object first, String label, Object second, String nextLabel) {
        builder.append(first);
        builder.append(label);
        builder.append(second);
        builder.append(nextLabel);
    }

    public static int hashInt(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }
}
