package unnamed;

import app.lookup.OverlayPanel;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.lorvirix.model.DictionaryEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.locks.ReentrantLock;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Lens lookup controller of one display: follows the pointer over the blocks of a frozen frame,
 * moves the magnifier (lens) there and shows the lookup results in it. The name is R8's; the
 * selection overlay of SelectionTouchHandler drives the same controller.
 */
public final class StringStateMachine {
    // Read by merged code only to start this class; the values are not used.
    public static final Set DEFAULT_SET = Collections.emptySet();
    public static final Set states = DEFAULT_SET;
    public static final Set tags = DEFAULT_SET;
    public static final Object Companion = new Object();

    public final Context context;
    public final int displayId;
    public final OverlayWindowHelper host;
    public final MagnifierController magnifier;
    public final OverlayHost3 overlayHost;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final CoroutineScope scope = ScopeFactory.create(ContextUtils.plus(DispatcherHolder.supervisor(), Dispatchers.getMain().getImmediate()));
    // True while a lookup runs; the job that set it clears it.
    public final MutableStateFlow stateFlow = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    // Taken once per shown result; reset lets the next result take it again.
    public final ReentrantLock gate = new ReentrantLock();
    public final SharedPreferences preferences;
    public final Runnable hideRunnable;

    public Job job;
    public Job lookupJob;
    public Job loadJob;
    public Job pendingJob;
    public LookupResolution current;
    public LookupResolution resolution;
    public List entries = EmptyList2.INSTANCE;
    public List popups = EmptyList2.INSTANCE;
    public boolean active;
    public boolean lookupStarted;
    public DisplayGeometry2 lastSize;
    public WordEntry2 query;
    public String sourceText;
    public String translatedText;
    public Category2 sourceLanguage;
    public String phraseText;
    public String phraseReading;
    public ContextProvider3 feedbackContext;

    // The entry the lens shows, as handed to a card or detail action.
    public String lensMode;
    public String lensSelection;
    public String lensText;
    public DictionaryEntry lensQuery;
    public String lensViewport;
    public String lensTarget;
    public Long lensUnits;
    public List lensResult;
    public String lensOrigin;
    public String lensPosition;

    // Selection on a frozen frame
    public OverlayPanel panel;
    public OverlayConfig config;
    public boolean frozen;
    public boolean dragging;
    public boolean resultShown;
    public Object pendingResult;
    public Object lastResult;
    public List blocks = EmptyList2.INSTANCE;
    public TextBlock selectedBlock;
    public Rect selectionBounds;
    public String screenshotPath;
    // The tap spans of each block (the load job's), the span the lens shows and the last pointer.
    public Map blockSpans = Collections.emptyMap();
    public TapSpan lensSpan;
    public float pointerX;
    public float pointerY;

    public StringStateMachine(Context appCtx, int displayId, OverlayWindowHelper windowHelper, MagnifierController magnifier, OverlayHost3 overlayHost) {
        appCtx.getClass();
        windowHelper.getClass();
        magnifier.getClass();
        this.context = appCtx;
        this.displayId = displayId;
        this.host = windowHelper;
        this.magnifier = magnifier;
        this.overlayHost = overlayHost;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(appCtx);
        this.hideRunnable = this::hideResults;
        this.panel = new OverlayPanel(appCtx);
    }

    /**
     * Shows the resolution's entries in the lens. Pending keys mean more can be loaded; active
     * marks that load as running.
     */
    public final void applyResult(LookupResolution result, boolean active, OpenReason reason) {
        this.popups = this.entries;
        boolean hasMore = !result.pending.isEmpty();
        LensLoadMoreState more = hasMore ? new LensLoadMoreState(result.pending.size(), active) : null;
        this.magnifier.updateCaptureConfig(this.query, new ArrayList(this.entries), hasMore, more, reason);
        this.resultShown = true;
    }

    public final void refresh() {
        LookupResolution live = this.current;
        if (live != null) {
            applyResult(live, this.active, SentinelMarker.primary);
        }
    }

    /**
     * Moves the lens to the block under the pointer and shows the word there; outside every block
     * the lens stays. A drag that began beside the blocks shows the lens once it is laid out here.
     */
    public final void trackPointer(float x, float y) {
        this.pointerX = x;
        this.pointerY = y;
        TextBlock hit = null;
        for (Object item : this.blocks) {
            TextBlock block = (TextBlock) item;
            if (block.bounds.contains((int) x, (int) y)) {
                hit = block;
                break;
            }
        }
        if (hit == null) return;
        if (hit != this.selectedBlock) {
            this.selectedBlock = hit;
            this.selectionBounds = new Rect(hit.bounds);
        }
        Point size = DisplaySizeUtils.getDisplaySize(this.context);
        this.magnifier.updateLensLayout((int) x, hit.bounds.top, size.x, size.y, hit.bounds.height());
        if (this.dragging) beginDrag();
        FrozenLensWordsKt.showLensWord(this, hit, x, y);
    }

    public final void showFrozen(Bitmap bitmap, String screenshotPath) {
        this.magnifier.cachedPreview = bitmap;
        this.screenshotPath = screenshotPath;
        this.frozen = true;
    }

    public final void beginDrag() {
        this.dragging = true;
        if (!this.magnifier.isLensShown()) {
            this.magnifier.show();
        }
    }

    /**
     * Ends the gesture; the lens and its result stay shown.
     */
    public final void release() {
        this.dragging = false;
    }

    public final void resetSelection() {
        this.selectedBlock = null;
        this.selectionBounds = null;
        this.blocks = EmptyList2.INSTANCE;
        this.blockSpans = Collections.emptyMap();
        this.lensSpan = null;
        this.magnifier.setWord(null);
    }

    public final void hideResults() {
        if (this.magnifier.isLensShown()) {
            this.magnifier.hide();
        }
        this.resultShown = false;
    }

    /**
     * Cancels the running lookups and closes the lens.
     */
    public final void dismiss() {
        Job lookup = this.lookupJob;
        if (lookup != null) lookup.cancel((CancellationException) null);
        this.lookupJob = null;
        Job pending = this.pendingJob;
        if (pending != null) pending.cancel((CancellationException) null);
        this.pendingJob = null;
        this.handler.removeCallbacks(this.hideRunnable);
        hideResults();
        this.magnifier.dismiss();
        this.frozen = false;
        this.dragging = false;
        this.selectedBlock = null;
        this.selectionBounds = null;
    }

    /**
     * Forgets the current lookup, so the next one starts clean.
     */
    public final void reset() {
        this.current = null;
        this.resolution = null;
        this.entries = EmptyList2.INSTANCE;
        this.popups = EmptyList2.INSTANCE;
        this.active = false;
        this.lookupStarted = false;
        if (this.gate.isHeldByCurrentThread()) {
            this.gate.unlock();
        }
    }

    /**
     * The display's size changed: the lens window is laid out again from scratch.
     */
    public final void resetState() {
        this.lastSize = null;
        dismiss();
        reset();
        this.magnifier.resetWindow();
    }
}
