// Stand-in for the Kotlin stdlib's platform random (R8 name w) behind kotlin.random.Random.Default: a = getImpl, the java.util.Random it draws from.
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class w {
    public final Random a() {
        return ThreadLocalRandom.current();
    }
}
