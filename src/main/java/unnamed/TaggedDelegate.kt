/*
 * Routes calls from many unrelated callback interfaces through one object that holds an integer
 * kind and an untyped target. Each method casts target to the type it needs and forwards to it, so
 * a call only works when the target really has that type; otherwise it throws ClassCastException.
 * The methods get, isActive, showHelp, onFailure and onSuccess branch on kind to choose between
 * two target types, while the others assume a single one. Several interface methods simply call a
 * sibling method, such as iterator calling elementIterator and accepts calling fling. Constructors
 * set the kind and target pair, either from a default per kind or from the caller's value.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.hardware.display.DisplayManager
import android.os.BaseBundle
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.Rational
import android.util.Size
import android.util.SparseArray
import android.view.ContextThemeWrapper
import android.view.Display
import android.view.MenuItem
import android.view.Surface
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.camera.core.impl.utils.futures.FutureCallback
import androidx.camera.view.PreviewView
import androidx.core.view.ViewConfigurationCompat
import okhttp3.internal.connection.RealConnection
import androidx.core.widget.NestedScrollView
import androidx.profileinstaller.ProfileInstallReceiver

import com.google.android.material.behavior.SwipeDismissBehavior
import com.lorvirix.CaptureService
import com.lorvirix.LorviRixApplication
import com.lorvirix.R
import com.lorvirix.ui.LlmBackendSettingsActivity
import com.lorvirix.ui.TranslationResultActivity
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_DbNameFactory
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_SchemaVersionFactory
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_StoreConfigFactory
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore_Factory
import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager_Factory
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.datatransport.runtime.time.TimeModule_EventClockFactory
import com.google.android.datatransport.runtime.time.TimeModule_UptimeClockFactory

import java.io.IOException
import java.util.Objects
import java.util.concurrent.Executor
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * Which interfaces an instance can serve depends on the pair of kind and target chosen at
 * construction. The type checks nothing about that pairing; a mismatch shows up only at the first
 * cast inside a call.
 */
public class TaggedDelegate : FloatValueSource, CaptureNode, MenuCallback, ImageReleaser, SurfaceRequestListener, ProfileResultListener, CameraListener, DispatchChannel, ResultConsumer, ViewAction, DialogCallbacks, SuspendableSink, ValueProvider, LookupView, CharIterable, FutureCallback<Any?>, SynchronizationGuard.CriticalSection<Any>, ConnectionFinder, LanguageManagerCallbacks, SentenceCallbacks {
    /**
     * Set once in every constructor and never changed; it selects the branches in the
     * kind-dependent methods.
     */
    @JvmField
    val kind: Int

    /**
     * Mutable and untyped; each method casts it on every call instead of keeping a typed copy.
     */
    @JvmField
    var target: Any? = null

    /**
     * Supplies a default target for the kind: 9 gets an empty LinkedHashSet, 22 a DelegateState
     * wrapping this instance, and 25 leaves target null. Any other kind gets an empty SparseArray.
     * For example, TaggedDelegate(9).elementIterator() yields nothing until the set is filled.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            9 -> target = LinkedHashSet<Any?>()
            22 -> target = DelegateState(this)
            25 -> {}
            else -> target = SparseArray<Any?>()
        }
    }

    /**
     * Stores the pair as given without any check, so a wrong target type fails only when a method
     * casts it.
     */
    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * Always kind 15. On API 30 and above the target is an InsetsHelper of kind 14 whose view is
     * also set explicitly. Below API 30 the target is a nested kind-14 delegate holding the view.
     */
    constructor(t: View?) {
        kind = 15
        if (Build.VERSION.SDK_INT >= 30) {
            val helper = InsetsHelper(14, t)
            helper.view = t
            target = helper
        } else {
            target = TaggedDelegate(14, t)
        }
    }

