package unnamed

import android.graphics.Rect

/**
 * Hands the tracker the regions (index, frame bounds) of generation [generation], so each is
 * followed on its own; a generation that is no longer current registers nothing.
 */
class RegionRegistration(
    @JvmField val host: CameraSessionHost,
    @JvmField val generation: Int,
    @JvmField val regions: List<Pair<Int, Rect>>,
    @JvmField val caseId: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        if (!host.gate.isCurrent(generation)) return false
        host.frameMatcher.regions = regions
        return true
    }
}
