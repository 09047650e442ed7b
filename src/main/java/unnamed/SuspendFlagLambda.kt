/*
 * Exposes ServiceLookup.lookup as a suspend function value, forwarding all three arguments
 * unchanged.
 */
package unnamed

class SuspendFlagLambda : suspend (ScanState, Boolean, ClickAction2) -> Any? {
    override suspend fun invoke(state: ScanState, flag: Boolean, callback: ClickAction2): Any? =
        ServiceLookup.lookup(state, flag, callback)
}