    /**
     * Kind 21 target is a pool with zero core threads, no practical thread limit and a
     * SynchronousQueue. Each task is therefore handed straight to an idle thread or a new one.
     * Threads idle for 60 seconds end, so the pool can shrink back to zero. ThreadPoolExecutor
     * rejects a null thread factory with NullPointerException.
     */
    constructor(newInstance: NamedThreadFactory?) {
        kind = 21
        val queue = SynchronousQueue<Runnable>()
        val unit = TimeUnit.SECONDS
        target = ThreadPoolExecutor(
            0,
            Int.MAX_VALUE,
            60L,
            unit,
            queue,
            newInstance,
        )
    }

    /**
     * Forwards to the language manager's actions; the target must be a LanguageManagerScreenState.
     */
    override fun reload() {
        (target as LanguageManagerScreenState).actions.reload()
    }

    /**
     * Builds a new object on every call. Kind 10 expects its target to be another delegate whose
     * get() runs the else branch and returns a schema manager. That manager is then combined with
     * the event clock, uptime clock and store config into an SQLiteEventStore. Every other kind
     * reads a Context from a ValueProvider target and builds the schema manager itself.
     */
    override fun get(): Any {
        when (kind) {
            10 -> {
                val clock = TimeModule_EventClockFactory.eventClock()
                val uptimeClock = TimeModule_UptimeClockFactory.uptimeClock()
                // The inner delegate must not be kind 10 as well, or this call would recurse into
                // another event-store build.
                val schema = (this.target as TaggedDelegate).get()
                val config: Any = EventStoreModule_StoreConfigFactory.storeConfig()
                return SQLiteEventStore_Factory.newInstance(clock, uptimeClock, config, schema)
            }
            else -> {
                val context = (this.target as ValueProvider).get() as Context
                return SchemaManager_Factory.newInstance(context, EventStoreModule_DbNameFactory.dbName(), EventStoreModule_SchemaVersionFactory.schemaVersion())
            }
        }
    }

    /**
     * Forwards to the ImageReaderAdapter target, like the other image-reader methods here.
     */
    override fun getSurface(): Surface? {
        return (target as ImageReaderAdapter).getSurface()
    }

    /**
     * The duration value 1 is Toast.LENGTH_LONG, and the target must be an Activity.
     */
    override fun showToast(s: String?) {
        Toast.makeText(target as Activity, s, 1).show()
    }

    /**
     * Kind 24 asks the results controller's host; every other kind asks the sentence fragment
     * whether it has loaded.
     */
    override fun isActive(): Boolean {
        return when (kind) {
            24 -> (target as ResultsController).host.isActive()
            else -> (target as SentenceFragment).isLoaded()
        }
    }

    /** The sentence fragment takes taps and lookups once it is loaded. */
    override fun isReady(): Boolean = isActive()

    /**
     * Gives the same answer as isActive and isReady, so enabling follows the loaded state.
     */
    override fun isEnabled(): Boolean = isActive()

    /**
     * Opens the word sheet without sentence context: the sentence id, sentence, translation,
     * source and word map are all null. The fixed value 2552 and the trailing true are passed
     * unchanged. This differs from showWord, which passes 2176 and fills in those context fields.
     */
    override fun showLookup(word: String, gender: String?, partOfSpeech: String?, bestTranslation: String, examSection: String?) {
        val sheet = WordDetailBottomSheet.newInstance(
            2552,
            null,
            null,
            word,
            gender,
            partOfSpeech,
            null,
            null,
            null,
            bestTranslation,
            examSection,
            null,
            true,
        )
        // Uses the same tag as showWord, so both kinds of sheet go through the fragment's sheet
        // manager under one name.
        sheet.show((target as SentenceFragment).getSheetManager(), "WordDetailBottomSheet")
    }

