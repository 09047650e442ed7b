/*
 * Packs several unrelated coroutine bodies into one suspend function type. Each secondary
 * constructor stores a fixed kind code and up to four arguments in the shared fields displayId,
 * host, secondary and tertiary. invoke then switches on that code, casts the fields back to their
 * types and calls the matching private method. The int slot holds a display id, a session id or a
 * result limit, depending on the kind. The bodies scale a frame into a settings thumbnail, show a
 * translation in a pill, search dictionary entries, launch the translation result screen with a
 * saved screenshot, request an accessibility screenshot, and run two mutex-guarded repository
 * jobs.
 */
package unnamed

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.util.Log
import android.view.Display
import app.ocr.RegionEntry as CaptureRegion
import com.lorvirix.CaptureService
import com.lorvirix.model.TranslationResult
import com.lorvirix.ui.CaptureOverlaySettingsActivity
import com.lorvirix.ui.TranslationResultActivity
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.withLock

// Suspend lambda whose body is chosen by the constructor kind (captureOverlayThumbnail,
// translateSourceField, searchWordList, launchTranslationResult, takeAccessibilityScreenshot,
// loadIngestedDictionaries, refreshEntryRecords).
class DispatchingSuspendLambda private constructor(
    private val kind: Int,
    private var displayId: Int,
    private var host: Any?,
    private var secondary: Any?,
    private var tertiary: Any?,
) : suspend (CoroutineScope) -> Any? {
    /**
     * Kind 3: the int slot carries the target display id, and handle, state and region fill host,
     * secondary and tertiary in that order.
     */
    constructor(
        targetDisplayId: Int,
        handle: ServiceHandle,
        state: KotlinStateHolder,
        region: CaptureRegion,
    ) : this(3, targetDisplayId, handle, state, region)

    /**
     * Kind 1: the session id goes into the int slot so translateSourceField can later compare it
     * with the pill's translationCounter.
     */
    constructor(
        pill: CapturePillController,
        text: String,
        sessionId: Int,
        result: TranslationResult,
    ) : this(1, sessionId, pill, text, result)

    /**
     * Kind 0: displayId here is compared with the display's own id to decide whether a missing
     * frame schedules a new preview.
     */
    constructor(
        frames: FrameProvider,
        display: Display,
        activity: CaptureOverlaySettingsActivity,
        displayId: Int,
    ) : this(0, displayId, frames, display, activity)

    /**
     * Kind 4: the target display id goes into the int slot and is passed to the screenshot
     * request.
     */
    constructor(
        manager: AccessibilityCaptureManager,
        targetDisplayId: Int,
        callback: ScreenshotCallbackHolder,
        holder: ur2,
    ) : this(4, targetDisplayId, manager, callback, holder)

    /**
     * Leaves host and secondary null. Kind 5 selects loadIngestedDictionaries, and any code
     * matching none of 0 to 5 selects refreshEntryRecords through the else branch.
     */
    constructor(context: Context, kind: Int) : this(kind, 0, null, null, context)

    /**
     * Kind 2: the result limit is stored in the int slot and host stays null.
     */
    constructor(query: String, helper: DictionaryHelper, limit: Int) : this(2, limit, null, query, helper)

    /**
     * The result depends on kind. searchWordList returns a list of HistoryItem,
     * loadIngestedDictionaries returns a set of ids, and takeAccessibilityScreenshot returns
     * whatever its continuation is resumed with. The others return Unit. Each cast assumes the
     * field layout written by the constructor that set the kind.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (kind) {
            0 -> captureOverlayThumbnail(
                host as FrameProvider,
                secondary as Display,
                tertiary as CaptureOverlaySettingsActivity,
            )
            1 -> translateSourceField(
                host as CapturePillController,
                secondary as String,
                displayId,
                tertiary as TranslationResult,
            )
            2 -> searchWordList(secondary as String, tertiary as DictionaryHelper, displayId)
            3 -> launchTranslationResult(
                host as ServiceHandle,
                secondary as KotlinStateHolder,
                tertiary as CaptureRegion,
                displayId,
            )
            4 -> takeAccessibilityScreenshot(
                host as AccessibilityCaptureManager,
                displayId,
                secondary as ScreenshotCallbackHolder,
                tertiary as ur2,
            )
            5 -> loadIngestedDictionaries(tertiary as Context)
            else -> refreshEntryRecords(tertiary as Context)
        }
    }

    private suspend fun captureOverlayThumbnail(
        frames: FrameProvider,
        display: Display,
        activity: CaptureOverlaySettingsActivity,
    ): Any? {
        val frame = frames.fetchFrame(display.displayId, false)
        val bitmap = frame?.bitmap
        if (bitmap != null) {
            val displayId = display.displayId
            val targetW = 192
            // Width is fixed at 192 and height keeps the aspect ratio. For example, a 1080x2400
            // frame gives a scale of about 0.1778 and a height of 426 after truncation.
            val scale = targetW.toFloat() / bitmap.width
            val targetH = (bitmap.height * scale).toInt()
            val thumb = Bitmap.createScaledBitmap(bitmap, targetW, targetH, true)
            // createScaledBitmap may return the source itself when the size already matches, so
            // the original is recycled only when a distinct bitmap was made.
            if (thumb !== bitmap) bitmap.recycle()
            activity.thumbnails[displayId] = thumb
            // The thumbnail is stored even when the activity is finishing; only the redraw is
            // skipped.
            if (!activity.isFinishing) activity.render()
        } else if (display.displayId == displayId) {
            // With no frame, a new preview task is scheduled only when the display matches the id
            // passed to the constructor.
            activity.schedule(DisplayPreviewTask(activity, display, 1))
        }
        return Unit
    }

    private suspend fun translateSourceField(
        pill: CapturePillController,
        text: String,
        sessionId: Int,
        result: TranslationResult,
    ): Any? {
        // Stays null when there is no override and no running service, when the translator returns
        // null, or when either one throws.
        var h: GroupTranslation? = null
        try {
            val override = pill.translationOverride
            // An override on the pill replaces the service translator entirely.
            if (override != null) {
                h = override(text)
            } else {
                val service = CaptureService.instance
                if (service != null) {
                    val translator = service.translator()
                    val translated: GroupTranslation? = translator.translateText(text, translator.currentLangPair())
                    if (translated != null) {
                        h = translated
                    }
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine still stops; every other exception is
            // swallowed.
            throw e
        } catch (e: Exception) {
            // A failed translation falls back to the placeholder below.
        }
        // The result is shown only while the pill is not dismissed and its translationCounter
        // still equals the session id captured at construction. A request whose id no longer
        // matches is dropped.
        if (!pill.dismissed && sessionId == pill.translationCounter) {
            pill.showResult(
                if (h != null) {
                    result.copy(
                        backendDisplayName = h.backendDisplayName,
                        translatedText = h.text,
                        note = h.note,
                    )
                } else {
                    // Without a translation, the original result is shown with a dash as the
                    // backend name.
                    result.copy(backendDisplayName = "—")
                }
            )
        }
        return Unit
    }

    private suspend fun searchWordList(query: String, helper: DictionaryHelper, limit: Int): Any? {
        // A blank or whitespace-only query returns an empty list without opening the database.
        val trimmed = query.trim()
        val results = if (trimmed.isEmpty()) {
            emptyList()
        } else {
            val db = helper.open()
            if (db == null) {
                emptyList()
            } else {
                // The database may already be closed; treat that as no results.
                val acquired = try {
                    // Holding a reference keeps the database open until the finally block releases
                    // it.
                    db.acquireReference()
                    true
                } catch (e: IllegalStateException) {
                    false
                }
                if (!acquired) {
                    emptyList()
                } else {
                    try {
                        val ids = DictionaryHelper.searchEntryIds(db, trimmed, limit, helper.searchOptions(db))
                        val seen = HashSet<String>()
                        val list = mutableListOf<HistoryItem>()
                        for (idLong in ids) {
                            val (headword, reading) = DictionaryHelper.loadHeadwordAndReading(db, idLong)
                            // The headword is preferred as the key, then the reading; ids with
                            // neither are skipped.
                            val key = headword ?: reading ?: continue
                            // HashSet.add returns false for a key already seen, so only the first
                            // entry per key is kept, in search order. For example, ids yielding
                            // headwords A, A, B give two items.
                            if (seen.add(key)) {
                                // The reading is set to null when it already serves as the key, so
                                // it is not repeated.
                                list.add(
                                    HistoryItem(
                                        term = key,
                                        headword = key,
                                        reading = if (headword == null) null else reading,
                                    )
                                )
                            }
                        }
                        list
                    } finally {
                        db.releaseReference()
                    }
                }
            }
        }
        return results
    }

    private suspend fun launchTranslationResult(
        handle: ServiceHandle,
        state: KotlinStateHolder,
        region: CaptureRegion,
        targetDisplayId: Int,
    ): Any? {
        // The layout frame source is used on API 30 and above unless forceLegacy is set.
        val frameSource =
            if (!CaptureFlags.forceLegacy && Build.VERSION.SDK_INT >= 30)
                LayoutFrameSource else FallbackFrameSource
        val provider = frameSource.frameProvider()
        // A null provider or frame still launches the activity, only without the screenshot
        // extras.
        val frame = provider?.fetchFrame(targetDisplayId, true)
        // If pendingRequest was replaced or cleared while the frame was fetched, this request is
        // stale. Its bitmap is released and nothing is launched.
        if (handle.pendingRequest !== state) {
            frame?.bitmap?.let { if (!it.isRecycled) it.recycle() }
            return Unit
        }
        // Clearing the request marks it consumed, so a second run with the same state returns at
        // the check above.
        handle.pendingRequest = null
        val intent = Intent(handle.context, TranslationResultActivity::class.java).apply {
            // NEW_TASK is required when startActivity is called from a context that is not an
            // activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra("extra_top_frac", region.topFrac)
            putExtra("extra_bottom_frac", region.bottomFrac)
            putExtra("extra_left_frac", region.leftFrac)
            putExtra("extra_right_frac", region.rightFrac)
            putExtra("extra_target_display_id", targetDisplayId)
            (state.overlayModeOverride as OverlayMode?)?.let {
                putExtra("extra_overlay_mode_override", it.name)
            }
            frame?.let { fr ->
                val path = try {
                    val dir = File(handle.context.cacheDir, "screenshots")
                    dir.mkdirs()
                    val file = File(dir, "precapture.jpg")
                    FileOutputStream(file).use { stream ->
                        fr.bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)
                    }
                    file.absolutePath
                } catch (e: Exception) {
                    Log.e("OverlayUiController", "savePreCapturedScreenshot failed: " + e.message)
                    null
                }
                putExtra("extra_screenshot_path", path)
                putExtra("screenshot_includes_system_ui", fr.includesSystemUi)
                // The bitmap is recycled after compressing, so the activity can read the
                // screenshot only from the file.
                fr.bitmap.let { if (!it.isRecycled) it.recycle() }
            }
        }
        // The bundle makes the result activity open on the same display the capture targeted.
        val opts = ActivityOptions.makeBasic()
            .setLaunchDisplayId(targetDisplayId)
            .toBundle()
        handle.context.startActivity(intent, opts)
        return Unit
    }

    private suspend fun takeAccessibilityScreenshot(
        manager: AccessibilityCaptureManager,
        targetDisplayId: Int,
        callback: ScreenshotCallbackHolder,
        holder: ur2,
    ): Any? {
        // The coroutine stays suspended until the continuation handed to ScreenshotResultCallback
        // is resumed. The screenshot result is delivered on the service's main executor.
        return suspendCancellableCoroutine<Any?> { cont ->
            val service = manager.service
            service.takeScreenshot(
                targetDisplayId,
                service.mainExecutor,
                ScreenshotResultCallback(callback, manager, cont, targetDisplayId, holder),
            )
        }
    }

    private suspend fun loadIngestedDictionaries(context: Context): Any? {
        // Holding Repository.mutex keeps other holders of this lock from running their repository
        // work at the same time.
        Repository.mutex.withLock {
            val embedded = Repository.open(context)
            val registry = Repository.load(context, embedded)
            val ingested = mutableSetOf<String>()
            val cursor = embedded.rawQuery("SELECT dict_id FROM ingested_dicts", null)
            try {
                // Column 0 is dict_id; the loop collects every id already recorded as ingested.
                while (cursor.moveToNext()) ingested.add(cursor.getString(0))
            } finally {
                cursor.close()
            }
            // Returns registry ids not yet ingested. For example, registry {a, b, c} with ingested
            // {b} gives {a, c}. Returning inside withLock still releases the lock.
            return registry.entries.map { it.id }.toSet().minus(ingested)
        }
    }

    private suspend fun refreshEntryRecords(context: Context): Any? {
        ReadingRepository.mutex.withLock {
            // When nothing is loaded there is nothing to refresh, and the lock is released on
            // return.
            val loaded = ReadingRepository.load(context) ?: return Unit
            var changed = false
            val updated = loaded.entries.map { record ->
                val result = ReadingRepository.lookup(context, record.id)
                // A null lookup keeps the stored record as it is. A record is replaced only when
                // its count, revision or title differs from the lookup.
                if (result != null && (
                        record.entryCount != result.entryCount ||
                        record.revision != result.revision ||
                        record.title != result.title
                    )
                ) {
                    changed = true
                    record.copy(
                        entryCount = result.entryCount,
                        revision = result.revision,
                        title = result.title,
                    )
                } else {
                    record
                }
            }
            // When every record already matches, the save is skipped and no write happens.
            if (!changed) return Unit
            ReadingRepository.save(context, loaded.copy(entries = updated))
        }
        return Unit
    }
}
