package unnamed

/**
 * Builds the suspending fetch for [source]: a forced refresh that may skip
 * the cache takes a fresh preview, anything else uses the default fetch.
 */
fun refreshSource(
    forceRefresh: Boolean,
    cacheOnly: Boolean,
    repo: FrameProvider,
    source: SessionController,
) = suspend {
    // cacheOnly overrides forceRefresh, so a fresh preview is only fetched when the cache may be
    // skipped.
    if (!forceRefresh || cacheOnly) repo.fetchFrameDefault(source.displayId)
    else repo.fetchPreview(source.displayId, true)
}

/** [FrameProvider.fetchFrame] with its default: the own window is not masked. */
suspend fun FrameProvider.fetchFrameDefault(displayId: Int) = fetchFrame(displayId, false)
