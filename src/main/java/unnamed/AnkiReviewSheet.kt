/*
 * Builds the content of an expandable bottom sheet for reviewing a new Anki card and sending it.
 * createView inflates the layout and hides the back-review row. It restores the screenshot session
 * from screenshotPath, merges the three field maps into entries for an embedded TimerController,
 * wires the deck picker and send button, and starts background jobs. sendCard waits for the send
 * job and the screenshot, then builds a lookup request from the controller and reports the result
 * through the host. onDestroyView detaches the focus listener, persists controller state, cancels
 * the shared scope and clears every view reference, so createView must run first.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.lorvirix.R
import com.lorvirix.model.PendingTranslation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * fieldsByKey sets both the number and the order of field entries; fieldValues and fieldConfigs
 * are only looked up by its keys, so extra keys in them are ignored.
 */
internal class AnkiReviewSheet(
    private val frontText: String,
    private val backText: String,
    private val fieldsByKey: Map<String, Triple<String, String, Int>>,
    private val fieldValues: Map<String, String>,
    private val fieldConfigs: Map<String, WordEnrichment>,
    private val screenshotPath: String?,
    private val sourceInfo: Language,
    private val pendingTranslation: PendingTranslation?,
    private val noteId: Long?,
    private val deckName: String,
) : SheetContent {

    // ── Cleanable lifecycle ───────────────────────────────────────────────────

    @JvmField var scope: CoroutineScope? = null
    /**
     * Saved in createView so onDestroyView can reach a Context to destroy the screenshot session.
     */
    private var host: ViewHostDelegate? = null
    /**
     * Set only when the card is new; sendCard joins it before reading fields, so a send sees that
     * job's result.
     */
    @JvmField var sendHandler: Job? = null

    // Fragment-managed UI
    @JvmField var contentController: TimerController? = null
    /**
     * Restored from screenshotPath in createView; null when no session exists, and sendCard then
     * waits for nothing and sends no screenshot.
     */
    private var screenshotSession: ScreenshotCropSession? = null

    // ── Extracted views ───────────────────────────────────────────────────────
    private var sheetView: View? = null
    /**
     * sendCard turns its loading state off on each early return, so the button does not stay busy.
     */
    @JvmField var sendButtonState: ProgressOverlay? = null
    private var subtitleView: TextView? = null
    /**
     * Kept so onDestroyView can remove the same listener instance from the tree it was added to.
     */
    private var focusListener: FocusListener? = null

    // ── SheetContent ──────────────────────────────────────────────────────────

    override fun isExpandable(): Boolean = true

    override fun getTitle(themed: ContextThemeWrapper): String =
        themed.getString(R.string.anki_sheet_title_new_card)

    override fun getClickables(): List<View> =
        LayoutUtils.collectClickables(sheetView)

    override fun createView(
        context: Context,
        container: FrameLayout,
        host: ViewHostDelegate,
    ): View {
        this.host = host
        // SupervisorJob keeps one failing child job from cancelling the others; onDestroyView
        // cancels the whole scope.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        this.scope = scope
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.bottom_sheet_anki_review, container, false)

        // Hide the back-review row and the view that follows it
        val backRow = view.findViewById<View>(R.id.btnBackReview).parent as View
        val backRowParent = backRow.parent as ViewGroup
        backRowParent.getChildAt(backRowParent.indexOfChild(backRow) + 1)?.visibility = View.GONE
        backRow.visibility = View.GONE

        LayoutUtils.tintActionIcon(context, view.findViewById<View>(R.id.btnSendToAnki))
        this.sheetView = view

        // ── Restore screenshot state from bundle ──
        val screenshotBundle = Bundle().apply {
            // With no path the bundle stays empty.
            screenshotPath?.let { putString("screenshot_path", it) }
        }
        screenshotSession = CaptureLifecycleHelper.restoreScreenshotState(context, screenshotBundle)

        // A key missing from fieldValues gives an empty value; one missing from fieldConfigs gives
        // empty pitch, frequency and sense lists and isCommon false.
        val initialEntries = fieldsByKey.map { (key, triple) ->
            WordEntry3(
                key,
                triple.first,
                triple.second,
                triple.third,
                fieldValues[key] ?: "",
                fieldConfigs[key]?.pitch ?: emptyList<Any>(),
                fieldConfigs[key]?.frequencies ?: emptyList<Any>(),
                fieldConfigs[key]?.isCommon ?: false,
                fieldConfigs[key]?.senses ?: emptyList<Any>(),
            )
        }

        // ── Wire deck picker + fragment content ──
        val deckHost = view.findViewById<LinearLayout>(R.id.sentenceAnkiDeckHost)
        subtitleView = view.findViewById(R.id.tvAnkiSendSubtitle)
        AnkiSetup.setupDeckPicker(
            context = context,
            scope = scope,
            deckHost = deckHost,
            notifyListSize = HostAction(host, 0),
            showView = HostAction(host, 1),
            onAnySelectorOpened = SheetAction(5, this, context),
            onDeckSelected = StatelessAction(4),
        )
        // Must follow the subtitleView assignment, since updateDeckSubtitle returns early while it
        // is null.
        updateDeckSubtitle(context)
        // True only with no field entries and a non-blank front; an empty fieldsByKey with front
        // "cat" gives true, and one entry gives false.
        val isNewCard = initialEntries.isEmpty() && !frontText.isBlank()
        val args = AnkiContentTimerController.newInstance(
            frontText, backText, initialEntries, null, sourceInfo, isNewCard, noteId, deckName,
        )

        val fragmentHost = view.findViewById<ViewGroup>(R.id.sentenceAnkiFragmentHost)
        val contentView = inflater.inflate(
            R.layout.fragment_sentence_anki_content, fragmentHost, false,
        ) as LinearLayout
        val controller = TimerController(
            context,
            scope,
            args,
            SheetCallbacks(this, host),
            initialEntries,
            screenshotSession,
        )
        contentController = controller
        fragmentHost.addView(contentView)
        // The content view is attached to the host before the controller sets it up.
        controller.onViewCreated(contentView, null)

        // Fragment listener
        controller.listener = DispatchLambda(3, this, context)

        // ── Action button ──
        val btnContainer = view.findViewById<FrameLayout>(R.id.btnSendToAnki)
        sendButtonState = ProgressOverlay(btnContainer)
        val sendAction = SendClickListener(context, this, scope, host)
        btnContainer.setOnClickListener(sendAction)

        // Background work while the back text is still blank
        if (backText.isBlank() && !frontText.isBlank()) {
            // Runs only when the back is blank and the front is not; this job is not stored, so
            // sendCard does not wait for it, and only scope cancellation stops it.
            this.scope?.launch(block = MultiCaseSuspendLambda(pendingTranslation, frontText, this, null, 4) as suspend CoroutineScope.() -> Unit)
        }

        // Awaited by sendCard before sending
        if (isNewCard) {
            this.scope?.let {
                // Stored so sendCard can join it.
                sendHandler = it.launch(block = MultiCaseSuspendLambda(context, frontText, this, null, 5) as suspend CoroutineScope.() -> Unit)
            }
        }

        val sheetView = view
        focusListener = FocusListener(sheetView, host)
        sheetView.viewTreeObserver.addOnGlobalFocusChangeListener(focusListener!!)

        return view
    }

    override fun clearFocusIfNeeded(): Boolean {
        // Only a focused EditText counts; any other focus, or none, returns false.
        val focused = sheetView?.findFocus() as? EditText ?: return false
        focused.clearFocus()
        return true
    }

    override fun onDestroyView() {
        focusListener?.let { listener ->
            try {
                // ViewTreeObserver throws when the observer is no longer alive; that error is
                // swallowed so teardown continues.
                listener.sheetView.viewTreeObserver.removeOnGlobalFocusChangeListener(listener)
            } catch (_: Throwable) {}
        }
        focusListener = null

        val context = host?.context
        if (context != null) {
            // Destroyed only while the host still supplies a context; the reference is cleared
            // either way.
            screenshotSession?.destroy(context, true)
        }
        screenshotSession = null

        contentController?.cleanup(persistState = true)
        contentController = null
        sendButtonState = null
        subtitleView = null
        // Cancelling here also stops the translation job and sendHandler.
        scope?.cancel()
        scope = null
        sheetView = null
        host = null
    }

    override fun getScrollView(): ViewGroup? =
        sheetView?.let { LayoutUtils.findViewByClass(it, NestedScrollView::class.java) as NestedScrollView? }

    // ── Send ──────────────────────────────────────────────────────────────────

    suspend fun sendCard(context: Context, sheetHost: ViewHostDelegate, timestamp: Long) {
        val fragment = contentController
        // With no controller there is nothing to send, so only the button state is reset.
        if (fragment == null) { sendButtonState?.setLoading(false); return }

        if (!fragment.isActive) {
            sendButtonState?.setLoading(false)
            return
        }

        // Ordered before the request is built so its fields and crop reflect any finished
        // background work.
        sendHandler?.join()
        screenshotSession?.awaitCompletion()

        val lookupRequest = TextLookupUtils.fromRequestState(
            fragment.sentence(),
            fragment.word(),
            "",
            fragment.etTranslation?.text?.toString().orEmpty(),
            // The sheet's screenshot cut to its crop, unless it was removed (the session then has no crop state).
            screenshotSession?.let { withContext(Dispatchers.IO) { ScreenshotStore.croppedScreenshot(it) } },
        )

        val pickerCallback = ContextActionCoroutine(context, sheetHost, null, 0)
        val selectionCallback = ContextActionCoroutine(context, sheetHost, null, 1)
        val result = TextLookupUtils.performLookup(
            context, lookupRequest, timestamp,
            callback = pickerCallback,
            selectionCallback = selectionCallback,
        )

        // Pass the returned model info to the host
        if (result is DetailState) {
            val setup = result.detail
            // Only a DetailState result passes its model id, name and field names to the host.
            sheetHost.setCallback(ModelSelection(setup.modelId, setup.modelName, setup.fieldNames, ResultData.SENTENCE, LambdaDispatcher(4, sheetHost)))
        }

        // A message resource exists only for a SuccessResult; any other result passes null.
        val addedTextRes = (result as? SuccessResult)?.let {
            ErrorMapper.getAddedMessageRes(it)
        }
        AnkiSetup.showResult(
            context,
            result,
            HostAction(sheetHost, 2),
            TaskRunnable5(addedTextRes, sheetHost, context, 2),
            OwnerCallback(this, 0),
        )
    }


    /**
     * Reads the selected deck on each call, so calling it after a deck change refreshes the label.
     */
    fun updateDeckSubtitle(context: Context) {
        val tv = subtitleView ?: return
        // A blank deck name is replaced by the empty-row string before it is formatted into the
        // label.
        val name = AnkiDeckApi(context).selectedDeckName().ifBlank {
            context.getString(R.string.anki_deck_row_empty)
        }
        tv.text = context.getString(R.string.anki_deck_label_format, name)
    }
}
