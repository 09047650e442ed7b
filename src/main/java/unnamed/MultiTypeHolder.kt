/*
 * Packs many unrelated small objects into one class: an integer kind plus two untyped slots, first
 * and second, whose contents depend on the constructor used. Each method casts the slots to the
 * types its constructor stored, so a method only works on a holder built for it. Item bookkeeping
 * uses a pooled state map and an id-keyed sparse array, use-case tracking uses an
 * insertion-ordered map, and listener notification uses two synchronized weak-keyed maps. The
 * dictionary methods read a context and a source string. enrichWithLookups drives them: it builds
 * candidate keys, queries the store through lookupTermsWithFallbacks, merges or creates entries,
 * then adds pitch and frequency data.
 */
package unnamed

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import android.graphics.SurfaceTexture
import android.util.Log
import android.util.SparseIntArray
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsAnimation
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lorvirix.model.DictionaryEntry
import com.lorvirix.model.DictionaryResponse
import com.lorvirix.model.Headword
import com.lorvirix.model.ImportedKanji
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.WeakHashMap
import java.util.concurrent.CancellationException

/**
 * Implements five listener and task interfaces at once; each override assumes the slot layout of
 * the kinds that use it.
 */
class MultiTypeHolder : ResultListener, CompleteListener, InsetsListener, ValueSupplier, RefreshTask {
    /**
     * Chooses which slot layout the constructor built and which branch onResult, onError2 and
     * toString take; kinds 0, 1 and 2 have their own branches there, and every other kind falls to
     * the last one.
     */
    val kind: Int
    @JvmField
    var first: Any? = null
    @JvmField
    var second: Any? = null
    /** Moves the soft keyboard with the focus of the word detail's buttons (ButtonClickListener). */
    @JvmField
    val focusHelper = SoftInputFocusHelper()

    /**
     * The plain-kind constructor: 14 gets two synchronized weak-keyed maps for notifyListeners,
     * and 15 a SparseIntArray with the default helper. Any other kind gets the pooled state map
     * and sparse array that setPostAction, clearPreFlag, removeEntry and popFlaggedAction use.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            14 -> {
                // Weak keys let listener objects be collected without explicit removal; the
                // synchronized wrapper is the lock notifyListeners holds while copying.
                this.first = Collections.synchronizedMap(WeakHashMap<Any, Boolean>())
                this.second = Collections.synchronizedMap(WeakHashMap<Any, Boolean>())
            }
            15 -> {
                val helper = CollectionsHelper.DEFAULT
                this.first = SparseIntArray()
                this.second = helper
            }
            else -> {
                this.first = SparseArrayMap<ItemHolder, CtState>(0)
                this.second = LongObjectSparseArray()
            }
        }
    }

    /**
     * Leaves both slots null; create uses it for kind 20.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(first: Any?, second: Any?, kind: Int, flag: Boolean) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Kinds 22, 20 and 18 each pair their argument in first with a fresh UnsafeBuffer in second,
     * and call the matching ensure method before returning.
     */
    constructor(args: DependencyBuilder) {
        this.kind = 22
        this.second = UnsafeBuffer()
        this.first = args
        OverlayControllerHelper.ensureInitialized()
    }

    constructor(config: ClientConfig) {
        this.kind = 20
        this.second = UnsafeBuffer()
        this.first = config
        Repository.ensureLoaded()
    }

    constructor(delegate: ResultDelegate) {
        this.kind = 18
        this.second = UnsafeBuffer()
        this.first = delegate
        StartupChecks.ensureReady()
    }

    /** The Yomitan enrichment of a language's dictionary: context in [first], the source key in [second]. */
    constructor(context: Context, modelType: String, poolSize: Int, enableLenientLookup: Boolean) :
        this(context as Any?, modelType as Any?, poolSize, enableLenientLookup)

    // The second argument is stored in [second], the third in [first].
    constructor(kind: Int, args: Any?, third: Any?) {
        this.kind = kind
        this.second = args
        this.first = third
    }

    /**
     * Kind 6 keys use-case state by id in insertion order; first holds the camera id that
     * buildAttachState prints.
     */
    constructor(id: String) {
        this.kind = 6
        this.second = LinkedHashMap<String, WindowInsetsCompatState>()
        this.first = id
    }

    /**
     * Kind 7 reuses one BoundsCheck for every findViewInRange and isViewInBounds call, so those
     * calls overwrite its fields and concurrent calls would see each other's values.
     */
    constructor(provider: ValueProvider) {
        this.kind = 7
        this.first = provider
        val check = BoundsCheck(2)
        check.flags = 0
        this.second = check
    }

    constructor(names: Array<String>, values: HashMap<*, *>) {
        this.kind = 4
        this.first = names
        this.second = values
    }

