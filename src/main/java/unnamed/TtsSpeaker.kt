package unnamed

import android.content.Context

/** Speaks a request through the audio sources: the stored clip choice first, else each enabled source in order. */
object TtsSpeaker {
    @JvmStatic
    suspend fun speak(
        context: Context,
        request: ModelRequest,
        explicitSource: ExplicitSource?,
        autoplay: Boolean,
        isCurrent: (() -> Boolean)?,
        enabledSources: (Context) -> List<AudioSource>,
        sourceFor: (String) -> AudioSource,
    ): TtsLoadResult {
        if (explicitSource != null) {
            val candidate = AudioCandidate(
                sourceId = explicitSource.sourceId,
                key = explicitSource.key,
                title = TextValue(explicitSource.key),
                attribution = explicitSource.attribution,
                locator = explicitSource.locator,
            )
            return sourceFor(explicitSource.sourceId).fetchAudio(context, candidate, request, autoplay, isCurrent)
        }
        // A source without a voice, or without an engine, hands on to the next one; when none
        // plays, a source that could not speak the language is told of rather than none.
        var result: TtsLoadResult = TtsLoadIdle
        for (source in enabledSources(context)) {
            if (!source.supports(request)) continue
            val voice = source.resolveVoice(context, request) ?: continue
            val played = source.fetchAudio(context, voice, request, autoplay, isCurrent)
            if (played is TtsLoadFailed) result = played else if (played !is TtsLoadIdle) return played
        }
        return result
    }
}
