/*
 * Connects loader to source and target through paired primary and secondary callbacks, passing
 * index 0 from collectFirst and 1 from collectSecond.
 */
package unnamed

class MirrorSettingsCollector(
    private val loader: TokenizerPackLoader,
    private val source: MirrorSource,
    private val target: MirrorTarget,
) {
    suspend fun collectFirst() {
        loader.observeBoth(MirrorPrimaryCallback(source, target, 0), MirrorSecondaryCallback(source, target, 0))
    }

    suspend fun collectSecond() {
        loader.observeBoth(MirrorPrimaryCallback(source, target, 1), MirrorSecondaryCallback(source, target, 1))
    }
}
