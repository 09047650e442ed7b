/*
 * Builds one Anki note from captured content and adds it through AnkiDeckApi and AnkiApiContext.
 * sendNote picks a note source (the default model, a plain Front/Back model, or a model with a
 * per-field content mapping). It then confirms with the user where needed, checks the estimated
 * size, stores screenshot, audio and other media, and adds the note. assembleFields turns built
 * content into values in the model's field order; sendNote calls it up to three times: once or
 * twice without media to estimate size, then once with the stored media. Outcomes come back as
 * FailedResult2, IdleState, DetailState or SuccessResult, whose drop flags getAddedMessageRes
 * turns into a message.
 */
package unnamed

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.lorvirix.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Field assembly and send dispatch for the single-note Anki path. */
internal object ErrorMapper {

    /** Resolves the selected card type, checks the size budget, stores the media and adds the note. */
    @JvmStatic
    suspend fun sendNote(
        context: Context,
        pid: Long,
        mode: ResultData,
        frontField: String?,
        includeBack: Boolean,
        backField: String?,
        defaultFieldsBuilder: Computable<Any?, Any?, Any?, Any?, Any?>,
        cardContentBuilder: Computable<Any?, Any?, Any?, Any?, Any?>,
        pendingMedia: Map<String, Any?>,
        confirmSimplified: Transformer<*, *>?,
        responseMessages: Boolean,
        showPositiveToast: Transformer<*, *>?
    ): Result {
        // api reads and writes the selected card type and field mapping; ctx does the model, media
        // and note calls, which run on Dispatchers.IO below.
        val api = AnkiDeckApi(context)
        val ctx = AnkiApiContext(context)

        // -1 means no card type is selected: the default model is used.
        val modelIdToSend = api.selectedModelId()
        // Each branch either returns early or yields one of the three source kinds; later `when`
        // blocks over noteSource rely on these being the only kinds.
        val noteSource = if (modelIdToSend == -1L) {
            val basic = withContext(Dispatchers.IO) { ctx.defaultModel(null, mode) }
                ?: return FailedResult2(R.string.anki_send_failed_message, null)
            DefaultNoteSource(basic)
        } else {
            val models = withContext(Dispatchers.IO) { ctx.listModels() }
            if (models.isEmpty()) {
                return FailedResult2(R.string.anki_models_unavailable, null)
            }
            val chosen = models.find { it.modelId == modelIdToSend }
            if (chosen != null) {
                // A plain Front/Back field list is sent as a basic card.
                if (NoteFieldTypes.isFrontBackFields(chosen.fieldNames)) {
                    BasicModelWrapper(chosen)
                } else {
                    // The mapping counts as configured only if at least one field has a source
                    // other than NONE; an empty map or an all-NONE map stops the send.
                    val map = api.fieldTypes(modelIdToSend)
                    val mappingConfigured = map.isNotEmpty() &&
                        map.values.any { it != ContentSource.NONE }
                    if (!mappingConfigured) {
                        Toast.makeText(context, R.string.anki_field_mapping_unconfigured, Toast.LENGTH_LONG).show()
                        // The chosen model is handed back in a DetailState after the toast, not as
                        // a failure result.
                        return DetailState(chosen)
                    }
                    // An unmapped first (sort) field would leave every new note empty there,
                    // so the add is blocked and the user is asked to map that field.
                    val orderedNames = chosen.fieldNames
                    // With no field names, sortField is the empty string; the lookup then falls
                    // back to NONE and the send is blocked.
                    val sortField = orderedNames.firstOrNull().orEmpty()
                    if ((map[sortField] ?: ContentSource.NONE) == ContentSource.NONE) {
                        Toast.makeText(
                            context,
                            context.getString(R.string.anki_first_field_unmapped, sortField),
                            Toast.LENGTH_LONG,
                        ).show()
                        return DetailState(chosen)
                    }
                    StructuredModelMapping(chosen, map)
                }
            } else {
                // Selected notetype no longer exists → reset to the default model.
                api.setSelectedModelId(-1L)
                // Both the stored id and name are cleared, so the next send takes the -1 default
                // path directly.
                api.setSelectedModelName("")
                Toast.makeText(context, R.string.anki_card_type_stale_fallback, Toast.LENGTH_SHORT).show()
                val basic = withContext(Dispatchers.IO) { ctx.defaultModel(null, mode) }
                    ?: return FailedResult2(R.string.anki_send_failed_message, null)
                DefaultNoteSource(basic)
            }
        }

        // Checks whether the model has somewhere to put definitions: a "Notes" field for the
        // default model, a "Back" field for a basic one, or a field mapped to NOTES.
        val hasDefinitions = when (val captured = noteSource) {
            is DefaultNoteSource -> captured.model.fieldNames.contains("Notes")
            is BasicModelWrapper -> captured.model.fieldNames.contains("Back")
            is StructuredModelMapping -> captured.model.fieldNames.any { captured.mapping[it] == ContentSource.NOTES }
        }

        // The user is asked only when responseMessages is set and there is no such place. A null
        // callback means the send goes ahead; a false answer ends it with IdleState.
        if (responseMessages && !hasDefinitions) {
            if (showPositiveToast != null && !showPositiveToast.confirm()) {
                return IdleState
            }
        }

        // Estimate the note against the binder budget; an oversized note is sent simplified
        // once the simplified estimate fits and the user confirms.
        val estimatedBytes = withContext(Dispatchers.Default) {
            // The estimate pass gets null screenshot and audio and an empty media map, so stored
            // media is not counted here. Two bytes per character plus 4096: 400,000 characters
            // give 804,096 bytes, which is over the 750,000 budget.
            assembleFields(noteSource, defaultFieldsBuilder, mode, cardContentBuilder, null, null, emptyMap(), false)
                .sumOf { it.length } * 2 + 4096
        }
        var simplified = false
        if (estimatedBytes > 750_000) {
            val simplifiedBytes = withContext(Dispatchers.Default) {
                // Same content rebuilt with simplified set, to see whether the reduced note would
                // fit.
                assembleFields(noteSource, defaultFieldsBuilder, mode, cardContentBuilder, null, null, emptyMap(), true)
                    .sumOf { it.length } * 2 + 4096
            }
            Log.w("AnkiSendDispatch",
                "note over binder budget: est=${estimatedBytes}B simplified=${simplifiedBytes}B budget=750000B")
            // If even the simplified note is over budget, the send fails before any media is
            // stored.
            if (simplifiedBytes > 750_000) {
                return FailedResult2(R.string.anki_card_too_large_failed, null)
            }
            if (confirmSimplified != null && !confirmSimplified.confirm()) {
                return IdleState
            }
            simplified = true
        }

        // Store the screenshot and audio media. A missing result only drops that field;
        // the drop flags of the result report what was lost.
        val frontBlock = frontField?.let { f ->
            val wasRed = withContext(Dispatchers.IO) {
                // A null frontField skips storage and leaves frontBlock null; a null or empty
                // stored result later marks the image as dropped.
                ctx.storeScreenshot(f)
            }
            wasRed
        }
        val backBlock = backField?.let { t ->
            val backText = withContext(Dispatchers.IO) {
                ctx.storeAudio(t)
            }
            backText
        }
        // Entries that fail to store are missing from storedMedia; the size comparison after the
        // write detects this.
        val storedMedia = withContext(Dispatchers.IO) { ctx.storeMedia(pendingMedia) }

        // Final pass with the real media and the simplified choice made above; these values are
        // what addNote writes.
        val states = assembleFields(noteSource, defaultFieldsBuilder, mode, cardContentBuilder, frontBlock, backBlock, storedMedia, simplified)
        // The estimate is recomputed because stored media can make the note larger than the
        // pre-storage estimate.
        val est = states.sumOf { it.length } * 2 + 4096
        val kindx: String = when (val captured = noteSource) {
            is DefaultNoteSource -> "default"
            is BasicModelWrapper -> "basic"
            is StructuredModelMapping -> "structured"
        }
        val model: ModelInfo = noteSource.model
        android.util.Log.d("AnkiSendDispatch",
            "$kindx send: model=${model.modelName} mode=$mode fields=${states.size} non-empty=${states.count { it.isNotEmpty() }} est=${est}B simplified=$simplified")
        // Basic models skip this check; for the others an empty first value fails the send with a
        // message naming the model's first field.
        if (noteSource !is BasicModelWrapper) {
            if (states.firstOrNull()?.isEmpty() == true) {
                val firstField = (model.fieldNames.firstOrNull() ?: "").let { name ->
                    context.getString(R.string.anki_first_field_empty, name)
                }
                return FailedResult2(R.string.anki_send_failed_message, firstField)
            }
        }
        // Hard cap on the assembled note's estimated size, checked before the write.
        if (est > 900_000) {
            android.util.Log.e("AnkiSendDispatch", "assembled note over binder hard limit: est=${est}B")
            return FailedResult2(R.string.anki_card_too_large_failed, null)
        }

        val writeSucceeded = withContext(Dispatchers.IO) {
            // The assembled list is passed in the model's field order, matching the names
            // assembleFields iterated.
            ctx.addNote(noteSource, pid, states)
        }
        if (writeSucceeded) {
            val back = backBlock
            // Audio counts as dropped only when a back field was given but its stored result is
            // null or empty.
            val backPresent = back != null && back.isNotEmpty()
            // True when storeMedia returned fewer entries than were pending.
            val present2 = pendingMedia.size > storedMedia.size
            val imageEntryPresent = when (val captured = noteSource) {
                is DefaultNoteSource -> captured.model.fieldNames.contains("Picture")
                is BasicModelWrapper -> captured.model.fieldNames.contains("Picture")
                is StructuredModelMapping -> captured.model.fieldNames.any { captured.mapping[it] == ContentSource.PICTURE }
            }
            // The image counts as dropped only when includeBack is set, the stored screenshot is
            // null or empty, and the model has a place for a picture.
            val imageDropped = includeBack && (frontBlock == null || frontBlock.isEmpty()) && imageEntryPresent
            // The last flag is always false on this path.
            return SuccessResult(backField != null && !backPresent, present2, imageDropped, simplified, false)
        }
        return FailedResult2(R.string.anki_send_failed_message, null)
    }

