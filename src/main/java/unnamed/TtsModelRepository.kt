package unnamed

import android.content.Context

object TtsModelRepository {

    @Volatile
    var settingsCache: ActionDispatcher4 = ActionDispatcher4(14)

    @Volatile
    var downloadClient: DownloadClient = DownloadClient(1)

    /** Sync load of the persisted config (null if none saved or it can't be
     * parsed). Bare spec only — does NOT carry the API key. Use
     * [loadConfigWithKey] when the caller needs the key as well. */
    @JvmStatic
    fun loadConfig(si: AnkiDeckApi): OnlineTtsConfig? {
        val raw = si.prefs.getString("online_tts_config", null)
        return raw?.let { parseConfig(it) }
    }

    /** Sync load of the (config, apiKey) pair. Both values are read under
     * [AnkiDeckApi.lock] so they belong to the same saved state. Returns
     * null if no config blob is saved or it can't be parsed. */
    fun loadConfigWithKey(si: AnkiDeckApi): TaggedMultiHolder? {
        // Both values are read under one lock so a concurrent save can't pair a new config with an
        // old key; a missing blob exits the block with null.
        val snapshot: LangPair = synchronized(AnkiDeckApi.lock) {
            val raw = si.prefs.getString("online_tts_config", null)
                ?: return@synchronized null
            val apiKey = si.getSecret("online_tts_api_key")
            LangPair(raw, apiKey, 1)
        } ?: return null
        val config = parseConfig(snapshot.first) ?: return null
        return TaggedMultiHolder(0, config, snapshot.second)
    }

    /** The stored config with its API key, as the service screen reads it. */
    @JvmStatic
    fun readStoredConfig(si: AnkiDeckApi): TaggedMultiHolder? = loadConfigWithKey(si)

    fun parseConfig(raw: String): OnlineTtsConfig? {
        val result = runCatching {
            JsonHolder.json.decodeFromString(OnlineTtsConfig.serializer(), raw)
        }
        // Any decode failure, whether malformed JSON or a shape mismatch, yields null instead of
        // throwing.
        if (result.isFailure) return null
        return result.getOrThrow()
    }

    /** The error thrown when no usable request can be built. */
    fun rejectedError(): HttpException = HttpException(ErrorDetail(ErrorCode.REJECTED, null), null)

    /** Settings instance bound to the application context. */
    fun getSettings(context: Context): AnkiDeckApi =
        settingsCache.get(context.applicationContext) as AnkiDeckApi

    @JvmStatic
    fun getPrefs(context: Context): AnkiDeckApi = getSettings(context)

    /** The settings the online voice source reads. */
    fun settings(context: Context): AnkiDeckApi = getSettings(context)

    /** The saved service as the voice source uses it: the settings, the API key and the config; null when none is saved. */
    fun serviceConfig(si: AnkiDeckApi): Triple<AnkiDeckApi, String, OnlineTtsConfig>? {
        val stored = loadConfigWithKey(si) ?: return null
        return Triple(si, stored.secondary as String? ?: "", stored.primary as OnlineTtsConfig)
    }

    /** The saved service config, or null when no service is set up. */
    fun findService(si: AnkiDeckApi): OnlineTtsConfig? = loadConfig(si)

    /** The error thrown when no service is set up or no request can be built from it. */
    fun notConfigured(): HttpException = rejectedError()

    /** The service's voices; see [listVoices]. */
    suspend fun fetchVoices(config: OnlineTtsConfig, apiKey: String): List<OnlineTtsChoice> = listVoices(config, apiKey)

    /** The service's models; see [listModels]. */
    suspend fun fetchModels(config: OnlineTtsConfig, apiKey: String): ModelListResult = listModels(config, apiKey)

    @JvmStatic
    fun openPrefs(context: Context): AppSettings = AppSettings(context.applicationContext)

    @JvmStatic
    fun getPreferences(context: Context): AppPrefs = AppPrefs(context.applicationContext)

    @JvmStatic
    fun getConfig(si: AnkiDeckApi): OnlineTtsConfig? = loadConfig(si)

    /** The saved per-type picks that still apply to [current]; see [matchingChoices]. */
    @JvmStatic
    fun findTakenVoices(si: AnkiDeckApi, current: OnlineTtsConfig): Map<Category2, OnlineTtsChoice> =
        matchingChoices(si, current)

    /** Returns the saved per-type [OnlineTtsChoice] picks that still apply to
     * [current]. Empty if the saved config's cache key differs from the
     * normalized [current] one. */
    fun matchingChoices(
        si: AnkiDeckApi,
        current: OnlineTtsConfig,
    ): Map<Category2, OnlineTtsChoice> {
        val normalizedCurrent = current.normalized()
        // With no saved or parseable config, null never equals the key, so no saved choices apply.
        if (loadConfig(si)?.cacheKey != normalizedCurrent.cacheKey) return emptyMap()
        return Category2.entries.mapNotNull { spec ->
            val choice = (si.getFieldFor(spec) as? ChoiceField)?.choice
                ?: return@mapNotNull null
            // Keep only choices the preset offers that aren't among the
            // config's own voices.
            val isValid = choice.id in normalizedCurrent.preset.definition().voiceIds
                && choice.id !in normalizedCurrent.voices
            if (!isValid) null else spec to choice
        }.toMap()
    }

