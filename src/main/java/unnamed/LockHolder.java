package unnamed;

public abstract class LockHolder {

    /**
     * Used only for its identity. Being final, it is always this one instance.
     */
    public static final Object lock = new Object();
}
