package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.lorvirix.CaptureService
import com.lorvirix.MainActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body for [activity]: kinds 0 and 1 collect one of the service's
 * flows into a [ShowDialogTask], any other kind runs a [QueryTask] while the
 * activity is at least started.
 */
class CaptureServiceStarter private constructor(
    val kind: Int,
    val service: CaptureService,
    val activity: MainActivity,
) : suspend (CoroutineScope) -> Unit {

    constructor(service: CaptureService, activity: MainActivity, kind: Int) : this(kind, service, activity)

    /** The form Java launches it in; the completion is the launch's, not kept here. */
    constructor(service: CaptureService, activity: MainActivity, completion: kotlin.coroutines.Continuation<*>?, kind: Int) : this(kind, service, activity)

    /**
     * This constructor uses kind 2, which takes the else branch: QueryTask reruns each time the
     * activity reaches STARTED.
     */
    constructor(activity: MainActivity, service: CaptureService) : this(2, service, activity)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // collect suspends until the flow completes and is not tied to the activity's
            // lifecycle.
            0 -> service.updates.flow.collect(ShowDialogTask(activity, 2))
            1 -> service.events.flow.collect(ShowDialogTask(activity, 3))
            else -> activity.repeatOnLifecycle(Lifecycle.State.STARTED, SentenceFetcher(activity, service, null, 12) as suspend CoroutineScope.() -> Unit)
        }
    }
}