    /**
     * Kind 10 keeps the animation's lower and upper insets, which toString prints.
     */
    constructor(bounds: WindowInsetsAnimation.Bounds) {
        this.kind = 10
        this.first = InsetValues.of(bounds.lowerBound)
        this.second = InsetValues.of(bounds.upperBound)
    }

    /**
     * Fetches the holder's state or creates one from the pool, stores the post-layout info and
     * raises flag 8, the bit that popFlaggedAction(holder, 8) reads and clears.
     */
    fun setPostAction(holder: ItemHolder, postAction: ItemInfo?) {
        val state = first as SparseArrayMap<ItemHolder, CtState>
        var ct = state.get(holder)
        if (ct == null) {
            ct = CtState.obtain()
            state.put(holder, ct)
        }
        ct.postInfo = postAction
        ct.flags = ct.flags or 8
    }

    /**
     * Clears bit 1 only; bits 4 and 8 and their infos stay, and a holder without state is ignored.
     */
    fun clearPreFlag(holder: ItemHolder) {
        val ct = (first as SparseArrayMap<ItemHolder, CtState>).get(holder) ?: return
        ct.flags = ct.flags and 0x1.inv()
    }

    /**
     * Drops the holder from both structures. The sparse-array slot holding it, scanned from the
     * highest index, is overwritten with the shared LockHolder.lock marker and mGarbage is raised
     * instead of shifting entries. Its state, if any, is then reset and returned to the pool.
     */
    fun removeEntry(holder: ItemHolder) {
        val holders = second as LongObjectSparseArray
        var i = holders.size() - 1
        while (i >= 0) {
            if (holder === holders.valueAt(i)) {
                val values = holders.mValues
                // Skips slots already marked, so the marker and flag are set once.
                if (values[i] !== LockHolder.lock) {
                    values[i] = LockHolder.lock
                    holders.mGarbage = true
                }
                // Stops at the first match from the end, so a call marks at most one slot.
                break
            }
            i -= 1
        }

        // States are cleared before release, so the pooled object carries no flags or infos into
        // its next use.
        val ct = (first as SparseArrayMap<ItemHolder, CtState>).remove(holder)
        if (ct != null) {
            ct.flags = 0
            ct.preInfo = null
            ct.postInfo = null
            CtState.pool.release(ct)
        }
    }

    /**
     * Returns and consumes the info for one phase: flag 4 gives preInfo, 8 gives postInfo, and
     * anything else reaches OperationHelper.fail and yields null. A holder without state, or
     * without the asked bit, yields null.
     */
    fun popFlaggedAction(holder: ItemHolder, flagToCheck: Int): ItemInfo? {
        val state = first as SparseArrayMap<ItemHolder, CtState>
        val index = state.indexOfKey(holder)
        if (index < 0) return null

        val ct = state.valueAt(index) ?: return null
        if ((ct.flags and flagToCheck) == 0) return null

        // Only the asked bit is cleared; the other phase's info stays available.
        ct.flags = ct.flags and flagToCheck.inv()

        val item = when (flagToCheck) {
            4 -> ct.preInfo
            8 -> ct.postInfo
            else -> {
                OperationHelper.fail("Must provide flag PRE or POST")
                return null
            }
        }

        // Once neither 4 nor 8 remains, the state is dropped and recycled, even if bit 1 is still
        // set. For flags 9 (1 and 8), popping 8 leaves 1, and 1 and 12 gives 0, so the entry is
        // removed; for flags 12, popping 4 leaves 8 and the entry stays.
        if ((ct.flags and 12) == 0) {
            state.removeAt(index)
            ct.flags = 0
            ct.preInfo = null
            ct.postInfo = null
            CtState.pool.release(ct)
        }

        return item
    }

    /**
     * Only kind 10 has its own text; other kinds use the default identity string.
     */
    override fun toString(): String {
        when (kind) {
            10 ->
                return "Bounds{lower=" + (first as InsetValues?) + " upper=" + (second as InsetValues?) + "}"
            else ->
                return super.toString()
        }
    }

    /**
     * Replaces the state of a use case already in the map with one built from the new arguments.
     * It carries over attached and active, so an update never changes attachment; unknown ids are
     * ignored, not added.
     */
    fun updateUseCase(id: String, attachedSurface: Event, sessionConfig: RequestParams, stateChangeCallback: Callback, effects: List<Int>) {
        val currentMap = second as LinkedHashMap<String, WindowInsetsCompatState>
        if (!currentMap.containsKey(id)) return

        val useCaseInfoCopy = WindowInsetsCompatState(attachedSurface, sessionConfig, stateChangeCallback, effects)
        val previous = currentMap[id]!!
        useCaseInfoCopy.attached = previous.attached
        useCaseInfoCopy.active = previous.active
        currentMap[id] = useCaseInfoCopy
    }

