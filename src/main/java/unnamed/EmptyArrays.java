package unnamed;

public final class EmptyArrays {
    public static final int[] INTS = new int[0];
    public static final Object[] OBJECTS = new Object[0];
}
