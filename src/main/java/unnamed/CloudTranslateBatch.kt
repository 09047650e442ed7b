/*
 * Checks every text for size limits before anything is sent, then groups the texts into bounded
 * requests and sends them through the translator. Each request goes to the translator's batch call
 * with the indices its texts came from and the shared result list. A first pass over all texts
 * enforces the per-text limits. A second pass builds the chunks, and a last loop sends each chunk,
 * then resends only the texts the first send left untranslated.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Body of the [LorviRixCloudTranslator] batch translation.
 * Rejects texts over 4000 code points and single-text requests of 65536 bytes or more,
 * packs the non-blank texts into chunks of at most 64 texts, 6000 code points and
 * 65536 request bytes, and translates each chunk into a copy of [texts], retrying once
 * with the texts the first attempt left untranslated.
 */
class CloudTranslateBatch(
    private val texts: List<String>,
    private val translator: LorviRixCloudTranslator,
    private val sourceLanguage: String,
    private val targetLanguage: String,
) : suspend (CoroutineScope) -> List<String> {

    override suspend fun invoke(scope: CoroutineScope): List<String> {
        for (text in texts) {
            // Blank texts skip the code-point count; they are never sent, so no limit applies to
            // them.
            if (!text.isBlank() && text.codePointCount(0, text.length) > 4000) {
                throw AiException(
                    "LorviRix Cloud takes at most 4000 code points a text",
                    ApiKeyException(ErrorCode.REJECTED, null)
                )
            }
        }
        val systemPrompt = PromptTemplates.getKeywordDescription(ContextChecks.SYSTEM)
        // A blank placeholder string becomes null, so requests then carry no persona.
        val persona = PromptTemplates.buildPlaceholders(sourceLanguage, targetLanguage).takeIf { !it.isBlank() }
        // One request id is shared by every chunk and by every retry of this batch.
        val requestId = RequestIds.forFeature("tr")
        for (text in texts) {
            if (!text.isBlank()) {
                val request = CloudTranslateRequest(
                    sourceLanguage, targetLanguage, requestId, systemPrompt, persona, listOf(text)
                )
                val bytes = JsonConfig.json.encodeToString(CloudTranslateRequest.serializer(), request)
                    .toByteArray(Charsets.UTF_8)
                // Each non-blank text is encoded alone with the full prompt, so any text that
                // passes fits in a chunk by itself.
                if (bytes.size >= 65536) {
                    throw AiException(
                        "LorviRix Cloud takes bodies under 65536 bytes; one text with the persona and the context reaches it",
                        ApiKeyException(ErrorCode.REJECTED, null)
                    )
                }
            }
        }
        // Blank entries never enter a chunk, so they come back exactly as given in texts.
        val out = ArrayList<String>(texts)
        val client = translator.clientProvider()

        // Pack the non-blank texts, with their indices, into chunks.
        val chunks = ArrayList<TextChunk>()
        var indices = ArrayList<Int>()
        var chunkTexts = ArrayList<String>()
        var codePoints = 0
        for ((index, text) in texts.withIndex()) {
            if (text.isBlank()) continue
            val count = text.codePointCount(0, text.length)
            // The first text of a chunk is added unchecked: the checks above already guarantee it
            // fits alone, being at most 4000 code points and under 65536 bytes.
            if (chunkTexts.isNotEmpty()) {
                // The checks short-circuit from cheapest to dearest, so the request is only
                // encoded when the count and code-point limits pass. Example: texts of 3000, 2500
                // and 1000 code points give 5500, then 6500, which is over 6000, so the third text
                // starts a new chunk.
                val fits = chunkTexts.size != 64 && codePoints + count <= 6000 &&
                    JsonConfig.json.encodeToString(
                        CloudTranslateRequest.serializer(),
                        CloudTranslateRequest(
                            sourceLanguage, targetLanguage, requestId, systemPrompt, persona, chunkTexts + text
                        )
                    ).toByteArray(Charsets.UTF_8).size < 65536
                if (!fits) {
                    chunks.add(TextChunk(indices, chunkTexts))
                    // New lists are made rather than cleared because the TextChunk just added
                    // keeps the old ones.
                    indices = ArrayList()
                    chunkTexts = ArrayList()
                    codePoints = 0
                }
            }
            indices.add(index)
            chunkTexts.add(text)
            codePoints += count
        }
        // This flushes the last partial chunk; if every text is blank there are no chunks and out
        // equals texts.
        if (chunkTexts.isNotEmpty()) {
            chunks.add(TextChunk(indices, chunkTexts))
        }

        for (chunk in chunks) {
            val missing = translator.translateBatchWithRetry(
                client,
                CloudTranslateRequest(sourceLanguage, targetLanguage, requestId, systemPrompt, persona, chunk.texts),
                chunk.indices,
                out,
            )
            // The values in missing are indices into texts, so the retry resends only those texts
            // under the same indices.
            if (missing.isNotEmpty()) {
                val retry = CloudTranslateRequest(
                    sourceLanguage, targetLanguage, requestId, systemPrompt, persona, missing.map { texts[it] }
                )
                val stillMissing = translator.translateBatchWithRetry(client, retry, missing, out)
                // A second failure throws, and out is never returned, even for chunks that had
                // already succeeded.
                if (stillMissing.isNotEmpty()) {
                    throw AiException(
                        "LorviRix Cloud left ${stillMissing.size} of ${chunk.texts.size} texts untranslated twice",
                        ApiKeyException.DEFAULT
                    )
                }
            }
        }
        return out
    }
}