    /**
     * Reports the attached flag of the stored state, or false for an id never added.
     */
    fun isUseCaseActive(id: String): Boolean {
        val currentMap = second as LinkedHashMap<String, WindowInsetsCompatState>
        if (!currentMap.containsKey(id)) return false
        return currentMap[id]!!.attached
    }

    /**
     * Collects the session configs of attached use cases in insertion order, and logs their ids
     * together with the camera id from first.
     */
    fun buildAttachState(): MutableSetBuilder {
        val set = MutableSetBuilder()
        val activeUseCases = ArrayList<String>()
        for (entry in (second as LinkedHashMap<String, WindowInsetsCompatState>).entries) {
            val useCase = entry.value
            if (useCase.attached) {
                set.add(useCase.sessionConfig)
                activeUseCases.add(entry.key)
            }
        }
        AppLog.debug("UseCaseAttachState", "All use case: $activeUseCases for camera: ${first as String?}")
        return set
    }

    /**
     * Takes a snapshot of attached use cases' sessionConfig values in insertion order; the view is
     * read-only and does not follow later map changes.
     */
    fun getActiveSurfaces(): Collection<Any?> {
        val list = ArrayList<Any?>()
        for (entry in (second as LinkedHashMap<String, WindowInsetsCompatState>).entries) {
            if (entry.value.attached) {
                list.add(entry.value.sessionConfig)
            }
        }
        return Collections.unmodifiableCollection(list)
    }

    /**
     * Same walk as getActiveSurfaces, collecting useCaseConfig instead.
     */
    fun getActiveBounds(): Collection<Any?> {
        val list = ArrayList<Any?>()
        for (entry in (second as LinkedHashMap<String, WindowInsetsCompatState>).entries) {
            if (entry.value.attached) {
                list.add(entry.value.useCaseConfig)
            }
        }
        return Collections.unmodifiableCollection(list)
    }

    fun createFlow(): Any {
        val wordDetailsBinder = first as WordDetailBinder
        return wordDetailsBinder.createFlow()
    }

    /**
     * For kind 14: notifies the entries whose flag is true, or every entry when fromDisk is set.
     * The listener map's keys are completion sources, and each receives a StatusFailure wrapping
     * status.
     */
    fun notifyListeners(fromDisk: Boolean, status: Status) {
        val locationClients: HashMap<Any, Boolean>
        // Each map is copied while holding its own lock, since iterating a synchronized map needs
        // that lock. The loops then run on the copies, so callbacks such as onComplete can remove
        // entries meanwhile.
        synchronized(first as Map<Any, Boolean>) {
            locationClients = HashMap(first as Map<Any, Boolean>)
        }
        val locationListeners: HashMap<Any, Boolean>
        synchronized(second as Map<Any, Boolean>) {
            locationListeners = HashMap(second as Map<Any, Boolean>)
        }

        for (entry in locationClients.entries) {
            if (fromDisk || entry.value) {
                entry.key.javaClass
                ErrorReporter3.report()
            }
        }

        for (entry in locationListeners.entries) {
            // trySetException does nothing for a source already completed, so repeated
            // notification does not throw.
            if (fromDisk || entry.value) {
                (entry.key as TaskCompletionSource<*>).trySetException(StatusFailure(status))
            }
        }
    }

    /**
     * Built with the task source in first and the kind-14 holder in second; on completion it
     * removes that source from the holder's listener map, so notifyListeners no longer reaches it.
     */
    override fun onComplete(task: CompletedTask) {
        ((second as MultiTypeHolder).second as MutableMap<Any?, Any?>).remove(first as TaskCompletionSource<*>)
    }

    companion object {
        @JvmStatic
        fun create(): MultiTypeHolder {
            // Kind 20 with both slots null, unlike the ClientConfig constructor, which also sets
            // kind 20 but fills them.
            return MultiTypeHolder(20, false)
        }
    }

    /** The engine callback of ResultListener; it takes the same path as any other result. */
    override fun onResult(engine: DictionaryEngine) = onResult(engine as Any?)

    /** As a value supplier it gives what get2 gives. */
    override fun invoke(): Any? = get2()

