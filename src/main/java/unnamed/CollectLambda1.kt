package unnamed

import com.lorvirix.MainActivity
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

/**
 * The activity's flow collectors as the start-up jobs collect with them: each value goes to
 * [MainActivityEffectHandler] of the same kind (0 routes a MainState, 1 reacts to a pair of results).
 */
class CollectLambda1(private val activity: MainActivity, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            MainActivityEffectHandler(activity, kind).invoke(value, continuation)
        }
    }
}
