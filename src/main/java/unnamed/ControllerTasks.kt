package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

/**
 * The queue of the capture chip's background tasks: holds up to [capacity] tasks, which the
 * controller's loop job runs one after another ([workers] is that one loop).
 */
class QueuedDispatcher(
    capacity: Int,
    onBufferOverflow: BufferOverflow?,
    @JvmField val workers: Int,
) : Channel<suspend () -> Any?> by Channel(capacity, onBufferOverflow ?: BufferOverflow.SUSPEND)

/** Names a background task of the capture chip, so that a newer one can cancel it. */
data class TaskKey(val name: String)
