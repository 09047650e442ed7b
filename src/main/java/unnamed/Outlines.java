package unnamed;

/** CommonHelpers.hashFloat under the name the gradient band's hashCode calls it. */
public final class Outlines {
    public static int floatHash(float value, int hash, int factor) {
        return CommonHelpers.hashFloat(value, hash, factor);
    }
}