    /**
     * Dispatches by kind. Kind 0 closes the output when the processor is already released instead
     * of submitting work, kind 1 completes the completer with null, and kind 2 reports the surface
     * with result code 0. Any other kind treats result as a SurfaceResult, releases the texture in
     * first and clears the owner's detached texture.
     */
    override fun onResult(result: Any?) {
        when (kind) {
            0 -> {
                val output = result as ClosableOutput
                val processor = second as SurfaceManager
                // Checked first, so an output that arrives after release is closed here rather
                // than handed to a released processor.
                if (processor.released.get()) {
                    output.close()
                } else {
                    val task = TaskRunnable2(12, processor, output)
                    processor.submit(task, InitCallback(18, output))
                }
            }
            1 -> StateChecks.check(null, (first as CallbackToFutureAdapter.Completer<Any?>).set(null))
            2 -> {
                val completer = first as ConsumerCallback
                val surface = second as Surface
                completer.accept(SurfaceResult(0, surface))
            }
            else -> {
                // Result code 3 fails the check with the provided-twice message before the texture
                // is released.
                StateChecks.check("Unexpected result from SurfaceRequest. Surface was provided twice.",
                    (result as SurfaceResult).resultCode != 3)
                AppLog.debug("TextureViewImpl", "SurfaceTexture about to manually be destroyed")
                (first as SurfaceTexture).release()
                val surfaceTextureImpl = (second as FrameSink).owner
                if (surfaceTextureImpl.detachedTexture != null) {
                    surfaceTextureImpl.detachedTexture = null
                }
            }
        }
    }

    /**
     * Error counterpart of onResult, by kind. Kind 0 only logs: at debug level when target 2 ends
     * in cancellation, as an error otherwise. Kind 1 cancels second on a CharIterable error and
     * otherwise completes first with null. Kind 2 requires a CharIterable error and reports code
     * 1; other kinds rethrow wrapped in IllegalStateException.
     */
    override fun onError2(throwable: Throwable) {
        when (kind) {
            0 -> {
                val request = (first as CancelHandlerImpl).target
                if (request == 2 && throwable is CancellationException) {
                    AppLog.debug("SurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.")
                } else {
                    AppLog.errorWithCause("SurfaceProcessorNode",
                        "Downstream node failed to provide Surface. Target: " + FormatUtils.targetName(request), throwable)
                }
            }
            1 -> {
                if (throwable is CharIterable) {
                    StateChecks.check(null, (second as ClosableEntry<*>).cancel(false))
                } else {
                    StateChecks.check(null, (first as CallbackToFutureAdapter.Completer<Any?>).set(null))
                }
            }
            2 -> {
                val cannotProvideSurface = throwable is CharIterable
                StateChecks.check("Camera surface session should only fail with request cancellation. Instead failed due to:\n$throwable",
                    cannotProvideSurface)
                val completer = first as ConsumerCallback
                val surface = second as Surface
                completer.accept(SurfaceResult(1, surface))
            }
            else ->
                throw IllegalStateException("SurfaceReleaseFuture did not complete nicely.", throwable)
        }
    }

    /**
     * Runs a kind-24 TransactionTask for the key inside a transaction on the owner's database, and
     * casts its result to Iterable.
     */
    override fun get2(): Any? {
        val owner = first as DatabaseOwner
        val key = second as QueryKey
        val runner = owner.database as TransactionRunner
        return runner.runInTransaction(TransactionTask(24, runner, key)) as Iterable<*>
    }

