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

    /** IDLE while the picture moves, ACQUIRING once it has held still long enough for a keyframe. */
    @JvmField
    var state = AcquisitionState.IDLE
    /** Uptime at which the current still streak began; 0 when none runs. */
    @JvmField
    var anchorTime = 0L
    /** Consecutive frames that moved less than [SETTLED_PIXELS]. */
    @JvmField
    var streak = 0
    /** Set while acquiring to end the acquisition with the next step. */
    @JvmField
    var resetRequested = false

    fun isCurrent(id: Long): Boolean = synchronized(this) { activeId == id }

    /** Ends acquisition [id]; an id that is no longer the running one changes nothing. */
    fun finish(id: Long) {
        synchronized(this) {
            if (activeId == id) activeId = 0L
        }
    }

    companion object {
        /** Mean movement, in pixels, under which a frame counts as still. */
        const val SETTLED_PIXELS = 2.0

        /** Still frames in a row after which a keyframe is taken. */
        const val SETTLED_FRAMES = 3

        /**
         * One frame's step: a still frame lengthens the streak, a moving one ends it. Idle, a streak
         * of [SETTLED_FRAMES] makes the frame the keyframe and starts acquiring, if [allowAcquire].
         * Acquiring, movement, lost tracking (a frame without features to match, unknown movement) or a
         * requested reset goes back to idle.
         */
        @JvmStatic
        fun step(state: StabilizerState, stats: FrameStats, allowAcquire: Boolean): StepResult {
            val displacement = stats.displacement
            val settled = if (displacement == null) null else displacement < SETTLED_PIXELS
            if (settled == true) {
                if (state.streak == 0) state.anchorTime = android.os.SystemClock.uptimeMillis()
                state.streak++
            } else {
                state.streak = 0
                state.anchorTime = 0L
            }
            var keyframeReady = false
            when (state.state) {
                AcquisitionState.IDLE -> if (allowAcquire && state.streak >= SETTLED_FRAMES) {
                    state.state = AcquisitionState.ACQUIRING
                    keyframeReady = true
                }
                AcquisitionState.ACQUIRING -> if (state.resetRequested || settled != true) {
                    state.resetRequested = false
                    state.state = AcquisitionState.IDLE
                }
            }
            return StepResult(state.state, stats.trackedCount, settled, keyframeReady)
        }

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