    /**
     * Checks availability first. When the bridge is unavailable, the user is prompted to set it up
     * and no review sheet is shown. Otherwise the card's fields are copied into a review sheet
     * along with the fixed value 4096.
     */
    override fun reviewInAnki(g: WordCard) {
        val thisRef = target as SentenceFragment
        if (!AnkiBridge(thisRef.requireHostContext()).isAvailable()) {
            WordActions.promptSetup(thisRef.requireHostActivity(), null, FragmentTask(thisRef, 0))
            return
        }
        SharedFactory.newAnkiReviewSheet(
            g.headword,
            g.reading,
            g.partOfSpeech,
            g.level,
            g.jlptLevels,
            g.bestTranslation,
            g.topTranslations,
            g.surface,
            g.lemma,
            g.sentenceEn,
            g.sentenceEs,
            g.sourceLabel,
            null,
            g.surfaceForm,
            g.canonicalForm,
            4096,
        ).show(thisRef.getSheetManager(), "WordAnkiReviewSheet")
    }

    /**
     * The target must be an Iterable, such as the LinkedHashSet that kind 9 creates.
     */
    override fun elementIterator(): Iterator<*> {
        return (target as Iterable<*>).iterator()
    }

    /**
     * Returns null when the fragment arguments mark the sentence as the user's own, or when the
     * host is not a TranslationResultActivity. Missing arguments count as not-own. Otherwise a
     * state is built from the intent's sentence text and the activity's reading text and word map.
     * An optional drag lookup is added, and the activity's resolver produces the final result.
     */
    override fun currentSentence(): SentenceState? {
        val b: BaseFragment = target as SentenceFragment
        val arguments: BaseBundle? = b.args
        val host = b.getHostActivity()
        // Used as the explanation when the intent carries no extras bundle.
        val noExplanation: ExtraInfo? = null
        if (arguments == null || !arguments.getBoolean("own_sentence", false)) {
            val activity: TranslationResultActivity? = if (host is TranslationResultActivity) host else null
            if (activity != null) {
                val session = activity.sentenceResolver()
                val intent: Intent = activity.getIntent()
                val furi = activity.readingText
                val match = activity.wordMap
                var v = SentenceState(intent.getStringExtra("extra_sentence_text"), furi, match)
                val lookupForm = intent.getStringExtra("extra_drag_lookup_form")
                // Only the presence of the lookup form enables the drag lookup; the surface and
                // reading extras may still be null.
                if (lookupForm != null) {
                    val lookup = DragLookups.create(
                        intent.getStringExtra("extra_drag_surface"),
                        lookupForm,
                        intent.getStringExtra("extra_drag_lookup_reading"),
                    )
                    val extras: Bundle? = intent.getExtras()
                    v = SentenceStates.withDragLookup(
                        v,
                        lookup,
                        if (extras != null) Bundles.readExplanation(extras, "extra_drag_explanation") else noExplanation,
                    )
                }
                return session.resolve(v)
            }
        }
        return null
    }

    /**
     * A null from the adapter passes through wrapFrame as null.
     */
    override fun acquireLatest(): ImageFrame? {
        return wrapFrame((target as ImageReaderAdapter).acquireLatest())
    }

    /**
     * Forwards the value to the target's accept, unchanged.
     */
    override fun deliver(value: Any?) {
        (target as ValueConsumer).accept(value)
    }

    /**
     * Only the deck id and the card data reach WordActions, together with a new
     * CompletionAction(0).
     */
    override fun addToDeck(capture: DeckTarget, okInstant: CardData, failureTime: WordCard?) {
        WordActions.addToDeck(target as SentenceFragment, capture.deckId, okInstant, CompletionAction(0))
    }

    /**
     * An empty variant is passed as null, while any other variant is passed as is; for example, ""
     * becomes null and "hd" stays "hd".
     */
    override fun onDownloadRequested(sessionState: LanguagePack, sentenceId: ExtraInfo?) {
        val actions = (target as LanguageManagerScreenState).actions
        val key = sessionState.key
        val variant = sessionState.variant
        actions.startDownload(
            key,
            if (variant.length == 0) null else variant,
            sessionState.label,
            sessionState.sizeBytes,
            sessionState.checksum,
            sentenceId,
        )
    }