    /**
     * Requests a new auth token for the client's installation and, on success, swaps in
     * credentials holding the token and its expiry; only then does it return true. Parse and
     * traversal failures set a status on callMetrics, report it to the errorSink of metrics and
     * return false. A null response returns false with no status.
     */
    override fun verify(): Boolean {
        val client = first as InstallationsRestClient
        val metrics = second as CallMetrics
        val errorSink = metrics.errorSink
        val logger = client.logger
        val baseUrl = client.baseUrl
        val options = client.options
        val endPoint = baseUrl + "/projects/000000000000/installations/" +
            (client.credentials.installation as InstallationId).fid + "/authTokens:generate"
        val headersBuilder = HeadersBuilder(0)
        // The headers carry the stored refresh token and the options' API key.
        headersBuilder.add("authorization", "FIS_v2 " + (client.credentials.refreshToken as String?))
        headersBuilder.add("x-goog-api-key", options.apiKey)
        val headers = headersBuilder.build()
        val requestTime = System.currentTimeMillis()
        val callMetrics = CallMetrics()
        callMetrics.start()
        // Two metrics objects are passed: metrics, whose errorSink receives failures, and the
        // fresh callMetrics, which is timed around the request and logged at the end.
        val response = client.sendRequest(headers, endPoint, "{installation:{sdkVersion:'o:a:mlkit:1.0.0'}}", metrics, callMetrics)
        callMetrics.stop()
        var refreshed = false
        if (response != null) {
            try {
                val json: JsonObjectNode? = try {
                    JsonText.parse(response).asObject()
                } catch (e: JsonParseError) {
                    Log.e("MLKitFbInstsRestClient",
                        "Error parsing JSON object returned from <$endPoint>:\n$response", e)
                    val status = RpcStatus.RPC_RETURNED_MALFORMED_RESULT
                    callMetrics.setResult(status)
                    errorSink.onError(status)
                    // A null json skips traversal, so a malformed result is reported once.
                    null
                }
                if (json != null) {
                    var failure: RuntimeException? = null
                    try {
                        val token = json.get("token").asString()
                        val expiresIn = json.get("expiresIn").asString()
                        // expiresIn arrives as seconds with a trailing s; dropping it, scaling to
                        // milliseconds and adding the request time gives an absolute expiry. For
                        // "3600s" at requestTime 1000, the expiry is 3600 * 1000 + 1000 = 3601000.
                        val expiry = expiresIn.replaceFirst(Regex("s$"), "").toLong() * 1000L + requestTime
                        Log.d("MLKitFbInstsRestClient", "refreshed auth token")
                        Log.d("MLKitFbInstsRestClient", "auth token expires in: " + expiresIn)
                        Log.d("MLKitFbInstsRestClient", "auth token expiry: " + expiry)
                        val credentials = client.credentials
                        val installation = credentials.installation as InstallationId
                        val refreshToken = credentials.refreshToken as String
                        // Installation and refresh token are kept; only the token and expiry
                        // change.
                        client.credentials = InstallationCredentials(installation, refreshToken, token, expiry)
                        refreshed = true
                    } catch (e: IllegalStateException) {
                        failure = e
                    } catch (e: NullPointerException) {
                        failure = e
                    } catch (e: ClassCastException) {
                        failure = e
                    }
                    if (failure != null) {
                        val status = RpcStatus.RPC_RETURNED_INVALID_RESULT
                        callMetrics.setResult(status)
                        errorSink.onError(status)
                        Log.e("MLKitFbInstsRestClient",
                            "Error traversing JSON object returned from <" + endPoint + ">:\nraw json:\n" + response +
                                "\nparsed json:\n" + json.toString(), failure)
                    }
                }
            } catch (t: Throwable) {
                // Logs the event before rethrowing, so the throwing path is recorded too; the log
                // below is then not reached.
                logger.log(InstallationEvent.INSTALLATION_ID_FIS_GENERATE_AUTH_TOKEN, callMetrics)
                throw t
            }
        }
        logger.log(InstallationEvent.INSTALLATION_ID_FIS_GENERATE_AUTH_TOKEN, callMetrics)
        return refreshed
    }

    /**
     * Applies window insets to a bottom-sheet view. Starting from the initial padding in second,
     * it maps start and end to left and right by layout direction, adds the bar insets where the
     * behavior's switches allow, and copies them into margins. For start 16, end 8 and a left
     * inset of 24, an RTL view gets left padding 8 + 24 = 32. The original insets are returned
     * either way.
     */
    override fun onApplyInsets(view: View, originalInsets: InsetsSnapshot): InsetsSnapshot {
        val config = first as InsetsConfig
        val initialPadding = second as InitialPadding
        val start = initialPadding.start
        val end = initialPadding.end
        val bottom = initialPadding.bottom

        val insets = originalInsets.impl
        // Two inset types are read with the masks shown; of the second, only the bottom is used,
        // and only when handleGestureInsets is set.
        val systemBarInsets = insets.getInsets(519)
        val gestureInsets = insets.getInsets(32)

        val behavior = config.behavior as BottomSheetBehavior<*>
        // The top bar inset is written to x on every call, whatever the switches say.
        behavior.x = systemBarInsets.top

        val isRtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL

        var paddingBottom = view.paddingBottom
        var paddingLeft = view.paddingLeft
        val paddingRight = view.paddingRight

        val paddingBottomFromInsets = behavior.p
        // When p is set, w takes the bottom inset and bottom padding becomes w plus the initial
        // bottom. Because it starts from the initial value, repeated dispatches do not accumulate.
        if (paddingBottomFromInsets) {
            behavior.w = originalInsets.bottomInset()
            paddingBottom = behavior.w + bottom
        }

        if (behavior.q) {
            // Rebuilt from the initial padding, not the current one, so repeated inset passes do
            // not add the inset twice.
            paddingLeft = (if (isRtl) end else start) + systemBarInsets.left
        }

        // Right padding mirrors the left rule: end in LTR, start in RTL, plus the right bar inset;
        // without r the current padding stays.
        val newPaddingRight = if (behavior.r) (if (isRtl) start else end) + systemBarInsets.right else paddingRight

        var offsetChanged = false

        val lp = view.layoutParams as ViewGroup.MarginLayoutParams
        // Each margin is written only when it differs, and layoutParams is reassigned only if one
        // changed, so nothing requests a layout when no margin moved.
        if (behavior.t && lp.leftMargin != systemBarInsets.left) {
            lp.leftMargin = systemBarInsets.left
            offsetChanged = true
        }

        if (behavior.u && lp.rightMargin != systemBarInsets.right) {
            lp.rightMargin = systemBarInsets.right
            offsetChanged = true
        }

        if (behavior.v && lp.topMargin != systemBarInsets.top) {
            lp.topMargin = systemBarInsets.top
            offsetChanged = true
        }

        if (offsetChanged) {
            view.layoutParams = lp
        }

        view.setPadding(paddingLeft, view.paddingTop, newPaddingRight, paddingBottom)
        val handleGestureInsets = config.handleGestureInsets
        if (handleGestureInsets) {
            behavior.n = gestureInsets.bottom
        }

        // M runs only when p or handleGestureInsets applied a value.
        if (!paddingBottomFromInsets && !handleGestureInsets) {
            return originalInsets
        }
        behavior.M()
        return originalInsets
    }

