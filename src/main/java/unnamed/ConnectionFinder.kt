package unnamed

import okhttp3.internal.connection.ExchangeFinder
import okhttp3.internal.connection.RealConnection
import okhttp3.internal.connection.RoutePlanner

// OkHttp's route planner, under the name the merged exchange finder reads it.
typealias ConnectionPlanner = RoutePlanner

/** OkHttp's ExchangeFinder under the member names TaggedDelegate writes: planner and findConnection. */
interface ConnectionFinder : ExchangeFinder {
    fun planner(): RoutePlanner

    fun findConnection(): RealConnection?

    override val routePlanner: RoutePlanner
        get() = planner()

    override fun find(): RealConnection = findConnection()!!
}
