package unnamed

import androidx.core.util.Pools

/**
 * The view-info store's record for one holder: flag bits (1 disappeared, 4 pre-layout info, 8
 * post-layout info) and the two infos. Records are pooled.
 */
class CtState {
    @JvmField
    var flags: Int = 0

    @JvmField
    var preInfo: ItemInfo? = null

    @JvmField
    var postInfo: ItemInfo? = null

    companion object {
        @JvmField
        val pool = Pools.SimplePool<CtState>(20)

        @JvmStatic
        fun obtain(): CtState = pool.acquire() ?: CtState()
    }
}