    /**
     * A matcher that keeps the keys which are terms of the source's imported term dictionaries,
     * or null when none is configured.
     */
    suspend fun termMatcher(): ((Set<String>) -> Set<String>)? {
        // Returns null when the source has no term dictionary, so callers can skip matching. The
        // returned lambda captures context and source and queries the store on each call.
        val context = first as Context
        val source = second as String
        if (!YomitanStore.hasTermDictionary(context, source)) return null
        return { keys -> YomitanStore.filterTerms(context, source, keys) }
    }

    /** The ids of the term dictionaries configured for the source, in the user's order. */
    fun enabledPacks(): List<String> =
        DictionaryDownloadManager.open(first as Context, second as String).second.groups.map { it.first }

    /** [enrichWithLookups], as the Chinese repository names it: [excludedReadings] are not glossed. */
    suspend fun glossEntry(
        seed: DictionaryResponse?,
        written: String,
        reading: String?,
        deinflectionBases: List<String>,
        excludedReadings: Set<String>?,
    ): DictionaryResponse? = enrichWithLookups(seed, written, reading, deinflectionBases, excludedReadings)

    /** [enrichWithLookups] for a bare [query], as the Vietnamese/Thai dictionary asks it: the imported entries found, if any. */
    suspend fun enrichWithLookupsBatch(query: String): List<DictionaryResponse>? =
        enrichWithLookups(null, query, null, emptyList(), null)?.let { listOf(it) }

    /** [termMatcher], as the Chinese repository names it. */
    suspend fun extraWordResolver(): ((Set<String>) -> Set<String>)? = termMatcher()

    /** [lookupKanji], as the Chinese repository names it. */
    suspend fun importedKanji(char: Char): ImportedKanji? = lookupKanji(char)

    /**
     * Adds pitch and frequency data to every headword. A key pairs the written form with the
     * reading, each falling back to the other, so written "x" with no reading gives (x, x);
     * headwords with neither are skipped. Keys are deduplicated before both lookups, and when both
     * indexes are empty the same response object is returned.
     */
    suspend fun enrichWithPitchFrequency(response: DictionaryResponse): DictionaryResponse {
        val source = second as String
        val context = first as Context
        val keys = response.entries.flatMap { it.headwords }.mapNotNull { headword ->
            val written = headword.written ?: headword.reading ?: return@mapNotNull null
            Pair2(written, headword.reading ?: written)
        }.toSet().toList()
        val pitchIndex = YomitanStore.lookupPitches(keys, context, source)
        val freqIndex = YomitanStore.lookupFrequencies(keys, context, source)
        if (pitchIndex.isEmpty() && freqIndex.isEmpty()) {
            return response
        }

        val enriched = response.entries.map { entry ->
            val newHeadwords = entry.headwords.map headwords@{ headword ->
                val written = headword.written ?: headword.reading ?: return@headwords headword
                val reading = headword.reading ?: written
                val key = Pair2(written, reading)
                val matchedPitch = pitchIndex[key]
                val matchedFreq = freqIndex[key]
                // A headword changes only when at least one index has a non-empty list for its
                // key; a null match keeps the old value.
                if (!matchedPitch.isNullOrEmpty() || !matchedFreq.isNullOrEmpty()) {
                    headword.copy(
                        pitch = matchedPitch ?: headword.pitch,
                        frequencies = matchedFreq ?: headword.frequencies
                    )
                } else {
                    headword
                }
            }
            // Every entry is copied, even one whose headwords all stayed the same.
            entry.copy(headwords = newHeadwords)
        }
        return response.copy(entries = enriched)
    }

