/*
 * Packs several unrelated suspend jobs into one callable that a coroutine launcher can run,
 * choosing the job by the integer kind fixed at construction. Kind 0 forwards two ints to a camera
 * host. Kind 1 decodes an image file at reduced size and box-blurs it. Kind 2 writes settings
 * summary values into a view model's state, and kind 3 polls an overlay host until its count
 * passes a limit. Any other kind runs a held action and may reload a words presenter. The payload
 * is cast to the type its kind expects, so a mismatched pair throws ClassCastException.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.lorvirix.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * The meaning of value and limit depends on kind: width and height for kind 1, a threshold for
 * kind 3, and a tag to match for the default branch.
 */
class BackgroundTask private constructor(
    private val kind: Int,
    private val payload: Any?,
    private val value: Int,
    private val limit: Int
) : suspend (CoroutineScope) -> Any? {
    /** Summary computation task from [SettingsSummaryViewModel]. */
    constructor(viewModel: SettingsSummaryViewModel) : this(2, viewModel, 0, 0)

    /**
     * Leaves value at 0, so only kinds that read limit alone get useful input from this
     * constructor.
     */
    constructor(payload: Any?, limit: Int, kind: Int) : this(kind, payload, 0, limit)

    constructor(payload: Any?, value: Int, limit: Int, kind: Int) : this(kind, payload, value, limit)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (kind) {
            0 -> (payload as CameraSessionHost).computeScale(value, limit)
            1 -> run decode@{
                // Decodes the image at a sixth of the given size and blurs it
                val path = payload as String
                val width = value
                val height = limit
                // A zero or negative size returns null before the file is touched.
                if (width <= 0 || height <= 0) return@decode null
                // For example, a 1080 by 2400 request gives a 180 by 400 target, and any size
                // under 6 clamps to 1.
                val targetWidth = (width / 6).coerceAtLeast(1)
                val targetHeight = (height / 6).coerceAtLeast(1)
                val bounds = BitmapFactory.Options()
                // This first decode reads only the header size and allocates no pixels; an
                // unreadable file leaves the bounds non-positive, and the check below returns
                // null.
                bounds.inJustDecodeBounds = true
                BitmapFactory.decodeFile(path, bounds)
                if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return@decode null

                var sampleSize = 1
                // Doubles a power-of-two sample size while the subsampled image stays at least the
                // target in both axes. For a 4000 by 3000 file and a 180 by 400 target, it stops
                // at 4 because 3000/8 = 375 < 400.
                while (true) {
                    val next = sampleSize * 2
                    if (bounds.outWidth / next < targetWidth || bounds.outHeight / next < targetHeight) break
                    sampleSize = next
                }
                val options = BitmapFactory.Options()
                options.inSampleSize = sampleSize
                val decoded = BitmapFactory.decodeFile(path, options) ?: return@decode null

                val scaled = try {
                    // The final resize to the exact target uses filtering; if it fails, the
                    // decoded bitmap is recycled before returning null.
                    Bitmap.createScaledBitmap(decoded, targetWidth, targetHeight, true)
                } catch (e: Exception) {
                    decoded.recycle()
                    return@decode null
                }
                // createScaledBitmap can return the same instance when no scaling is needed, so
                // recycling unconditionally would destroy the result.
                if (scaled !== decoded) {
                    decoded.recycle()
                }

                val scaledWidth = scaled.width
                val scaledHeight = scaled.height
                // Images under 2 pixels in either dimension skip the blur and are returned as
                // scaled.
                val blurred = if (scaledWidth >= 2 && scaledHeight >= 2) {
                    val pixels = IntArray(scaledWidth * scaledHeight)
                    val buffer = IntArray(scaledWidth * scaledHeight)
                    scaled.getPixels(pixels, 0, scaledWidth, 0, 0, scaledWidth, scaledHeight)
                    // Each iteration passes pixels into buffer and back again, so after the loop
                    // the blurred result is in pixels.
                    repeat(3) {
                        BoxBlur.pass(pixels, buffer, scaledWidth, scaledHeight, true)
                        BoxBlur.pass(buffer, pixels, scaledWidth, scaledHeight, false)
                    }
                    Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888).also {
                        it.setPixels(pixels, 0, scaledWidth, 0, 0, scaledWidth, scaledHeight)
                    }
                } else {
                    scaled
                }
                if (blurred !== scaled) {
                    scaled.recycle()
                }
                blurred
            }
            2 -> {
                // Summary computation
                val viewModel = payload as SettingsSummaryViewModel
                val app = viewModel.application

                // Both counts are loaded synchronously from the application context before the
                // state is touched.
                val dictCount = ReadingRepository.loadDictionaries(app).dictionaries.size
                val keywordCount = DatabaseOpener.loadKeywords(app).size

                // Zero dictionaries uses a fixed string; any other count picks a plural form and
                // formats the count into it.
                val yomitanSummary = if (dictCount == 0) {
                    viewModel.getStringRes(R.string.settings_yomitan_empty_summary)
                } else {
                    app.resources.getQuantityString(R.plurals.settings_yomitan_count_summary, dictCount, dictCount)
                }

                // update retries the copy until it applies against the latest value, so concurrent
                // writers to uiState are not overwritten.
                viewModel.uiState.update {
                    it.copy(
                        yomitanSummary = yomitanSummary,
                        jpdbKeywordCount = keywordCount
                    )
                }

                Unit
            }
            3 -> {
                // Wait for overlay state change
                val host = payload as OverlayHost
                // Checks about every 16 ms until getCount exceeds limit; the loop ends only on
                // that condition or on cancellation.
                while (host.getCount() <= limit) {
                    delay(16)
                }
                true
            }
            else -> {
                val holder = payload as ActionHolder
                holder.action.perform()
                // The action always runs, but a reload is considered only when the supplier yields
                // true and limit equals the holder's tag.
                if ((holder.supplier.get() as Boolean) && limit == holder.tag) {
                    val section = holder.section as WordsSectionController
                    if (!section.isSectionHidden()) {
                        val presenter = section.wordsPresenter
                        // Skips the reload while a load is already in progress or when nothing is
                        // marked dirty.
                        if (!presenter.isLoading && presenter.isDirty) {
                            presenter.loader.reload()
                        }
                    }
                }
                Unit
            }
        }
    }
}
