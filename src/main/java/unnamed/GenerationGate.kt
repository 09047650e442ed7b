package unnamed

import java.util.concurrent.atomic.AtomicInteger

/**
 * The camera session's overlay generation: work started for a generation only shows its result
 * while no newer frame, reset or mode change has moved the counter on.
 */
class GenerationGate {
    @JvmField
    val counter = AtomicInteger()

    /** Java callers read the counter under this name. */
    @JvmField
    val generation = counter

    fun isCurrent(generation: Int): Boolean = counter.get() == generation

    /** [isCurrent], under the name the session's region-clearing job calls it. */
    fun tryAcquire(generation: Int): Boolean = isCurrent(generation)

    /** [invalidate], under the name the frame listener calls it. */
    fun bump() = invalidate()

    fun invalidate() {
        counter.incrementAndGet()
    }
}