    /**
     * Looks up a single kanji. An absent key gives null, and failures other than cancellation are
     * logged and also give null. Cancellation is rethrown so the generic catch does not swallow
     * coroutine cancellation.
     */
    suspend fun lookupKanji(char: Char): ImportedKanji? {
        return try {
            YomitanStore.lookupKanji(listOf(char), first as Context, second as String)[char]
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w("YomitanEnrich", "Yomitan kanji lookup failed for source '${second as String?}'; using base result", e)
            null
        }
    }

    /**
     * Returns the kanji-frequency matches for [char], or an empty list on a
     * miss or failure. Cancellation is rethrown.
     */
    suspend fun lookupKanjiFrequency(char: Char): List<*> {
        val frequencies = try {
            YomitanStore.lookupKanjiFrequencies(listOf(char), first as Context, second as String)[char]
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w("YomitanEnrich", "Yomitan kanji-frequency lookup failed for source '${second as String?}'; using base result", e)
            return emptyList<Any?>()
        }
        if (frequencies == null) {
            return emptyList<Any?>()
        }
        return frequencies
    }

    /**
     * Queries pitch lists for all keys in one call; failures other than cancellation give an empty
     * map, so callers keep their base data.
     */
    suspend fun lookupPitch(keys: List<Pair2<String, String>>): Map<*, *> {
        return try {
            YomitanStore.lookupPitches(keys, first as Context, second as String)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w("YomitanEnrich", "Yomitan pitch lookup failed for source '${second as String?}'; using base result", e)
            emptyMap<Any?, Any?>()
        }
    }

    /** [lookupPitch] over kotlin pairs, as the Japanese repository asks it. */
    @Suppress("UNCHECKED_CAST")
    @JvmName("lookupPitchPairs")
    suspend fun lookupPitch(keys: List<Pair<String, String>>): Map<Pair<String, String>, List<Int>> =
        (lookupPitch(keys.map { Pair2(it.first, it.second) }) as Map<Pair2<String, String>, List<Int>>)
            .entries.associate { Pair(it.key.first, it.key.second) to it.value }

    /**
     * Walks children from fromIndex toward toIndex, excluding toIndex, stepping by +1 or -1. The
     * first child matching preferredFlags is returned at once; otherwise the last child that
     * matched acceptableFlags is returned. With 0 to 5 and only children 1 and 3 acceptable, child
     * 3 is returned. A zero flag set skips that test, and equal indexes return null.
     */
    fun findViewInRange(fromIndex: Int, toIndex: Int, preferredFlags: Int, acceptableFlags: Int): View? {
        val helper = second as BoundsCheck
        val provider = first as ValueProvider
        val start = provider.parentStart()
        val end = provider.parentEnd()
        val inc = if (toIndex > fromIndex) 1 else -1
        var partiallyContainedView: View? = null
        var i = fromIndex
        while (i != toIndex) {
            val v = when (provider.type) {
                0 -> provider.layout.childAt(i)
                else -> provider.layout.childAt(i)
            }
            val viewStart = provider.childStart(v)
            val viewEnd = provider.childEnd(v)
            // The shared BoundsCheck is refilled for each child, since the previous child left its
            // bounds in it.
            helper.parentStart = start
            helper.parentEnd = end
            helper.childStart = viewStart
            helper.childEnd = viewEnd
            if (preferredFlags != 0) {
                helper.flags = preferredFlags
                if (helper.boundsMatch()) {
                    return v
                }
            }
            if (acceptableFlags != 0) {
                helper.flags = acceptableFlags
                if (helper.boundsMatch()) {
                    partiallyContainedView = v
                }
            }
            i += inc
        }
        return partiallyContainedView
    }

    /**
     * Checks one view against the parent bounds with a fixed flag set, using the same shared
     * BoundsCheck as findViewInRange.
     */
    fun isViewInBounds(view: View): Boolean {
        val helper = second as BoundsCheck
        val provider = first as ValueProvider
        val start = provider.parentStart()
        val end = provider.parentEnd()
        val viewStart = provider.childStart(view)
        val viewEnd = provider.childEnd(view)
        helper.parentStart = start
        helper.parentEnd = end
        helper.childStart = viewStart
        helper.childEnd = viewEnd
        helper.flags = 24579
        return helper.boundsMatch()
    }

