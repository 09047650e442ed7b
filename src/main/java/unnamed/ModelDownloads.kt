package unnamed

import java.util.concurrent.ConcurrentHashMap

/** Model packs whose download is running; the model cleanup keeps their files. */
class ModelDownloads {
    companion object {
        @JvmField val active: MutableSet<String> = ConcurrentHashMap.newKeySet()

        @JvmStatic fun isActive(name: String): Boolean = name in active
    }
}
