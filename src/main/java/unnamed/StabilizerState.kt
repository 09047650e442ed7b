package unnamed

/**
 * Hands out the ids of the camera session's frame acquisitions, one at a time: a new id only while
 * no acquisition is running.
 */
class StabilizerState {
    @JvmField
    var lastId = 0L
    @JvmField
    var activeId = 0L

    fun isCurrent(id: Long): Boolean = synchronized(this) { activeId == id }

    /** Ends acquisition [id]; an id that is no longer the running one changes nothing. */
    fun finish(id: Long) {
        synchronized(this) {
            if (activeId == id) activeId = 0L
        }
    }

    companion object {
        /** The id of a new acquisition, or 0 while one is still running. */
        @JvmStatic
        fun nextAcquireId(state: StabilizerState): Long = synchronized(state) {
            if (state.activeId != 0L) {
                0L
            } else {
                state.lastId++
                state.activeId = state.lastId
                state.lastId
            }
        }
    }
}

/** The acquisition ids under the name the camera session keeps them by. */
typealias FrameStabilizer = StabilizerState
