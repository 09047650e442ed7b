package unnamed

import java.util.concurrent.atomic.AtomicInteger

/**
 * The overlay generation of an imported image ([ImageImportSession]): every redraw takes a new
 * generation, and a render applies its overlay only while its generation is still the latest.
 */
class ImportRenderCache {
    @JvmField
    val generation = AtomicInteger()

    /** Whether [generation] is still the latest, as the region-clearing job asks it. */
    fun contains(generation: Int): Boolean = this.generation.get() == generation

    /** Drops the renders still in flight, so none of them reaches the view. */
    fun clear() {
        generation.incrementAndGet()
    }
}