    /** Builds the list request for [spec] from [config] and [apiKey], then
     * delegates fetch + parse to [downloadClient]. Throws [rejectedError]
     * when no allowed request can be built. */
    internal suspend fun requestModels(
        config: OnlineTtsConfig,
        spec: OnlineTtsListSpec,
        apiKey: String,
    ): List<OnlineTtsChoice> {
        // Placeholders use the trimmed key, but the blank check below uses the raw one, so a
        // whitespace-only key adds no key parameters.
        val normalizedKey = apiKey.trim()
        val values = TtsValues(config.model?.id.orEmpty(), normalizedKey)
        // Resolve the spec's path against the preset's URL.
        val built = RequestTemplateParser.INSTANCE.buildUrl(config, values)?.resolve(spec.ref)
        val request = built?.let { url ->
            // Append the preset's key parameters, placeholders substituted and
            // percent-encoded, when an API key is set.
            val keyParams = if (apiKey.isBlank()) {
                emptyList()
            } else {
                RequestTemplateParser.extractKeyParams(config).map { template ->
                    val param = RequestTemplateParser.substitutePlaceholders(
                        template.substringBefore('='), values, RequestTemplateParser::percentEncode)
                    val value = RequestTemplateParser.substitutePlaceholders(
                        template.substringAfter('=', ""), values, RequestTemplateParser::percentEncode)
                    param to value
                }
            }
            val withKey = url.newBuilder().apply {
                for ((param, value) in keyParams) {
                    // The parts are already percent-encoded by the substitution above, so they are
                    // added as encoded to avoid encoding them twice.
                    addEncodedQueryParameter(param, value)
                }
            }.build()
            // The policy is checked on the final URL, including the key parameters.
            if (NetworkAddressUtil.isLocalOrPrivateUrl(withKey)) {
                val headers = RequestTemplateParser.buildHeaders(
                    RequestTemplateParser.parseHeaders(config.getRequest()), values)
                // If the headers can't be built, the request is null and the rejection below is
                // thrown.
                headers?.let { ApiRequest(withKey, it, null) }
            } else {
                null
            }
        } ?: throw rejectedError()
        return try {
            downloadClient.fetchEntries(request, spec)
        } catch (e: HttpException) {
            // A key is set but neither a header nor the URL carries it: an
            // auth failure is then reported as a rejection.
            val keyNeverInjected = normalizedKey.isNotEmpty() &&
                RequestTemplateParser.parseHeaders(config.getRequest())
                    .pairs
                    .none { it.second.contains("{key}", false) } &&
                RequestTemplateParser.extractKeyParams(config).isEmpty()
            if (e.error.code == ErrorCode.AUTH && keyNeverInjected) {
                throw HttpException(ErrorDetail(ErrorCode.REJECTED, e.error.httpStatus), e.detail)
            }
            throw e
        }
    }

    /** Requests the preset's models list. Returns a [ModelListResult] so the
     * caller can tell a list apart from a provider without a list endpoint:
     * an empty list, or one of the failures checked below, gives
     * [ModelListResult.NoListEndpoint]. */
    suspend fun listModels(
        config: OnlineTtsConfig,
        apiKey: String,
    ): ModelListResult {
        return try {
            val preset = config.preset.definition()
            val models = requestModels(config, preset.modelList, apiKey)
            // An empty list carries no exception, unlike the failure case below.
            if (models.isEmpty()) ModelListResult.NoListEndpoint(null)
            else ModelListResult.Success(models)
        } catch (e: HttpException) {
            val status = e.error.httpStatus
            // Checked by ErrorCode ordinal.
            val noListEndpoint = when (e.error.code.ordinal) {
                5 -> status == 501
                6 -> status != null
                7 -> true
                else -> false
            }
            if (noListEndpoint) {
                ModelListResult.NoListEndpoint(e)
            } else {
                throw e
            }
        }
    }

    /** Reads the provider's voice list, or falls back to
     * [OnlineTtsConfig.voices] when the provider returns none. On a failure
     * the static voices are returned if there are any; otherwise the error
     * is thrown. Static entries use id == name. */
    @Throws(HttpException::class)
    suspend fun listVoices(
        config: OnlineTtsConfig,
        apiKey: String,
    ): List<OnlineTtsChoice> {
        val staticVoiceChoices = config.voices.map { OnlineTtsChoice(it as String, it) }
        val fromProvider = try {
            requestModels(config, config.preset.definition().voiceList, apiKey)
        } catch (e: HttpException) {
            // Without static voices the failure goes to the caller.
            if (staticVoiceChoices.isEmpty()) throw e
            emptyList()
        }
        // This also covers a tolerated failure: the empty list falls through to the static voices.
        return fromProvider.ifEmpty { staticVoiceChoices }
    }

}
