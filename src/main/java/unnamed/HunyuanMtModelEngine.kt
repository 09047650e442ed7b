/*
 * Manages one on-device translation model's files and also carries many unrelated helpers, most of
 * which read no instance state. The instance methods are the exceptions: `variant` picks the
 * branch that `apply` takes, and `modelDir` is the root from which the archive path, the `.tmp`
 * path, the size queries, the install check and deletion are all derived. A model counts as
 * installed only when a `.sentinel` file in that directory holds the checksum from the catalog
 * entry. Other instance methods cover service binding, preprocessing a scanned bitmap for
 * recognition, encoder registration and a loop that falls back from one provider to the next. The
 * companion object adds SQLite dictionary search, the grammar rules that join Japanese tokens,
 * signature checks, and geometry for laying out ranges and rectangles.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.ColorMatrix
import android.graphics.RectF
import android.text.format.Formatter
import android.util.Base64
import android.util.Log
import android.view.GestureDetector
import android.view.ViewConfiguration
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import unnamed.CounterRef as IndexCursor
import unnamed.CatalogEntry as ModelCatalogEntry
import unnamed.ClickableTapListener as GestureHandler
import unnamed.Morpheme2 as Token
import unnamed.ModelRequest as ProviderRequest
import unnamed.AudioSource as Provider
import unnamed.TtsLoadResult as ProviderResult
import unnamed.SpeechSuccess as Completed
import unnamed.TtsLoadIdle as Unavailable
import unnamed.FailedResult3 as Failed
import android.content.ServiceConnection as TrackedConnection
import com.google.android.gms.common.wrappers.Wrappers
import com.google.android.datatransport.runtime.TransportContext as BackendContext
import com.google.android.datatransport.runtime.util.PriorityMapping as PriorityCodes

/**
 * `variant` is fixed at construction and is read only by `apply`, where 8 maps cursor rows and
 * every other value passes a byte array through. The companion keeps one preset instance per
 * variant number.
 */