    /**
     * Every sentence field comes from the fragment's sentence context and is null when that
     * context is null. The own-sentence flag is false when the fragment has no arguments.
     */
    override fun showWord(headword: String, reading: String?, partOfSpeech: String?, bestTranslation: String, examSection: String?) {
        val thisRef = target as SentenceFragment
        val ry = thisRef.sentenceContext
        val arguments: BaseBundle? = thisRef.args
        val sentence = ry?.sentence
        val translation = ry?.translation
        val source = ry?.source
        val wordMap = ry?.wordMap
        val wordSheet = WordDetailBottomSheet.newInstance(
            2176,
            null,
            ry?.sentenceId,
            headword,
            reading,
            partOfSpeech,
            sentence,
            translation,
            source,
            bestTranslation,
            examSection,
            wordMap,
            arguments != null && arguments.getBoolean("own_sentence", false),
        )
        wordSheet.show(thisRef.getSheetManager(), "WordDetailBottomSheet")
    }

    /**
     * Only logs the compressed-profile diagnostic; no state changes.
     */
    override fun onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun openSetup() {
        WordActions.openSetup((target as SentenceFragment).requireHostActivity())
    }

    /**
     * Maps codes 1 to 11 to their names and gives any other code an empty name. Codes 6, 7 and 8
     * are logged at error level with the error cast to Throwable, so for those codes the error
     * must be a Throwable or null; every other code logs at debug level. For example, code 7 with
     * an IOException logs "RESULT_IO_EXCEPTION" with its stack trace. The code is then stored on
     * the receiver.
     */
    override fun onResult(diagnosticCode: Int, error: Any?) {
        val diagnosticName: String = when (diagnosticCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            RESULT_BASELINE_PROFILE_NOT_FOUND -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            RESULT_IO_EXCEPTION -> "RESULT_IO_EXCEPTION"
            RESULT_PARSE_EXCEPTION -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // This runs after the name lookup, so an unknown code still logs, at debug level, with an
        // empty message.
        when (diagnosticCode) {
            RESULT_BASELINE_PROFILE_NOT_FOUND,
            RESULT_IO_EXCEPTION,
            RESULT_PARSE_EXCEPTION,
            -> {
                Log.e("ProfileInstaller", diagnosticName, error as Throwable?)
            }

            else -> {
                Log.d("ProfileInstaller", diagnosticName)
            }
        }
        (target as ProfileInstallReceiver).resultCode = diagnosticCode
    }

    /**
     * Returns false without touching the view when the behavior refuses to dismiss it. Layout
     * direction 1 is View.LAYOUT_DIRECTION_RTL.
     */
    override fun perform(child: View): Boolean {
        val b = target as SwipeDismissBehavior<*>
        val canDismiss = b.canSwipeDismissView(child)
        var rtl = 0
        if (canDismiss) {
            if (child.getLayoutDirection() == 1) {
                rtl = 1
            }
            val direction = b.swipeDirection
            // Slide the view out of the screen edge the swipe direction points to
            val distance = if (direction == 0 && rtl != 0 || direction == 1 && rtl == 0) -child.getWidth() else child.getWidth()
            val animators = ViewRegistry.animatorMap
            // For example, a 300-pixel-wide left-to-right view with swipeDirection 0 moves by
            // +300. The same view with swipeDirection 1 moves by -300, and a right-to-left view
            // with direction 0 also moves by -300. Any other direction gives +300.
            child.offsetLeftAndRight(distance)
            child.setAlpha(0.0f)
            // The view is already offset and fully transparent when the listener is told, and a
            // null listener is skipped.
            b.listener?.onDismiss(child)
            return true
        }
        return false
    }

    /**
     * The dialog is built on a themed wrapper of the Activity target with "Cancel" as its negative
     * label. It is returned at once, while the ActionDispatcher(2, dialog) posted to the main
     * thread runs later.
     */
    override fun showDialog(knownSurfaceForm: String?, onConfirm: ActionDispatcher?): CancelableDialog {
        val wrapper: ContextThemeWrapper = ThemeAttrs.themedContext(target as Activity)
        val dialog = CancelableDialog(wrapper, knownSurfaceForm, "", "Cancel", onConfirm)
        val instanceRef = LorviRixApplication.instance
        MainThread.post(ActionDispatcher(2, dialog))
        return dialog
    }

    /**
     * Returns null when the fragment has no host activity. The popup dialog's window manager is
     * preferred and the activity's is the fallback. requireNonNull throws if the chosen manager is
     * null.
     */
    override fun createWindowHelper(): WindowHelper? {
        val b = this.target as SentenceFragment
        val a: Activity? = b.getHostActivity()
        if (a == null) {
            return null
        }

        val dialog = b.popupDialog
        val window = dialog?.getWindow()
        val wm: WindowBoundsSource
        if (window != null) {
            wm = WindowBoundsSource(Objects.requireNonNull(window.getWindowManager()))
        } else {
            wm = WindowBoundsSource(Objects.requireNonNull(a.getWindowManager()))
        }
        val i = ActivityMetrics(a)
        val f = FragmentTask(b, 1)

        return WindowHelper(wm, 0, null, i, f)
    }

    private fun ignoreFailure(e: Throwable) {}

    override fun onMenuStateChanged(action: androidx.appcompat.view.menu.MenuBuilder?) {}

    /**
     * Kind 17 ignores failures. For any other kind, the session handle releases its held surfaces
     * under its own lock and clears the list, so a repeated failure finds nothing to release. It
     * then completes the close signal, tells the registry, and removes itself from the registry's
     * session set under the registry lock.
     */
    override fun onFailure(throwable: Throwable) {
        when (kind) {
            17 -> {}
            else -> {
                val b = target as CaptureSessionHandle
                synchronized(b.lock) {
                    val surfaces = b.heldSurfaces
                    if (surfaces != null) {
                        for (surface in surfaces) {
                            surface.release()
                        }

                        b.heldSurfaces = null
                    }
                }
                b.closeSignal.complete()
                val registry = b.registry
                registry.onSessionClosed(b)
                synchronized(registry.lock) {
                    (registry.sessions as LinkedHashSet<Any?>).remove(b)
                }
            }
        }
    }

    override fun maxImages(): Int {
        return (target as ImageReaderAdapter).maxImages()
    }

    /**
     * When called off the main thread, this re-posts itself to the view context's main executor
     * and returns. As a result, the surface provider is always reached on the main thread.
     */
    override fun onSurfaceRequested(provider: PreviewSurfaceRequest) {
        if (!MainThreadCheck.isMainThread()) {
            (target as PreviewView).getContext().getMainExecutor().execute { onSurfaceRequested(provider) }
            return
        }
        Logs.debug("PreviewView", "Surface requested by Preview.")
        // CameraX is not served: the stand-in PreviewView's own surface provider takes the request.
        (target as PreviewView).getSurfaceProvider().onSurfaceRequested(provider)
    }

    override fun height(): Int {
        return (target as ImageReaderAdapter).height()
    }

    /**
     * Returns false when the popup host has no listener. A menu id missing from the provider map
     * sets the provider to null. The new config must be assigned before the key hint reads
     * b.config. The row updates run last, after the toolbar, hint, key link and provider label
     * reflect the new provider.
     */
    override fun onMenuItemSelected(menu: androidx.appcompat.view.menu.MenuBuilder?, item: MenuItem?): Boolean {
        val listener = (target as PopupHost).listener as ActivityListener?
        if (listener != null) {
            val b = listener.owner as LlmBackendSettingsActivity
            val menuGroup = LlmBackendSettingsActivity.MENU_GROUP
            val itemId = item!!.getItemId()
            val u = LlmProvider.byMenuId.get(itemId) as LlmProvider?
            b.provider = u
            val s = b.instanceId
            val w = b.type
            val nn = ProviderConfigs.resolve(b, s, w, u)
            b.config = nn
            val toolbar: Toolbar = b.toolbar
            toolbar.setTitle(nn.title)
            val view: TextView = b.etApiKey
            view.setHint(b.config.keyHint)
            val view1: View = b.findViewById(R.id.rowGetKeyLink)
            b.bindKeyLink(view1)
            (b.findViewById<View>(R.id.rowProvider).findViewById<View>(R.id.tvRowValue) as TextView)
                .setText(ProviderLabels.label(b, b.provider))
            b.updateModelRow()
            b.updateKeyRow()
            b.updateSaveState()
            return true
        }
        return false
    }

    /**
     * The OK button has no listener, so it only dismisses the dialog.
     */
    override fun showDownloadError(message: String) {
        val dialog = AlertDialog.Builder(target as Activity)
        dialog.setTitle(R.string.lang_download_error_title)
        dialog.setMessage(message)
        dialog.setPositiveButton(android.R.string.ok, null)
        dialog.show()
    }

    override fun messages(): UiMessages {
        return (target as LanguageManagerScreenState).actions.messages()
    }

    /**
     * The session must be an EntryHolder. The key is the form, a fixed separator character, then
     * the reading, with a null reading written as empty. As a result, a null reading and an empty
     * reading give equal keys.
     */
    override fun keyOf(session: Any?): Any {
        val entry = (session as EntryHolder).entry
        val form = entry.form
        val reading = entry.reading
        return Strings.concat(form, "\u0001", reading ?: "")
    }

    /**
     * Kind 17 runs its pending task only on success; its onFailure branch does nothing.
     */
    override fun onSuccess(value: Any?) {
        when (kind) {
            17 -> (target as PendingTask).run()
            else -> {}
        }
    }

    override fun clearListener() {
        (target as ImageReaderAdapter).clearListener()
    }

    /**
     * The caller's listener is wrapped in a ListenerBridge built with this delegate before the
     * adapter receives it.
     */
    override fun setListener(listener: FrameListener?, executor: Executor?) {
        (target as ImageReaderAdapter).setListener(ListenerBridge(3, this, listener), executor)
    }

    override fun close() {
        (target as ImageReaderAdapter).close()
    }

    /**
     * Kind 24 hands the request to the language manager's actions. Every other kind builds a help
     * dialog on the fragment's host activity, which must be present.
     */
    override fun showHelp() {
        when (kind) {
            24 -> {
                (target as LanguageManagerScreenState).actions.showHelp()
                return
            }
            else -> {
                val host = (target as SentenceFragment).requireHostActivity()
                val builder = DialogBuilder(host)
                DialogSetup.configure(builder, host, ActivityTask(host, 2))
                builder.show()
                return
            }
        }
    }

    override fun width(): Int {
        return (target as ImageReaderAdapter).width()
    }

    override fun imageFormat(): Int {
        return (target as ImageReaderAdapter).imageFormat()
    }

    /**
     * The application context is passed rather than the activity, and the fixed actions
     * OptionAction(9) and OptionAction(10) sit between the two caller handlers.
     */
    override fun showOptions(bookmarkIcon: OptionHandler?, hiddenIcon: OptionHandler?) {
        val c: BaseFragment = target as SentenceFragment
        val applicationContext: Context = c.requireHostContext().getApplicationContext()
        OptionMenus.show(
            c,
            applicationContext,
            bookmarkIcon,
            OptionAction(9),
            OptionAction(10),
            hiddenIcon,
        )
    }

    override fun showDialog(builder: DialogBuilder) {
        builder.show()
    }

    /**
     * A zero velocity returns false and leaves any running fling alone. Otherwise the current
     * fling is stopped first and the velocity is truncated to an int. For example, 1234.9 becomes
     * 1234, and 0.5 becomes 0 while still returning true.
     */
    override fun fling(velocityY: Float): Boolean {
        return if (velocityY == 0.0f) {
            false
        } else {
            stopFling()
            (this.target as NestedScrollView).fling(velocityY.toInt())
            true
        }
    }

    /**
     * Stops a running fling by calling fling with zero velocity.
     */
    override fun stopFling() {
        (target as NestedScrollView).fling(0)
    }

    override fun acquireNext(): ImageFrame? {
        return wrapFrame((target as ImageReaderAdapter).acquireNext())
    }

    /**
     * Negates the platform's scaled vertical scroll factor, read from the view's own context.
     */
    override fun scaledScrollFactor(): Float {
        val view = target as NestedScrollView
        return -ViewConfigurationCompat.getScaledVerticalScrollFactor(android.view.ViewConfiguration.get(view.getContext()), view.getContext())
    }

    override fun planner(): ConnectionPlanner {
        return this.target as ConnectionPlanner
    }

    /**
     * Loops until the planner is canceled. A plan that is not yet ready connects TCP, and moves on
     * to TLS only when TCP produced neither a next plan nor an error. Any error is thrown, and a
     * next plan is pushed to the front of the deferred deque before retrying. A ready or completed
     * plan returns through handleSuccess.
     */
    override fun findConnection(): RealConnection? {
        var a: IOException? = null
        while (!(target as ConnectionPlanner).isCanceled()) {
            try {
                val uw = (target as ConnectionPlanner).plan()
                if (!uw.isReady) {
                    var v0 = uw.connectTcp()
                    // A TCP result without a follow-up plan or failure moves on to the TLS step
                    if (v0.nextPlan == null && v0.throwable == null) {
                        v0 = uw.connectTlsEtc()
                    }
                    val next = v0.nextPlan
                    val a1 = v0.throwable
                    if (a1 != null) {
                        throw a1
                    }
                    if (next != null) {
                        (target as ConnectionPlanner).deferredPlans.addFirst(next)
                        continue
                    }
                }

                return uw.handleSuccess()
            } catch (e: IOException) {
                if (a == null) {
                    a = e
                } else {
                    Throwables.addSuppressed(a, e)
                }
                if (!(target as ConnectionPlanner).hasNext(null)) {
                    throw a
                }
            }
        }
        // Reached only after cancellation; the cancellation is reported through Failures.ioFailure
        // before null is returned.
        Failures.ioFailure("Canceled")
        return null
    }

    override fun currentState(): UiState {
        return (target as LanguageManagerScreenState).actions.currentState()
    }

    /**
     * The target must be a suspend block over a FlowCollector. Wrapping it in flow() makes it
     * cold, so each collect runs the block again with the given collector.
     */
    override suspend fun collect(entryIndex: FlowCollector<Any?>) {
        flow(target as suspend FlowCollector<Any?>.() -> Unit).collect(entryIndex)
    }

    /**
     * Runs as the body of the synchronization guard's critical section and returns the result of
     * the event store's cleanUp.
     */
    override fun execute(): Any {
        return (target as SQLiteEventStore).cleanUp()
    }

    /**
     * "display" is the display service name. DisplayManager returns null for an id with no
     * matching display.
     */
    fun getDisplay(displayId: Int): Display? {
        val systemService: Any = (target as ContextHolder).context.getSystemService("display")
        return (systemService as DisplayManager).getDisplay(displayId)
    }

    /**
     * Does nothing while a CaptureService instance exists. If the platform refuses the start with
     * IllegalStateException, the error is logged and swallowed, so no capture starts and the
     * caller is not told.
     */
    fun startPlainCapture() {
        val service = CaptureService.instance
        if (CaptureService.instance == null) {
            val context = (target as ContextHolder).context
            try {
                context.startService(Intent(context, CaptureService::class.java).setAction("com.lorvirix.action.PLAIN_START"))
            } catch (e: IllegalStateException) {
                Log.w("CaptureLifecycle", "plain service start refused (window control)", e)
            }
        }
    }

    /**
     * A null target makes this a no-op. Otherwise the input method manager hides the soft keyboard
     * by the view's window token, with flags set to 0.
     */
    fun hideKeyboard() {
        val view = target as View?
        if (view != null) {
            (view.getContext().getSystemService("input_method") as InputMethodManager)
                .hideSoftInputFromWindow(view.getWindowToken(), 0)
        }
    }

    // Walks the trie from start and collects the lengths of all words that end along the way
    fun prefixLengths(start: Int, text: String): ArrayList<Int> {
        // For example, with a trie holding "a" and "ab", the text "abc" and start 0 gives [1, 2],
        // stopping when 'c' has no child. The root's own terminal flag is never checked. When
        // start is at or past the end, the result is empty. A null root throws on the first step.
        val list = ArrayList<Int>(4)
        var node = target as TrieNode?
        val length = text.length
        var index = start
        while (index < length) {
            val children = node!!.children
            if (children == null) {
                break
            }
            node = children.get(text[index]) as TrieNode?
            if (node == null) {
                break
            }
            index++
            if (node.terminal) {
                list.add(index - start)
            }
        }
        return list
    }

    /**
     * A rejection is shown as a long toast on the Activity target.
     */
    override fun onRejected(str: String?) {
        showToast(str)
    }

    /**
     * An accepted message is shown in the download error dialog; a null message throws at the
     * non-null assertion.
     */
    override fun onAccepted(str: String?) {
        showDownloadError(str!!)
    }

    /**
     * Maps the float-acceptor interface onto fling, so zero is refused and any other value starts
     * a fling.
     */
    override fun accepts(f: Float): Boolean {
        return fling(f)
    }

    /**
     * Reports the negated vertical scroll factor as this source's value.
     */
    override fun getValue(): Float {
        return scaledScrollFactor()
    }

    override fun reset() {
        stopFling()
    }

    /**
     * Shares the target's Iterable with elementIterator.
     */
    override fun iterator(): Iterator<*> {
        return elementIterator()
    }

    /**
     * Uses the same form-and-reading key as keyOf.
     */
    override fun toKey(element: Any?): Any {
        return keyOf(element)
    }

    /** Kind 24 hands the words section's requests on to the results screen's overlay host. */
    override fun attach(entry: CandidateEntry, replyTo: Explanation2?) {
        (target as ResultsController).host.showText(entry.matchedText, entry.reading, entry.word, entry.lookupForm, entry.lookupReading, replyTo)
    }

    /**
     * Kind 24 forwards the release to the results controller's host.
     */
    override fun release() {
        (target as ResultsController).host.release()
    }

    /**
     * Returns the host's lifecycle owner as the coroutine scope.
     */
    override fun getState(): kotlinx.coroutines.CoroutineScope {
        return (target as ResultsController).host.getLifecycleOwner()
    }

    override fun getScope(): ContextProvider3 {
        return (target as ResultsController).host.getOverlayScope()
    }

    /**
     * Only logs the error; it is not rethrown or passed on.
     */
    override fun onError(e: Throwable) {
        val tag = "ObserverToConsumerAdapter"
        Logs.error(tag, "Unexpected error in Observable", e)
    }

    companion object {
        /**
         * These three codes are shared by the name table and the error-level check in onResult, so
         * changing a value changes both.
         */
        private const val RESULT_BASELINE_PROFILE_NOT_FOUND: Int = 6

        private const val RESULT_IO_EXCEPTION: Int = 7

        private const val RESULT_PARSE_EXCEPTION: Int = 8

        @JvmStatic
        fun wrapFrame(p: ImageFrame?): SizedImageFrame? {
            if (null == p) {
                return null
            } else {
                val tags = FrameTags.EMPTY
                return SizedImageFrame(p, Size(p.frameWidth(), p.frameHeight()), FixedFrameInfo(FrameMetadata(null, tags, p.frameInfo().timestamp())))
            }
        }
    }
}