    suspend fun lookupTermsWithFallbacks(
        lemma: String,
        reading: String?,
        posTags: Set<String>,
        orthographicVariants: List<Pair2<String, Set<String>?>>,
        deinflectionBases: List<String>,
        fuzzySources: Set<String>?,
    ): LabeledValue {
        // Tries candidate keys against the source's term dictionary and returns the first lookup
        // with glossaries, labelled with the term that matched. Without a dictionary, or when no
        // key matches, it returns the default built from the reading alone, with a null label.
        val source = second as String
        val context = first as Context
        val result = LabeledValue(TermLookupResult(reading), null)
        val exists = YomitanStore.hasTermDictionary(context, source)
        if (!exists) return result

        // Keys are tried in order, each only once; the first one with glossaries wins.
        val keys = buildList {
            // The first key pins the reading. When a reading exists, the second key uses the
            // part-of-speech tags instead, or, with no tags, becomes a relaxed key with no
            // constraints.
            add(TermKey(lemma, if (reading != null) setOf(reading) else null, false))
            if (reading != null) {
                add(TermKey(lemma, if (posTags.isEmpty()) null else posTags, posTags.isEmpty()))
            }
            for (variant in orthographicVariants) add(TermKey(variant.first, variant.second, false))
            for (base in deinflectionBases) add(TermKey(base, null, false))
        }.distinct()

        for (key in keys) {
            // Each key passes its own constraints and relaxed flag; fuzzySources is the same for
            // all keys.
            val lookup = YomitanStore.lookupTerms(key.constraints, key.term, context, source, key.relaxed, fuzzySources)
            if (lookup.glossaries.isNotEmpty()) {
                return LabeledValue(lookup, key.term)
            }
        }
        return result
    }

    /**
     * Returns a handle over this holder when the source has a term dictionary. A failed probe is
     * logged and treated as absent, while cancellation propagates.
     */
    suspend fun probeTermDictionary(): TermDictionaryHandle? {
        val available = try {
            YomitanStore.hasTermDictionary(first as Context, second as String)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w("YomitanEnrich", "Yomitan term-dictionary probe failed for source '${second as String?}'; using base result", e)
            false
        }
        return if (available) TermDictionaryHandle(this, null) else null
    }

    suspend fun enrichWithLookups(
        seed: DictionaryResponse?,
        written: String,
        reading: String?,
        deinflectionBases: List<String>,
        fuzzySources: Set<String>?
    ): DictionaryResponse? {
        // Main enrichment path. Candidate keys come from the seed and the written form, and the
        // lookup runs through lookupTermsWithFallbacks; any failure there returns the seed
        // unchanged. Found glossaries either go onto the seed's first entry or form a new
        // one-entry response, and the result then gets pitch and frequency data.
        var response = seed
        val fallback = try {
            val posTags = TermKeys.posTags(seed, written)
            val orthographicVariants = TermKeys.orthographicVariants(seed, written, reading)
            lookupTermsWithFallbacks(
                lemma = written,
                reading = reading,
                posTags = posTags,
                orthographicVariants = orthographicVariants,
                deinflectionBases = deinflectionBases,
                fuzzySources = fuzzySources
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w("YomitanEnrich", "Yomitan term lookup failed for source '${second as String?}'; using base result", e)
            null
        } ?: return seed

        // matchedTerm is null when no key matched.
        val lookup = fallback.lookup
        val lookupKey = fallback.matchedTerm
        val definitions = lookup.glossaries

        if (response != null) {
            if (definitions.isNotEmpty()) {
                // When the lookup asks to clear definitions, every entry loses them, but only the
                // first entry receives the glossaries; the others keep their own.
                val baseEntries = if (lookup.clearsDefinitions)
                    response.entries.map { it.copy(definitions = emptyList()) }
                else response.entries
                response = response.copy(
                    entries = listOf(
                        baseEntries.first().copy(glossaries = lookup.glossaries)
                    ) + baseEntries.drop(1)
                )
            }
        } else if (definitions.isNotEmpty()) {
            val headword = lookupKey ?: written
            val lookupReading = lookup.reading
            // The lookup's reading becomes an alternate only when it differs from the headword; a
            // reading equal to headword "abc" gives a headword with no separate reading.
            val alternateReading = if (lookupReading != null && lookupReading != headword) lookupReading else null
            response = DictionaryResponse(
                entries = listOf(
                    DictionaryEntry(
                        mainHeadword = headword,
                        alternateForms = null,
                        pitch = emptyList(),
                        frequencies = emptyList(),
                        headwords = listOf(Headword(headword, alternateReading)),
                        definitions = emptyList(),
                        glossaries = lookup.glossaries
                    )
                )
            )
        } else {
            // With no seed and no glossaries there is nothing to show, so the method returns null.
            response = null
        }

        if (response == null) return null

        // A failure in the pitch and frequency step keeps the glossary-enriched response rather
        // than losing it.
        return try {
            enrichWithPitchFrequency(response)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w("YomitanEnrich", "Yomitan pitch/frequency enrichment failed for source '${second as String?}'; using base result", e)
            response
        }
    }
}
