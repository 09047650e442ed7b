/*
 * Returns the calling thread's ThreadLocalRandom, so each thread uses its own generator instead of
 * one shared instance.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomProvider extends RandomSource {
    @Override // unnamed.RandomSource
    public final Random random() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        current.getClass();
        return current;
    }
}
