package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.util.Log
import android.widget.Toast

import com.lorvirix.R
import com.lorvirix.ui.AnkiSettingsActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

/**
 * Coroutine bodies for the Anki settings screen, the camera session's OCR
 * prewarm, delayed frame-source release and the detection cycle.
 */
internal object SessionTasks {

    /** Loads the Anki models on [Dispatchers.IO], then opens the field-mapping
     * dialog for [modelId], or shows a toast when that isn't possible. */
    suspend fun showAnkiMappingDialog(
        launchAnkiSettings: AnkiSettingsActivity,
        si: AnkiDeckApi,
        modelId: Long,
    ) {
        // Only the model load runs on IO; the toasts and dialog below run on the caller's
        // dispatcher.
        val models = withContext(Dispatchers.IO) {
            AnkiModelLoader.loadModels(launchAnkiSettings)
        }
        if (models.isEmpty()) {
            Toast.makeText(launchAnkiSettings, R.string.anki_models_unavailable,
                Toast.LENGTH_LONG).show()
            return
        }
        val model = models.firstOrNull { it.modelId == modelId }
        if (model == null) {
            // Stored model no longer exists - reset the selection.
            si.setSelectedModelId(-1L)
            si.setSelectedModelName("")
            Toast.makeText(launchAnkiSettings, R.string.anki_card_type_stale_fallback,
                Toast.LENGTH_SHORT).show()
            return
        }
        val fields = model.fieldNames
        // Front/back card types need no field mapping, so the dialog is not shown.
        if (NoteFieldTypes.isFrontBackFields(fields)) {
            Toast.makeText(launchAnkiSettings, R.string.anki_card_type_basic_no_mapping,
                Toast.LENGTH_LONG).show()
            return
        }
        val dialog = AnkiFieldMappingDialog()
        dialog.arguments = Bundle().apply {
            putLong("model_id", model.modelId)
            putString("model_name", model.modelName)
            putStringArray("field_names", fields.toTypedArray())
            putString("mode", "SENTENCE")
        }
        dialog.callback = MappingCallbacks(4)
        dialog.show(launchAnkiSettings.supportFragmentManager, "AnkiFieldMappingDialog")
    }

    /** Runs the OCR engine once on a throwaway bitmap so it is loaded before
     * the first real capture; the result is discarded. */
    suspend fun prewarmOcr(xs: CameraSession2) {
        try {
            val t = System.currentTimeMillis()
            // A small white bitmap with black digits gives the engine real text, so the prewarm
            // exercises recognition. The 48px text at baseline 64 fits the 96px height.
            val bmp = Bitmap.createBitmap(256, 96, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bmp)
            canvas.drawColor(android.graphics.Color.WHITE)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                textSize = 48f
                color = android.graphics.Color.BLACK
            }
            canvas.drawText("0123456789", 16f, 64f, paint)
            val sdkContext = SettingsHolder.ocrProcessor()
            val engineId = xs.settings.currentCategory()
            sdkContext.recognizeWithDefaults(
                bmp, engineId,
                bmp.width, langTag = null,
                caller = TaskCaller.CAMERA,
                boundaryAware = false,
            )
            bmp.recycle()
            Log.d("CameraSession", "prewarm: OCR engine ready in ${System.currentTimeMillis() - t}ms")
        } catch (e: Exception) {
            // A catch of Exception would also swallow cancellation, so it is rethrown to let the
            // coroutine stop.
            if (e is kotlinx.coroutines.CancellationException) throw e
            Log.w("CameraSession", "prewarm failed (first acquire pays the cold start)", e)
        }
    }

    /** Waits [graceMs], then releases [um] through [nz]. */
    suspend fun releaseAfterDelay(
        nz: FuriganaController,
        um: FrameProvider,
        graceMs: Long,
    ) {
        delay(graceMs)
        nz.release(um)
    }

    /**
     * One detection cycle: optional initial delay, one-time start-up, waiting
     * for the gate, then scheduling the next cycle. Any failure other than
     * cancellation reschedules with the interval from a fresh settings
     * instance.
     */
    suspend fun runDetectionLoop(wm: DetectionGate, scope: CoroutineScope, initialDelay: Long) {
        try {
        if (initialDelay > 0) {
            delay(initialDelay)
        }

        // One-time start-up; a failure other than cancellation also marks it
        // as done.
        if (!wm.enabled) {
            try {
                wm.wakeSourceA.transform()
            } catch (e: Exception) {
                // Start-up is marked done after a real failure so it isn't retried every cycle.
                // After cancellation it stays false and runs again next time.
                if (e !is kotlinx.coroutines.CancellationException) {
                    wm.enabled = true
                }
                throw e
            }
            wm.enabled = true
        }
        // Wait until the gate opens.
        wm.awaitGateOpen()

        val previewWidthPx = wm.wakeSourceB.transform()

        // If the scope was cancelled while waiting, this throws before the next cycle is
        // scheduled.
        scope.ensureActive()
        wm.scheduleAfter(previewWidthPx)
        } catch (ce: kotlinx.coroutines.CancellationException) {
            // Must propagate.
            throw ce
        } catch (e: Exception) {
            Log.e(wm.tag, "runCycle failed, rescheduling", e)
            // Throws out of the catch block if the scope is already cancelled, so a dead scope
            // schedules nothing.
            scope.ensureActive()
            wm.stopRequested = true
            // The interval comes from a fresh settings instance, so the retry doesn't depend on
            // any state of the failed cycle.
            wm.scheduleAfter(AnkiDeckApi(wm.context).refreshIntervalMs())
        }
    }
}
