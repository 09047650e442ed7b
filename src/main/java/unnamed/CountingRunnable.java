/*
 * An abstract Runnable base carrying a volatile, replaceable AtomicInteger counter for subclasses.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class CountingRunnable implements Runnable {
   public volatile AtomicInteger counter;
}
