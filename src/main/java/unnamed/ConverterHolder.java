package unnamed;

public abstract class ConverterHolder {

    /**
     * One shared instance, created when the class loads.
     */
    public static final SuspendHelper DEFAULT_ADAPTER = new SuspendHelper(22);
}