    /** Binds the built content onto the model's field order. */
    @JvmStatic
    fun assembleFields(
        noteSource: ModelHolder,
        defaultFieldsBuilder: Computable<Any?, Any?, Any?, Any?, Any?>,
        mode: ResultData,
        cardContentBuilder: Computable<Any?, Any?, Any?, Any?, Any?>,
        frontBlock: String?,
        backBlock: String?,
        fieldMap: Map<String, Any?>,
        simplified: Boolean
    ): ArrayList<String> {
        // Each branch returns one value per model field name, in model order, so the list size
        // always equals the field count.
        when (val captured = noteSource) {
            is DefaultNoteSource -> {
                val names = captured.model.fieldNames
                val c = defaultFieldsBuilder.compute(frontBlock, backBlock, fieldMap, simplified) as ComputedFields
                val map = c.toMap()
                val assembled = ArrayList<String>(names.size)
                // Names the computed map lacks get an empty string rather than being skipped,
                // which keeps positions aligned with the model.
                names.forEach { name -> assembled.add(map[name] ?: "") }

                // Built fields without a matching model field are dropped; warn about them.
                val extra = map.keys - names.toSet()
                if (extra.isNotEmpty()) {
                    android.util.Log.w("PtModels", "assemble: model is missing canonical field(s) $extra — their content is dropped (fields renamed in AnkiDroid?)")
                }
                // An empty sort field makes AnkiDroid reject later notes as duplicates.
                val sortValue = assembled.firstOrNull()
                if (sortValue.isNullOrEmpty()) {
                    android.util.Log.w("PtModels", "assemble: sort field '${names.firstOrNull()}' is empty — AnkiDroid will reject every note after the first as a duplicate")
                }
                return assembled
            }
            is BasicModelWrapper -> {
                val names = captured.model.fieldNames
                val c = cardContentBuilder.compute(frontBlock, backBlock, fieldMap, simplified) as FieldContent
                // The back text is the translation for SENTENCE and the definition for WORD.
                val back = when (mode) {
                    ResultData.SENTENCE -> c.translation
                    ResultData.WORD -> c.definition
                }
                // Notes are appended below the back text.
                val combinedBack = if (c.notes.isNotEmpty()) {
                    // With back "A" and notes "B" the result is "A<br><br>B"; with an empty back
                    // it is just "B".
                    if (back.isEmpty()) c.notes else back + "<br><br>" + c.notes
                } else {
                    back
                }
                val assembled = ArrayList<String>(names.size)
                // Field names are matched exactly; a model whose names differ in case gets empty
                // values for those fields.
                names.forEach { name ->
                    val value = when (name) {
                        "Back" -> combinedBack
                        "Picture" -> c.picture
                        "Front" -> when (mode) {
                            ResultData.SENTENCE -> c.expression
                            ResultData.WORD -> c.word
                        }
                        else -> "" // unexpected columns stay empty
                    }
                    assembled.add(value)
                }
                return assembled
            }
            is StructuredModelMapping -> {
                val names = captured.model.fieldNames
                val mapK = captured.mapping
                val c = cardContentBuilder.compute(frontBlock, backBlock, fieldMap, simplified) as FieldContent
                val expression = c.expression
                val expressionFurigana = c.expressionFurigana
                val assembled = ArrayList<String>(names.size)
                names.forEachIndexed { index, f ->
                    val source = mapK[f] ?: ContentSource.NONE
                    // The branch number is the ContentSource ordinal, so the enum's declaration
                    // order decides which content goes where. Reordering or inserting enum entries
                    // changes the mapping.
                    var value = when (source.ordinal) {
                        0 -> ""
                        1 -> expression
                        2 -> expressionFurigana
                        3 -> c.expressionReading
                        4 -> c.word
                        5 -> c.wordFurigana
                        6 -> c.definition
                        7 -> c.translation
                        8 -> c.wordTranslation
                        9 -> c.picture
                        10 -> c.sentenceAudio
                        11 -> c.wordAudio
                        12 -> c.pitchAccent
                        13 -> c.partOfSpeech
                        14 -> c.frequency
                        15 -> c.notes
                        16 -> c.kanji
                        17 -> c.conjugation
                        18 -> c.jlptLevel
                        19 -> c.exampleSentence
                        20 -> c.sourceTitle
                        21 -> c.captureDate
                        22 -> c.tags
                        23 -> c.dictionaryName
                        24 -> c.clozeSentence
                        25 -> "x"
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // An empty first (sort) field falls back to the matching expression variant.
                    if (index == 0 && value.isEmpty()) {
                        // Only the word (4) and word furigana (5) sources have a fallback, to
                        // expression and expression furigana. A first field mapped to word with an
                        // empty word takes the expression when it is non-empty; any other source
                        // stays empty.
                        val fallback = when (source.ordinal) {
                            4 -> expression
                            5 -> expressionFurigana
                            else -> ""
                        }
                        if (fallback.isNotEmpty()) {
                            Log.d("CardTypeMapper",
                                "assembleNote: first-field fallback '$f' <- $source was empty, using expression variant")
                            value = fallback
                        }
                    }
                    Log.d("CardTypeMapper", "assembleNote: '$f' <- $source (${value.length} chars)")
                    assembled.add(value)
                }
                return assembled
            }
        }
    }

    /**
     * Picks one message by priority: both image and audio dropped, then image only, then audio
     * only, then voice fallback, then simplified. With no flags set it returns null. A dropped
     * image or audio hides the voice and simplified messages.
     */
    @JvmStatic
    fun getAddedMessageRes(result: SuccessResult): Int? {
        // Either audio flag counts as audio loss.
        val dropped = result.audioDropped || result.wordAudioDropped
        return when {
            result.imageDropped && dropped -> R.string.anki_added_no_screenshot_or_audio
            result.imageDropped -> R.string.anki_added_no_screenshot
            dropped -> R.string.anki_added_no_audio
            result.voiceFellBack -> R.string.anki_added_voice_fell_back
            result.definitionsSimplified -> R.string.anki_added_simplified
            else -> null
        }
    }
}

/**
 * Forwards the four arguments to invoke; callers cast the result to the type their branch expects.
 */
private fun Computable<Any?, Any?, Any?, Any?, Any?>.compute(first: Any?, second: Any?, third: Any?, fourth: Any?): Any? =
    invoke(first, second, third, fourth)

/** Runs the confirm callback, a suspend function of no arguments, and gives the user's answer. */
private suspend fun Transformer<*, *>.confirm(): Boolean =
    suspendCoroutineUninterceptedOrReturn<Any?> { cont -> transform(cont) } as Boolean