class HunyuanMtModelEngine(@JvmField val variant: Int) : LocalModelSpec, CursorFunction, BytesFunction, TimeSource,
    ComponentCreator, ScanPreprocessor, ModelStorage {

    /**
     * Builds an instance with variant 26, which `apply` handles with its byte-array branch.
     */
    constructor(context: Context, errors: Errors) : this(26) {
        ViewConfiguration.get(context).scaledTouchSlop
        GestureDetector(context, GestureHandler(3, this))
    }

    /**
     * Builds an instance with variant 2, which `apply` also handles with its byte-array branch.
     */
    constructor() : this(2) {
        ConcurrentHashMap<Any, Any>()
    }

    /**
     * Catches the three exception types that `unbindService` can raise for a connection that is
     * not bound. A second unbind or an unbind without a bind therefore returns quietly.
     */
    fun unbindService(context: Context, connection: TrackedConnection) {
        try {
            context.unbindService(connection)
        } catch (e: IllegalArgumentException) {
            // Unbinding failures are ignored.
        } catch (e: IllegalStateException) {
        } catch (e: NoSuchElementException) {
        }
    }

    /**
     * Checks the target package only when the intent names an explicit component. If that package
     * is marked stopped, the method logs and returns false without trying to bind. A package that
     * cannot be found is treated as not stopped, so binding is still attempted and the system
     * decides. Implicit intents go straight to binding.
     */
    fun bindService(context: Context, className: String, intent: Intent, connection: TrackedConnection, executor: Executor?): Boolean {
        val component = intent.component
        if (component != null) {
            val packageName = component.packageName
            "com.google.android.gms" == packageName
            // 0x200000 is ApplicationInfo.FLAG_STOPPED.
            val stopped = try {
                (Wrappers.packageManager(context).getApplicationInfo(packageName, 0).flags and 0x200000) != 0
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
            if (stopped) {
                Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.")
                return false
            }
        }
        // With an executor, uses the overload that delivers connection callbacks on that executor.
        // Without one, uses the classic overload. Both pass the same flag value, and the result is
        // whatever `bindService` reports.
        return if (executor != null) context.bindService(intent, 4225, executor, connection)
        else context.bindService(intent, connection, 4225)
    }

    /**
     * For variant 8, reads every remaining row of the cursor into a `TransportContext`. Column 1
     * is the backend name, column 2 is the priority code and column 3 holds Base64 extras. A row
     * with a null backend name reports through `Errors.nullPointer` and makes the whole call
     * return null, which discards the rows already built. The cursor is left open, so the caller
     * still owns it.
     */
    override fun apply(o: Any?): Any? {
        when (variant) {
            8 -> {
                val cursor = o as Cursor
                val contexts = ArrayList<BackendContext>()
                while (cursor.moveToNext()) {
                    val backendName = cursor.getString(1)
                    var extras: ByteArray? = null
                    if (backendName == null) {
                        Errors.nullPointer("Null backendName")
                        return null
                    }
                    // `PriorityMapping.valueOf` turns the stored integer back into a `Priority`,
                    // so the column must hold codes written by that same mapping.
                    val priority = PriorityCodes.valueOf(cursor.getInt(2))
                    val encodedExtras = cursor.getString(3)
                    if (encodedExtras != null) {
                        // Flag 0 is `Base64.DEFAULT`. When the extras column is null, extras stays
                        // null instead of becoming an empty array.
                        extras = Base64.decode(encodedExtras, 0)
                    }
                    contexts.add(BackendContext.builder().setBackendName(backendName).setExtras(extras).setPriority(priority).build())
                }
                return contexts
            }
            // Input that is not a `ByteArray` throws `ClassCastException`. Variant 11 and every
            // other variant behave the same here.
            11 -> return o as ByteArray
            else -> return o as ByteArray
        }
    }

    /**
     * Places the model under `noBackupFilesDir`, so it stays out of Auto Backup. Each call creates
     * the parent `models` directory but never the model directory itself, so its existence still
     * means something to `isInstalled` and `deleteModel`.
     */
    override fun modelDir(context: Context): File {
        val file = File(context.noBackupFilesDir, "models/hunyuan-mt1-5-1-8b-mnn")
        val parentFile = file.parentFile
        if (parentFile != null) {
            parentFile.mkdirs()
        }
        return file
    }

    override fun now(): Long = System.currentTimeMillis()

    override fun getRootDir(context: Context): File = modelDir(context)

    override fun create(container: ComponentLookup): Any =
        ContextComponent((container as RestrictedComponentLookup).get(Context::class.java) as Context)

    /**
     * Uses sizes from the catalog, not from disk. With no catalog entry the size is 0. A multipart
     * entry is the sum of its parts, for example 700,000,000 + 300,000,000 = 1,000,000,000 bytes.
     * An empty parts list gives 0 rather than falling back to `entry.sizeBytes`.
     */
    override fun totalSizeBytes(context: Context): Long {
        val entry = catalogEntry(context) ?: return 0L
        var total = 0L
        val parts = entry.parts
        if (parts != null) {
            for (part in parts) {
                total += part.sizeBytes
            }
            return total
        }
        return entry.sizeBytes
    }

    /**
     * Formats the catalog total as a short, locale-aware string such as "1.0 GB". It returns "0 B"
     * when there is no entry.
     */
    override fun formattedSize(context: Context): String = Formatter.formatShortFileSize(context, totalSizeBytes(context))

    /**
     * Turns a photo into a high-contrast, sharpened grayscale bitmap at a bounded size. The steps
     * run in order: scale with desaturation, map through a contrast curve (inverted for dark
     * backgrounds), then apply a 3×3 sharpen. The result is a new bitmap taken from
     * `scaleWithMatrix`.
     */
    override fun preprocess(bitmap: Bitmap, darkBackground: Boolean): Bitmap {
        val minSide = min(bitmap.width, bitmap.height)
        var scale: Float
        // Enlarges small images so the shorter side reaches 1400, at most 4×. For a 600×1000 image
        // the scale is about 2.33, giving 1400×2333. For a 300×2000 image the scale of 4.67 is
        // capped at 4. Larger images keep scale 1.
        if (minSide < 1400) {
            scale = 1400.0f / minSide
            if (scale > 4.0f) {
                scale = 4.0f
            }
        } else {
            scale = 1.0f
        }
        // Next, neither side may exceed 3500, and this limit overrides the enlargement. For
        // 300×2000 at 4× (1200×8000), the scale becomes min(11.67, 1.75) = 1.75, giving 525×3500.
        // For 2000×4000 at scale 1, it becomes 0.875, giving 1750×3500.
        if (bitmap.width * scale > 3500.0f || bitmap.height * scale > 3500.0f) {
            scale = min(3500.0f / bitmap.width, 3500.0f / bitmap.height)
        }
        val scaledWidth = (bitmap.width * scale).toInt()
        val scaledHeight = (bitmap.height * scale).toInt()
        // Saturation 0 makes the color matrix produce gray, so all three channels are equal. The
        // sharpen step depends on this because it reads only the low byte.
        val matrix = ColorMatrix()
        matrix.setSaturation(0.0f)
        val gray = ScanFilters.scaleWithMatrix(bitmap, scale, scaledWidth, scaledHeight, matrix)
        // Builds a 256-entry lookup table for contrast strength 4. Inverting maps each entry to
        // 255 minus its value, so an entry of 200 becomes 55. The image then always comes out with
        // the same polarity whatever its background.
        var lut = ScanFilters.contrastCurve(4.0f)
        if (ScanFilters.shouldInvert(darkBackground)) {
            val inverted = IntArray(256)
            for (i in 0 until 256) {
                inverted[i] = 255 - lut[i]
            }
            lut = inverted
        }
        // Applies the curve to `gray` before sharpening, so the sharpen step works on
        // contrast-adjusted levels.
        ScanFilters.applyLut(gray, lut)
        val width = gray.width
        val height = gray.height
        // The kernel needs a neighbour on every side, so images narrower or shorter than 3 pixels
        // are returned without sharpening.
        if (width >= 3 && height >= 3) {
            // Sharpen with a rolling window of three rows.
            val rows = arrayOf(IntArray(width), IntArray(width), IntArray(width))
            // `out` is reused for each row written back. Rows 0 and 1 are loaded before the loop
            // because row y reads rows y−1 and y+1.
            val out = IntArray(width)
            gray.getPixels(rows[0], 0, width, 0, 0, width, 1)
            gray.getPixels(rows[1], 0, width, 0, 1, width, 1)
            // Slot (y+1) % 3 holds row y−2, which is no longer needed, so the next row is loaded
            // over it. The window keeps the unsharpened values of rows already written back, so
            // each output pixel depends only on original neighbours.
            for (y in 1 until height - 1) {
                val above = rows[(y - 1) % 3]
                val row = rows[y % 3]
                val below = rows[(y + 1) % 3]
                gray.getPixels(below, 0, width, 0, y + 1, width, 1)
                // The first and last columns are copied unchanged. Rows 0 and height−1 are never
                // written, so the border keeps the contrast-mapped values.
                out[0] = row[0]
                val last = width - 1
                for (x in 1 until last) {
                    val center = row[x] and 0xff
                    val up = above[x] and 0xff
                    val down = below[x] and 0xff
                    val left = row[x - 1] and 0xff
                    // Computes (6·center − four neighbours) / 2, which is the center plus half the
                    // Laplacian, then clamps to 0..255. For a center of 100 with all neighbours at
                    // 80, the result is (600 − 320) / 2 = 140.
                    val value = ((center * 6 - up - down - left - (row[x + 1] and 0xff)) / 2).coerceIn(0, 255)
                    // Packs the level into an opaque gray ARGB pixel with the same value in red,
                    // green and blue.
                    out[x] = value or (value shl 16 or 0xff000000.toInt() or (value shl 8))
                }
                out[last] = row[last]
                // Writing row y back is harmless for later rows, because they take row y from the
                // window and do not read it from the bitmap again.
                gray.setPixels(out, 0, width, 0, y, width, 1)
            }
        }
        return gray
    }

    /**
     * Tries to delete all three paths: the model directory, the `.zip` archive and the `.tmp`
     * sibling. Each attempt runs even if an earlier one failed. A path that does not exist counts
     * as deleted, so deleting a model that is not installed returns true. The result is true only
     * when every path is gone.
     */
    override fun deleteModel(context: Context): Boolean {
        val dir = modelDir(context)
        val dirDeleted = if (!dir.exists()) true else dir.deleteRecursively()
        val archive = archiveFile(context)
        val archiveDeleted = if (!archive.exists()) true else archive.delete()
        // The temporary path is the model directory's name plus `.tmp`, placed next to it inside
        // `models`.
        val tmp = File(modelDir(context).parentFile, modelDir(context).name + ".tmp")
        val tmpDeleted = if (!tmp.exists()) true else tmp.deleteRecursively()
        return dirDeleted && archiveDeleted && tmpDeleted
    }

    /**
     * Asks the catalog for the expected checksum: the combined checksum of the parts for multipart
     * entries, otherwise the entry's own checksum. The model is installed only when the directory
     * exists, holds `.sentinel`, and that file's trimmed text equals the checksum. Other files are
     * not inspected. A missing entry, a missing checksum or a missing sentinel each give false.
     */
    override fun isInstalled(context: Context): Boolean {
        val entry = catalogEntry(context)
        if (entry != null) {
            val parts = entry.parts
            val expected: String
            if (parts != null) {
                expected = PartChecksums.combined(parts)
            } else {
                // A single-file entry with no checksum can never count as installed.
                expected = entry.checksum ?: return false
            }
            val dir = modelDir(context)
            if (dir.exists() && dir.isDirectory) {
                // Writing the sentinel with the matching checksum is what marks a finished
                // install. Its absence makes a partly extracted directory count as not installed.
                val sentinel = File(dir, ".sentinel")
                if (sentinel.exists()) {
                    try {
                        // Trimming allows a trailing newline in the file. A read error is logged
                        // and treated as not installed, not thrown.
                        return sentinel.readText().trim() == expected
                    } catch (e: Exception) {
                        Log.w(TAG, "Failed to read sentinel at " + sentinel.absolutePath + ": " + e.message)
                        return false
                    }
                }
            }
        }
        return false
    }

    /**
     * This id must stay identical to the literal that `catalogEntry` searches with, or the size
     * and install checks will find no entry.
     */
    override fun engineId(): String = "engine-hunyuan-mt1-5-1-8b-mnn"

    /** The downloaded archive, beside the model directory, that is extracted into it. */
    fun archiveFile(context: Context): File = File(modelDir(context).parentFile, modelDir(context).name + ".zip")

    /**
     * Returns null when the catalog has no entry with this id. Callers treat that as size 0 and
     * not installed.
     */
    override fun catalogEntry(context: Context): ModelCatalogEntry? =
        ModelCatalog.instance.find(context, "engine-hunyuan-mt1-5-1-8b-mnn")

    // The model folder as the backend rows and the on-device engine read it (CacheFileLocator).
    override fun getCacheFile(context: Context): File = modelDir(context)

    /**
     * Reports the catalog size, not the bytes actually present on disk.
     */
    override fun getCacheSize(context: Context): Long = totalSizeBytes(context)

    override fun getCacheDirName(context: Context): String = modelDir(context).path

    /**
     * "Has cache" means the same sentinel and checksum check as `isInstalled`.
     */
    override fun hasCache(context: Context): Boolean = isInstalled(context)

    override fun isCacheEnabled(context: Context): Boolean = true

    override fun getName(): String = engineId()

    override fun getCacheStore(context: Context): ModelCatalogEntry? = catalogEntry(context)

    /**
     * Registers one encoder singleton per message type, one call each. A type that is not listed
     * here gets no encoder from this registry, so a new message type needs its own line.
     */
    fun configure(registry: EncoderRegistry) {
        registry.registerEncoder(EncodedMessage001::class.java, EncodedMessage001Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage002::class.java, EncodedMessage002Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage003::class.java, EncodedMessage003Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage004::class.java, EncodedMessage004Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage005::class.java, EncodedMessage005Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage006::class.java, EncodedMessage006Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage007::class.java, EncodedMessage007Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage008::class.java, EncodedMessage008Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage009::class.java, EncodedMessage009Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage010::class.java, EncodedMessage010Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage011::class.java, EncodedMessage011Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage012::class.java, EncodedMessage012Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage013::class.java, EncodedMessage013Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage014::class.java, EncodedMessage014Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage015::class.java, EncodedMessage015Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage016::class.java, EncodedMessage016Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage017::class.java, EncodedMessage017Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage018::class.java, EncodedMessage018Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage019::class.java, EncodedMessage019Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage020::class.java, EncodedMessage020Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage021::class.java, EncodedMessage021Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage022::class.java, EncodedMessage022Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage023::class.java, EncodedMessage023Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage024::class.java, EncodedMessage024Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage025::class.java, EncodedMessage025Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage026::class.java, EncodedMessage026Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage027::class.java, EncodedMessage027Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage028::class.java, EncodedMessage028Encoder.INSTANCE)
        registry.registerEncoder(PartChecksums::class.java, PartChecksumsEncoder.INSTANCE)
        registry.registerEncoder(EncodedMessage030::class.java, EncodedMessage030Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage031::class.java, EncodedMessage031Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage032::class.java, EncodedMessage032Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage033::class.java, EncodedMessage033Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage034::class.java, EncodedMessage034Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage035::class.java, EncodedMessage035Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage036::class.java, EncodedMessage036Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage037::class.java, EncodedMessage037Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage038::class.java, EncodedMessage038Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage039::class.java, EncodedMessage039Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage040::class.java, EncodedMessage040Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage041::class.java, EncodedMessage041Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage042::class.java, EncodedMessage042Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage043::class.java, EncodedMessage043Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage044::class.java, EncodedMessage044Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage045::class.java, EncodedMessage045Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage046::class.java, EncodedMessage046Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage047::class.java, EncodedMessage047Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage048::class.java, EncodedMessage048Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage049::class.java, EncodedMessage049Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage050::class.java, EncodedMessage050Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage051::class.java, EncodedMessage051Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage052::class.java, EncodedMessage052Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage053::class.java, EncodedMessage053Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage054::class.java, EncodedMessage054Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage055::class.java, EncodedMessage055Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage056::class.java, EncodedMessage056Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage057::class.java, EncodedMessage057Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage058::class.java, EncodedMessage058Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage059::class.java, EncodedMessage059Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage060::class.java, EncodedMessage060Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage061::class.java, EncodedMessage061Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage062::class.java, EncodedMessage062Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage063::class.java, EncodedMessage063Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage064::class.java, EncodedMessage064Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage065::class.java, EncodedMessage065Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage066::class.java, EncodedMessage066Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage067::class.java, EncodedMessage067Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage068::class.java, EncodedMessage068Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage069::class.java, EncodedMessage069Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage070::class.java, EncodedMessage070Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage071::class.java, EncodedMessage071Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage072::class.java, EncodedMessage072Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage073::class.java, EncodedMessage073Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage074::class.java, EncodedMessage074Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage075::class.java, EncodedMessage075Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage076::class.java, EncodedMessage076Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage077::class.java, EncodedMessage077Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage078::class.java, EncodedMessage078Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage079::class.java, EncodedMessage079Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage080::class.java, EncodedMessage080Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage081::class.java, EncodedMessage081Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage082::class.java, EncodedMessage082Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage083::class.java, EncodedMessage083Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage084::class.java, EncodedMessage084Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage085::class.java, EncodedMessage085Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage086::class.java, EncodedMessage086Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage087::class.java, EncodedMessage087Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage088::class.java, EncodedMessage088Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage089::class.java, EncodedMessage089Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage090::class.java, EncodedMessage090Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage091::class.java, EncodedMessage091Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage092::class.java, EncodedMessage092Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage093::class.java, EncodedMessage093Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage094::class.java, EncodedMessage094Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage095::class.java, EncodedMessage095Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage096::class.java, EncodedMessage096Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage097::class.java, EncodedMessage097Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage098::class.java, EncodedMessage098Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage099::class.java, EncodedMessage099Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage100::class.java, EncodedMessage100Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage101::class.java, EncodedMessage101Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage102::class.java, EncodedMessage102Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage103::class.java, EncodedMessage103Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage104::class.java, EncodedMessage104Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage105::class.java, EncodedMessage105Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage106::class.java, EncodedMessage106Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage107::class.java, EncodedMessage107Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage108::class.java, EncodedMessage108Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage109::class.java, EncodedMessage109Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage110::class.java, EncodedMessage110Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage111::class.java, EncodedMessage111Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage112::class.java, EncodedMessage112Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage113::class.java, EncodedMessage113Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage114::class.java, EncodedMessage114Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage115::class.java, EncodedMessage115Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage116::class.java, EncodedMessage116Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage117::class.java, EncodedMessage117Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage118::class.java, EncodedMessage118Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage119::class.java, EncodedMessage119Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage120::class.java, EncodedMessage120Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage121::class.java, EncodedMessage121Encoder.INSTANCE)
        registry.registerEncoder(EncodedMessage122::class.java, EncodedMessage122Encoder.INSTANCE)
    }

    /**
     * Lazily creates the shared `MorphologyAnalyzer` with double-checked locking. The common path
     * reads `instance` without locking. When it is null, the value is checked again inside the
     * lock, so two callers racing on this engine build only one analyzer.
     */
    fun analyzer(context: Context): MorphologyAnalyzer {
        val existing = MorphologyAnalyzer.instance
        if (existing == null) {
            synchronized(this) {
                var created = MorphologyAnalyzer.instance
                if (created == null) {
                    // Uses the application context so the long-lived singleton holds no Activity.
                    // `!!` throws if `applicationContext` is null.
                    created = MorphologyAnalyzer(context.applicationContext!!)
                    MorphologyAnalyzer.instance = created
                }
                return created
            }
        }
        return existing
    }

    /** Tries each provider in order until one produces a result that ends the search. */
    suspend fun tryProviders(
        context: Context,
        request: ProviderRequest,
        skipTimeout: Boolean,
        callback: ProgressCallback?,
        providers: List<Provider>,
        timeoutMillis: Long
    ): ProviderResult {
        // Stops any speech and sample playback first, so output from an earlier request does not
        // overlap this one.
        SpeechEngineHelper.stopSpeaking()
        SampleAudioPlayer.stop()
        // Becomes the result unless some provider ends the search or reports `TtsLoadFailed`.
        var unsupported: ProviderResult = Unavailable
        for (provider in providers) {
            val attempt = ProviderAttempt(provider, context, request, skipTimeout, callback, null)
            // A timeout applies only to providers that ask for one, and only when `skipTimeout` is
            // false. A null result, for example from a run that produced nothing, is treated like
            // `Unavailable`, and the loop moves on.
            val result = (if (provider.needsTimeout() && !skipTimeout) {
                Timeouts.runWithTimeout(timeoutMillis, TimeoutBlock(attempt, null, 18))
            } else {
                attempt.execute()
            }) as ProviderResult?
            when (result) {
                // `Completed`, `Cancelled` and `Produced` end the search at once. `Failed` ends it
                // unless `canFallBack` is set. `TtsLoadFailed` is remembered and the loop
                // continues, and a later one replaces an earlier one.
                Completed, Cancelled, is Produced -> return result
                is Failed -> if (!result.canFallBack) return result
                is TtsLoadFailed -> unsupported = result
                // Lets the next provider try.
                Unavailable, null -> {}
            }
        }
        // Reached when the list is empty or no provider ended the search.
        // A provider that could not speak the request's language is told of rather than none.
        return unsupported
    }

    companion object {
        /**
         * Log tag for sentinel read failures in `isInstalled`.
         */
        private const val TAG = "HyMtModel"

        @JvmField
        var cached: HunyuanMtModelEngine? = null

        @Volatile
        @JvmField
        var shared: HunyuanMtModelEngine? = null

        /**
         * The preset instances differ only in their variant number. `VARIANT_8` is the one whose
         * `apply` reads cursor rows, and `VARIANT_7` serves `runProviders`.
         */
        @JvmField
        val VARIANT_1 = HunyuanMtModelEngine(1)

        @JvmField
        val LOCK = Any()

        @JvmField
        val VARIANT_3 = HunyuanMtModelEngine(3)

        @JvmField
        val VARIANT_4 = HunyuanMtModelEngine(4)

        @JvmField
        val VARIANT_6 = HunyuanMtModelEngine(6)

        @JvmField
        val VARIANT_7 = HunyuanMtModelEngine(7)

        @JvmField
        val VARIANT_8 = HunyuanMtModelEngine(8)

        @JvmField
        val VARIANT_9 = HunyuanMtModelEngine(9)

        @JvmField
        val VARIANT_10 = HunyuanMtModelEngine(10)

        @JvmField
        val VARIANT_11 = HunyuanMtModelEngine(11)

        /**
         * The default arguments are evaluated on each call, so the provider list is fetched from
         * `ProviderRegistry` every time unless one is passed in. The timeout is fixed at 2500 ms.
         * `tryProviders` reads no instance state, so running it through `VARIANT_7` does not
         * change the result.
         */
        @JvmStatic
        suspend fun runProviders(
            context: Context,
            request: ProviderRequest,
            skipTimeout: Boolean = false,
            callback: ProgressCallback? = null,
            providers: List<Provider> = ProviderRegistry.providers(context)
        ): ProviderResult = VARIANT_7.tryProviders(context, request, skipTimeout, callback, providers, 2500L)

        /** [runProviders] with the default providers and timeout, as the word lookups call it. */
        @JvmStatic
        suspend fun fetchWithTimeout(context: Context, request: ProviderRequest): ProviderResult = runProviders(context, request)

        /**
         * Prefix-searches headwords and both kana spellings of the readings, then returns up to
         * `limit` entry ids, best score first. The prefix test is the range text ≥ query and text
         * < upper bound. When `PrefixRange` gives no upper bound for the query, the result is an
         * empty list.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun searchEntryIds(database: SQLiteDatabase, query: String, limit: Int, useRankScore: Boolean): List<Long> {
            val upper = PrefixRange.upperBound(query) ?: return emptyList()
            val builder = StringBuilder()
            val args = ArrayList<String>()
            if (useRankScore) {
                // An exact text match adds 1,000,000,000, so exact hits always sort above prefix
                // hits. In each SELECT, the first placeholder is the equality test and the next
                // two are the range, which is why the arguments are added as query, query, upper.
                builder.append("SELECT entry_id, rank_score + (CASE WHEN text = ? THEN 1000000000 ELSE 0 END) AS score FROM headword WHERE text >= ? AND text < ?")
                args.add(query)
                args.add(query)
                args.add(upper)
                // `kanaVariants` returns a set, so a query without kana, where both spellings are
                // equal, yields a single reading subquery.
                for (variant in kanaVariants(query)) {
                    val variantUpper = PrefixRange.upperBound(variant) ?: continue
                    // A reading at position 0 with `uk_applicable` = 1 gains 1,500,000 on top of
                    // `rank_score`. That is less than the exact-match bonus, so it only reorders
                    // within each tier.
                    builder.append(" UNION ALL SELECT entry_id, rank_score + (CASE WHEN position = 0 AND uk_applicable = 1 THEN 1500000 ELSE 0 END) + (CASE WHEN text = ? THEN 1000000000 ELSE 0 END) AS score FROM reading WHERE text >= ? AND text < ?")
                    args.add(variant)
                    args.add(variant)
                    args.add(variantUpper)
                }
            } else {
                // Without rank scores, each row is scored by its entry's `freq_score` through a
                // join. The exact-match bonus works the same way.
                builder.append("SELECT h.entry_id AS entry_id, e.freq_score + (CASE WHEN h.text = ? THEN 1000000000 ELSE 0 END) AS score FROM headword h JOIN entry e ON e.id = h.entry_id WHERE h.text >= ? AND h.text < ?")
                args.add(query)
                args.add(query)
                args.add(upper)
                for (variant in kanaVariants(query)) {
                    val variantUpper = PrefixRange.upperBound(variant) ?: continue
                    builder.append(" UNION ALL SELECT r.entry_id AS entry_id, e.freq_score + (CASE WHEN r.text = ? THEN 1000000000 ELSE 0 END) AS score FROM reading r JOIN entry e ON e.id = r.entry_id WHERE r.text >= ? AND r.text < ?")
                    args.add(variant)
                    args.add(variant)
                    args.add(variantUpper)
                }
            }
            // `GROUP BY` with `MAX` collapses an entry matched by several rows into one id with
            // its best score. `LIMIT` is bound last, so it must stay the final argument.
            val sql = "SELECT entry_id, MAX(score) AS s FROM (" + builder + ") GROUP BY entry_id ORDER BY s DESC LIMIT ?"
            args.add(limit.toString())
            val ids = ArrayList<Long>()
            // `use` closes the cursor even if reading fails.
            database.rawQuery(sql, args.toTypedArray()).use { cursor ->
                while (cursor.moveToNext()) {
                    ids.add(cursor.getLong(0))
                }
            }
            return ids
        }

        /**
         * Takes the lowest-position headword and reading for the entry. Either value is null when
         * that table has no row for the id.
         */
        @JvmStatic
        fun headwordAndReading(database: SQLiteDatabase, entryId: Long): Tuple2<String?, String?> {
            val idArg = entryId.toString()
            val headword = database.rawQuery("SELECT text FROM headword WHERE entry_id=? ORDER BY position LIMIT 1", arrayOf(idArg)).use { cursor ->
                if (cursor.moveToFirst()) cursor.getString(0) else null
            }
            val reading = database.rawQuery("SELECT text FROM reading WHERE entry_id=? ORDER BY position LIMIT 1", arrayOf(idArg)).use { cursor ->
                if (cursor.moveToFirst()) cursor.getString(0) else null
            }
            return Tuple2(headword, reading)
        }

        /** Returns the text with katakana turned into hiragana and the text with hiragana turned into katakana. */
        @JvmStatic
        fun kanaVariants(text: String): Set<String> {
            // The two kana blocks are 96 code points apart. For example, 12450 in the katakana
            // range becomes 12354, and 12354 becomes 12450 in the other direction. Characters
            // outside the ranges pass through unchanged.
            val hiragana = StringBuilder()
            for (i in 0 until text.length) {
                var ch = text[i].code
                if (12449 <= ch && ch < 12535) {
                    ch -= 96
                }
                hiragana.append(ch.toChar())
            }
            val katakana = StringBuilder()
            for (i in 0 until text.length) {
                var ch = text[i].code
                if (12353 <= ch && ch < 12439) {
                    ch += 96
                }
                katakana.append(ch.toChar())
            }
            // When both strings are equal, for example text with no kana, the set holds a single
            // element.
            return setOf(hiragana.toString(), katakana.toString())
        }

        /**
         * Meanings are stored as one tab-separated string, and blank pieces are dropped. For
         * example, "one\t\tunity" gives ["one", "unity"]. With no matching row the result is null,
         * and only the first row is read.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun kanjiMeanings(database: SQLiteDatabase, literal: Char, lang: String): ArrayList<String>? =
            database.rawQuery("SELECT meanings FROM kanji_meaning WHERE literal=? AND lang=?", arrayOf(literal.toString(), lang)).use { cursor ->
                if (!cursor.moveToFirst()) {
                    null
                } else {
                    val meanings = cursor.getString(0)
                    meanings.split('\t').filterTo(ArrayList()) { !it.isBlank() }
                }
            }

        @JvmStatic
        fun loadKanjiMeanings(database: SQLiteDatabase, literal: Char, lang: String): ArrayList<String>? =
            kanjiMeanings(database, literal, lang)

        /**
         * Accepts only a package with exactly one signature, and logs otherwise. It returns the
         * first certificate in argument order whose `equals` matches the package's certificate, or
         * null.
         */
        @JvmStatic
        fun findMatchingCertificate(info: PackageInfo, vararg certificates: KnownCertificate): KnownCertificate? {
            val signatures = info.signatures
            if (signatures != null) {
                if (signatures.size != 1) {
                    Log.w("GoogleSignatureVerifier", "Package has more than one signature.")
                    return null
                }
                val actual = PackageCertificate(signatures[0].toByteArray())
                for (i in certificates.indices) {
                    if (certificates[i] == actual) {
                        return certificates[i]
                    }
                }
            }
            return null
        }

        /**
         * For the two named packages, every trusted certificate is accepted only when the app is a
         * system app or an updated system app. Otherwise only the first entry of
         * `TrustedCertificates.all` is accepted. Any other package may match any trusted
         * certificate. Null signatures give false.
         */
        @JvmStatic
        fun isGoogleSigned(info: PackageInfo?): Boolean {
            if (info == null) {
                return false
            }
            // 0x81 is FLAG_SYSTEM | FLAG_UPDATED_SYSTEM_APP.
            val matchAll = if ("com.android.vending" == info.packageName || "com.google.android.gms" == info.packageName) {
                val applicationInfo = info.applicationInfo
                applicationInfo != null && (applicationInfo.flags and 0x81) != 0
            } else {
                true
            }
            // Evaluation stops at the null check, so `findMatchingCertificate` runs only when
            // signatures exist.
            return info.signatures != null &&
                (if (matchAll) findMatchingCertificate(info, *TrustedCertificates.all)
                else findMatchingCertificate(info, TrustedCertificates.all[0])) != null
        }

        /**
         * Measures how far the range [start, end] sits from the target along one axis, according
         * to `side`. LOW and LEFT compare the starts, for example 10 − 0 = 10, and HIGH compares
         * the ends. Both of those results can be negative.
         */
        @JvmStatic
        fun anchorOffset(start: Float, end: Float, targetStart: Float, targetEnd: Float, side: Alignment): Float =
            when (side) {
                Alignment.LOW, Alignment.LEFT -> start - targetStart
                Alignment.HIGH -> targetEnd - end
                // CENTER returns the absolute distance between the centers. For 10..20 against a
                // target of 0..40, that is |40 − 30| / 2 = 5.
                Alignment.CENTER -> abs(targetStart + targetEnd - (start + end)) / 2.0f
            }

        /**
         * Finds entries spelled like the deinflected base, then keeps only those whose
         * part-of-speech tags fit the deinflection's rule. Order is preserved, and an empty lookup
         * result is returned as is.
         */
        @JvmStatic
        fun matchingEntryIds(textLookup: TextEntryLookup, tagsLookup: EntryTagsLookup, deinflection: Deinflection): List<Long> {
            val ids = textLookup.lookup(deinflection.base)
            if (ids.isEmpty()) {
                return ids
            }
            val tagsById = tagsLookup.lookup(ids)
            val result = ArrayList<Long>()
            for (id in ids) {
                // An id without tags is tested against an empty tag set.
                val tags = tagsById[id] ?: emptyList()
                if (Deinflector.matches(deinflection, Deinflector.tagSet(tags))) {
                    result.add(id)
                }
            }
            return result
        }

        /** Collects at most three dictionary entries for a word and its base form. */
        @JvmStatic
        fun findEntries(
            surface: String,
            lemma: String,
            tags: List<GrammarTag>,
            excludedIds: Set<Long>,
            textLookup: TextEntryLookup,
            readingLookup: ReadingEntryLookup,
            tagsLookup: EntryTagsLookup,
            formsLookup: EntryFormsLookup
        ): ArrayList<LookupResult> {
            // Gathers results in priority order and stops at three, so earlier steps win when
            // there are more candidates. The order is: deinflections of the surface that lead to
            // the lemma, or the lemma itself when the surface equals it; then deinflections of the
            // lemma; then deinflections of the surface to other bases.
            val results = ArrayList<LookupResult>()
            // A copy, so the caller's `excludedIds` is not changed. Ids accepted in one step are
            // skipped by later steps.
            val seen = excludedIds.toMutableSet()
            val isBaseForm = surface == lemma
            // Computed once and reused by the first and third steps.
            val deinflections = if (!isBaseForm) Deinflector.deinflect(surface) else emptyList()
            if (!isBaseForm) {
                for (candidate in deinflections) {
                    if (results.size >= 3) {
                        return results
                    }
                    if (candidate.base == lemma) {
                        addMatches(results, seen, formsLookup, readingLookup, textLookup, candidate.base,
                            matchingEntryIds(textLookup, tagsLookup, candidate), grammarTagsOf(candidate))
                    }
                }
            } else {
                addMatches(results, seen, formsLookup, readingLookup, textLookup, lemma, textLookup.lookup(lemma), tags)
            }
            // Rule tags found here are placed before the caller's tags.
            for (candidate in Deinflector.deinflect(lemma)) {
                if (results.size >= 3) {
                    break
                }
                addMatches(results, seen, formsLookup, readingLookup, textLookup, candidate.base,
                    matchingEntryIds(textLookup, tagsLookup, candidate), grammarTagsOf(candidate) + tags)
            }
            // Surface deinflections whose base differs from the lemma come last, as a fallback.
            for (candidate in deinflections) {
                if (results.size >= 3) {
                    break
                }
                if (candidate.base != lemma) {
                    addMatches(results, seen, formsLookup, readingLookup, textLookup, candidate.base,
                        matchingEntryIds(textLookup, tagsLookup, candidate), grammarTagsOf(candidate))
                }
            }
            return results
        }

        /**
         * Keeps the order of the rule keys and skips keys with no `GrammarTag`.
         */
        @JvmStatic
        fun grammarTagsOf(deinflection: Deinflection): ArrayList<GrammarTag> {
            val result = ArrayList<GrammarTag>()
            for (key in deinflection.ruleKeys) {
                val tag = GrammarTag.byKey[key]
                if (tag != null) {
                    result.add(tag)
                }
            }
            return result
        }

        /**
         * Adds entries for the given ids until there are three results. Each id is shown under the
         * first form-and-reading pair that resolves back to it: the lookup by form and reading,
         * falling back to form alone, must return this id first. An id with no such pair is
         * neither added nor marked seen, so a later step may still take it.
         */
        @JvmStatic
        fun addMatches(
            results: ArrayList<LookupResult>,
            seen: MutableSet<Long>,
            formsLookup: EntryFormsLookup,
            readingLookup: ReadingEntryLookup,
            textLookup: TextEntryLookup,
            text: String,
            ids: List<Long>,
            tags: List<GrammarTag>
        ) {
            // Text made only of hiragana or katakana can serve as its own reading.
            var allKana = true
            for (ch in text) {
                if ((ch < '\u3040' || ch >= '\u30a0') && (ch < '\u30a0' || ch >= '\u3100')) {
                    allKana = false
                    break
                }
            }
            // Empty text counts as all kana. Kana text is tried first as its own reading, before
            // the stored reading.
            val kanaText: String? = if (allKana) text else null
            for (id in ids) {
                if (results.size >= 3) {
                    break
                }
                if (seen.contains(id)) {
                    continue
                }
                val forms = formsLookup.lookup(id)
                val headword = forms.first
                val reading = forms.second
                // Pairs are tried in this order: text with kana, headword with kana, text with
                // stored reading, headword with stored reading. `distinct` drops repeats, such as
                // when the headword equals the text.
                val candidates = buildList<Tuple2<String, String?>> {
                    if (kanaText != null) {
                        add(Tuple2(text, kanaText))
                        if (headword != null) {
                            add(Tuple2(headword, kanaText))
                        }
                    }
                    add(Tuple2(text, reading))
                    if (headword != null) {
                        add(Tuple2(headword, reading))
                    }
                }
                val match = candidates.distinct().firstOrNull { candidate ->
                    val candidateReading = candidate.second
                    var found = (if (candidateReading != null) readingLookup.invoke(candidate.first, candidateReading) else null)
                        ?: emptyList()
                    if (found.isEmpty()) {
                        found = textLookup.lookup(candidate.first)
                    }
                    val firstId = found.firstOrNull()
                    firstId != null && firstId == id
                }
                // Marking the id as seen keeps later steps from adding the same entry again.
                if (match != null) {
                    seen.add(id)
                    results.add(LookupResult(match.first, match.second, tags, id))
                }
            }
        }

        /**
         * Scans rectangles sorted by `top` that fall in the vertical band [top, bottom). It
         * records whether any rectangle overlaps `target` horizontally, and the nearest free edges
         * to its left and right. `cursor` persists across calls, so successive calls with bands
         * moving down resume where the last one stopped.
         */
        @JvmStatic
        fun scanRects(
            cursor: IndexCursor,
            rects: List<RectF>,
            top: Float,
            target: RectF,
            overlap: OverlapFlag,
            leftEdge: EdgeHolder,
            rightEdge: EdgeHolder,
            bottom: Float
        ) {
            // Stops at the first rectangle starting at or below `bottom`. That one is left for the
            // next call.
            while (cursor.value < rects.size && rects[cursor.value].top < bottom) {
                val rect = rects[cursor.value++]
                // A rectangle ending at or above `top` is consumed without effect and will not be
                // seen again.
                if (!(rect.bottom <= top)) {
                    val left = rect.left
                    val right = target.right
                    if (left < right && rect.right > target.left) {
                        overlap.value = true
                    }
                    val rectRight = rect.right
                    // For a target spanning 100..200, a rectangle spanning 20..80 raises
                    // `leftEdge` to at least 80. One spanning 150..260 only sets `overlap`.
                    if (rectRight <= target.left) {
                        leftEdge.value = max(leftEdge.value, rectRight)
                        continue
                    }
                    // A rectangle starting at 250 lowers `rightEdge` to at most 250.
                    if (left >= right) {
                        rightEdge.value = min(rightEdge.value, left)
                    }
                }
            }
        }

        /**
         * Grows [start, end] to at least `minLength` without leaving [lowerBound, upperBound], and
         * returns it unchanged when it is already long enough. When there is too little room, the
         * result stays shorter. For 10..20, length 30, bounds 0..25 and LOW, the missing length is
         * 20: the end moves by 5 and the start by 10, giving 0..25.
         */
        @JvmStatic
        fun expandRange(start: Float, end: Float, minLength: Float, lowerBound: Float, upperBound: Float, side: Alignment): Tuple2<Float, Float> {
            var missing = minLength - (end - start)
            var after = 0.0f
            if (missing < 0.0f) {
                missing = 0.0f
            }
            // Negative room on either side is clamped to 0, so a range that already exceeds its
            // bounds is never shrunk.
            if (missing == 0.0f) {
                return Tuple2(start, end)
            }
            var before = start - lowerBound
            if (before < 0.0f) {
                before = 0.0f
            }
            val roomAfter = upperBound - end
            if (!(roomAfter < 0.0f)) {
                after = roomAfter
            }
            val shiftBefore: Float
            val shiftAfter: Float
            // LOW and LEFT grow the end first, and HIGH grows the start first. In both cases,
            // whatever cannot fit on the preferred side goes to the other side.
            when (side) {
                Alignment.LOW, Alignment.LEFT -> {
                    shiftAfter = min(missing, after)
                    shiftBefore = min(missing - shiftAfter, before)
                }
                Alignment.HIGH -> {
                    shiftBefore = min(missing, before)
                    shiftAfter = min(missing - shiftBefore, after)
                }
                // CENTER gives each side half, and the shortfall moves to the other side. For
                // 40..50, length 30 and bounds 0..100, the result is 30..60. If only 4 units of
                // room remain after the end, it becomes 24..54.
                Alignment.CENTER -> {
                    shiftBefore = min(missing - min(missing / 2.0f, after), before)
                    shiftAfter = min(missing - shiftBefore, after)
                }
            }
            return Tuple2(start - shiftBefore, end + shiftAfter)
        }

        /** [expandRange] as the pair type the Java layout code reads. */
        @JvmStatic
        fun computeSpanOffsets(start: Float, end: Float, minLength: Float, lowerBound: Float, upperBound: Float, side: Alignment): qf2<Float, Float> {
            val range = expandRange(start, end, minLength, lowerBound, upperBound, side)
            return qf2(range.first, range.second)
        }

        @JvmStatic
        fun alignedDistance(start: Float, end: Float, targetStart: Float, targetEnd: Float, side: Alignment): Float =
            anchorOffset(start, end, targetStart, targetEnd, side)

        /**
         * A null inflection form is false.
         */
        @JvmStatic
        fun hasListedFormPrefix(token: Token): Boolean {
            val form = token.inflectionForm
            if (form != null) {
                val prefixes = MorphologyAnalyzer.FORM_PREFIXES
                // Checks indices 0 to 2 of `FORM_PREFIXES`.
                for (i in 0 until 3) {
                    if (form.startsWith(prefixes[i])) {
                        return true
                    }
                }
            }
            return false
        }

        /**
         * Decides whether the token at `index` belongs with the one before it. The index must be
         * at least 1, because `tokens[index - 1]` is read. A compound verb always joins. The two
         * special lemmas then have their own rules, and everything else is false.
         */
        @JvmStatic
        fun attachesToPrevious(index: Int, tokens: List<Token>): Boolean {
            val previous = tokens[index - 1]
            val current = tokens[index]
            val compound = isCompoundVerb(previous, current)
            val previousPos = previous.partOfSpeech
            val lemma = current.lemma
            if (!compound) {
                // The non-independent i-adjective with this lemma joins when the previous token is
                // continuative. It also joins when the previous token is one of the listed
                // particles and the token before that is continuative.
                if (current.partOfSpeech == PartOfSpeech.ADJ_I && current.isNonIndependent && lemma == "\u7121\u3044") {
                    if (isContinuativeForm(previous)) {
                        return true
                    }
                    // `getOrNull` covers index 1, where there is no token two places back.
                    if (previousPos == PartOfSpeech.PARTICLE && MorphologyAnalyzer.NAI_LINKING_PARTICLES.contains(previous.surface)) {
                        val beforePrevious = tokens.getOrNull(index - 2)
                        if (beforePrevious != null && isContinuativeForm(beforePrevious)) {
                            return true
                        }
                    }
                }
                // The suffix with this lemma joins a conjugable word only when that word's form
                // starts with a listed prefix. A null form falls through to false.
                if (current.isSuffix && lemma == "\u305d\u3046" && previousPos.isConjugable()) {
                    val form = previous.inflectionForm
                    if (form != null) {
                        for (prefix in MorphologyAnalyzer.SOU_LINKING_FORMS) {
                            if (form.startsWith(prefix)) {
                                return true
                            }
                        }
                        return false
                    }
                }
                return false
            }
            return true
        }

        /** True for text with a non-ASCII character, except a single hiragana character. */
        @JvmStatic
        fun shouldLookUp(text: String): Boolean {
            // Skips ASCII characters. The first non-ASCII character decides the result: true,
            // except for text that is a single hiragana character between U+3041 and U+3096. Blank
            // or all-ASCII text is false, so "abc" and "é" give false and true, and a two-kana
            // word gives true.
            if (!text.isBlank()) {
                var i = 0
                while (i < text.length) {
                    if (text[i] <= '\u007f') {
                        i++
                        continue
                    }
                    // When the length is 1, `text[0]` is the character just found.
                    if (text.length == 1) {
                        val ch = text[0]
                        if ('\u3041' <= ch && ch < '\u3097') {
                            return false
                        }
                    }
                    return true
                }
            }
            return false
        }

        /**
         * Only i-adjectives and auxiliaries qualify, and their inflection form must start with the
         * literal prefix. Any other part of speech, or a null form, is false.
         */
        @JvmStatic
        fun isContinuativeForm(token: Token): Boolean {
            val pos = token.partOfSpeech
            if (pos == PartOfSpeech.ADJ_I || pos == PartOfSpeech.AUX) {
                val form = token.inflectionForm
                if (form != null && form.startsWith("\u9023\u7528\u5f62")) {
                    return true
                }
            }
            return false
        }

        /**
         * All four conditions must hold: the current token is a non-independent verb, the previous
         * token is inflected, the previous surface is in the compound list, and the current lemma
         * is a key of the compound table.
         */
        @JvmStatic
        fun isCompoundVerb(previous: Token, current: Token): Boolean =
            current.partOfSpeech == PartOfSpeech.VERB && current.isNonIndependent && previous.isInflected &&
                MorphologyAnalyzer.COMPOUND_PREFIX_SURFACES.contains(previous.surface) &&
                CompoundVerbTable.entries.containsKey(current.lemma)

        /** Adds the parts of [rect] lying outside [hole] to [out]. */
        @JvmStatic
        fun subtractRect(hole: RectF, out: ArrayList<RectF>, rect: RectF) {
            // A rectangle with zero or negative width or height adds nothing.
            if (!(rect.width() <= 0.0f) && !(rect.height() <= 0.0f)) {
                val left = rect.left
                if (left < hole.right) {
                    val right = rect.right
                    val holeLeft = hole.left
                    // Rectangles that only touch the hole's edge do not overlap it, so they are
                    // added whole at the end.
                    if (right > holeLeft && rect.top < hole.bottom && rect.bottom > hole.top) {
                        if (left < holeLeft) {
                            out.add(RectF(rect.left, rect.top, hole.left, rect.bottom))
                        }
                        if (rect.right > hole.right) {
                            out.add(RectF(hole.right, rect.top, rect.right, rect.bottom))
                        }
                        // The left and right strips take the full height. The top and bottom
                        // strips are limited to the horizontal overlap, so the pieces never
                        // overlap one another. For the rectangle 0,0,100,100 minus the hole
                        // 25,25,75,75, the four pieces are (0,0,25,100), (75,0,100,100),
                        // (25,0,75,25) and (25,75,75,100). A hole that covers the whole rectangle
                        // adds nothing.
                        val overlapLeft = max(rect.left, hole.left)
                        val overlapRight = min(rect.right, hole.right)
                        if (overlapLeft < overlapRight) {
                            if (rect.top < hole.top) {
                                out.add(RectF(overlapLeft, rect.top, overlapRight, hole.top))
                            }
                            if (rect.bottom > hole.bottom) {
                                out.add(RectF(overlapLeft, hole.bottom, overlapRight, rect.bottom))
                                return
                            }
                        }
                        return
                    }
                }
                // Reached only when the rectangle and the hole do not overlap.
                out.add(rect)
            }
        }
    }
}
