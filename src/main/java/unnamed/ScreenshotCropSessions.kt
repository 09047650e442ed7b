package unnamed

/** Suspends until the session's screenshot work completes ([ScreenshotCropSession.awaitCompletion]). */
suspend fun ScreenshotCropSession.awaitCompletion() {
    job.deferred.join()
}
