/*
 * Loads speech audio for a request through one of three routes. An ExplicitSource with the id
 * "tts" or "online_tts" is fetched through its own provider. Otherwise an online voice is used
 * when the platform supports one and it resolves, and TtsAudioSource is the fallback. The other
 * two methods only pass their arguments on, casting them where the callee needs narrower types.
 */
package unnamed

import android.content.Context
import com.lorvirix.model.ImportedSenseGroup
import java.io.Serializable

class OnlineTtsLoader {

    suspend fun loadFromSettings(source: Any?, settings: SettingsSectionBuilder): TtsLoadResult {
        // Both casts are unchecked, so settings holding any other types throws ClassCastException
        // before any audio is fetched.
        val context = settings.context as Context
        val request = settings.request as ModelRequest

        val explicitSource = source as? ExplicitSource
        // Only these two exact ids take the direct route; any other ExplicitSource, a different
        // type or null falls through to voice resolution.
        if (explicitSource != null &&
            (explicitSource.sourceId == "tts" || explicitSource.sourceId == "online_tts")
        ) {
            val provider = ModelSourceProvider.forSourceId(explicitSource.sourceId)
            val candidate = AudioCandidate(
                sourceId = explicitSource.sourceId,
                key = explicitSource.key,
                title = TextValue(explicitSource.key),
                attribution = explicitSource.attribution,
                locator = explicitSource.locator
            )
            return provider.fetchAudio(context, candidate, request, false, null)
        }

        // An unsupported platform and a voice that fails to resolve both yield null and lead to
        // the same fallback.
        val voice = if (OnlineTtsSource.isSupported(context)) {
            OnlineTtsSource.resolveVoice(context, request)
        } else null

        if (voice != null) {
            return OnlineTtsSource.fetchAudio(context, voice, request, false, null)
        } else {
            val audio = TtsAudioSource.resolveVoice(context, request)
            return TtsAudioSource.fetchAudio(context, audio, request, false, null)
        }
    }

    suspend fun loadChoice(
        context: Context,
        word: ResolvedWord,
        params: TtsParams,
        category: Category2
    ): Serializable {
        return AnkiDispatch.addToAnkiWithDefaults(
            context,
            word.word,
            params.reading,
            params.surface,
            word.entry,
            word.entries,
            params.note,
            params.count,
            params.tags,
            params.extraTags,
            null,
            null,
            null,
            null,
            category,
            null,
            params.handler
        )
    }

    suspend fun fetchStyled(
        context: Context,
        word: String,
        surfaceForms: List<Any>,
        fieldChanges: java.util.ArrayList<Any>
    ): Any? {
        // These generic casts are unchecked, so wrong element types fail only when the fetcher
        // reads an element.
        return StyledSenseFetcher.fetchStyled(context, word, surfaceForms as List<ImportedSenseGroup>, fieldChanges as java.util.ArrayList<Long>)
    }
}
