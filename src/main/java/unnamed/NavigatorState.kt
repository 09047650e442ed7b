package unnamed

/** What a [FocusNavigator] holds: nothing, a lookup under way, or the settled lookup. */
interface NavigatorState

/** Nothing shown or under way; also the outcome of a card send that was declined before sending. */
object IdleState : NavigatorState, OverlayEvent, Result

object LoadingState : NavigatorState

class LoadedState(@JvmField val result: SettledLookup) : NavigatorState
