/*
 * Random provider that returns the Random held in an IndexedThreadLocal.
 */
package unnamed;

import java.util.Random;

public final class ThreadLocalRandomProvider2 extends PlatformRandom {

    public final IndexedThreadLocal holder = new IndexedThreadLocal(1);

    @Override
    public final Random current() {
        Object value = holder.get();
        return (Random) value;
    }
}
