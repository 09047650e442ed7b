/*
 * Holds a lazily created AppHost with its own ExecutorHolder.
 */
package unnamed;

public final class AppHost extends SingletonBase {
    public final ExecutorHolder state;

    public static volatile AppHost instance;

    /**
     * Double-checked locking. The volatile field lets the unlocked first check see a fully built
     * instance, and the lock makes racing first calls create only one.
     */
    public static AppHost getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (AppHost.class) {
            if (instance == null) {
                instance = new AppHost();
            }
        }
        return instance;
    }



    public AppHost() {
        super();
        state = new ExecutorHolder();
    }
    
}
