/*
 * Runs a caller-supplied suspending block as the producer of a channel-backed flow. ChannelFlow
 * handles the buffer, context and overflow settings, and collectTo runs the block once per
 * collection. When the block returns, its channel must already be closed for send; otherwise
 * collection fails with an illegal-state error.
 */
package unnamed

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlin.coroutines.CoroutineContext

@OptIn(InternalCoroutinesApi::class)
private class CallbackChannelFlow<T>(
    private val block: suspend ProducerScope<T>.() -> Unit,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
    /**
     * Called by ChannelFlow when operators change the context, capacity or overflow policy; the
     * same block is kept with the new settings.
     */
    override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ) = CallbackChannelFlow(block, context, capacity, onBufferOverflow)

    // The block has to close the channel itself before it returns.
    override suspend fun collectTo(scope: ProducerScope<T>) {
        block(scope)
        // Still open here means the block returned without closing or awaiting close, so a
        // registered callback could outlive the flow.
        if (!scope.isClosedForSend) {
            OperationHelper.throwIllegalState("'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\nOtherwise, a callback/listener may leak in case of external cancellation.\nSee callbackFlow API documentation for the details.")
        }
    }

    override fun toString(): String = "block[$block] -> ${super.toString()}"
}
