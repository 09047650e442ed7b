package unnamed

import java.util.concurrent.ConcurrentHashMap

/** Model packs an engine has loaded; the model cleanup keeps their files. */
object ModelUsage {
    @JvmField val inUse: MutableSet<String> = ConcurrentHashMap.newKeySet()

    @JvmStatic fun isInUse(name: String): Boolean = name in inUse
}
