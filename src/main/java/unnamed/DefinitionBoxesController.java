package unnamed;

import android.graphics.Point;
import android.graphics.RectF;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * The DEFINITIONS mode of a BoxOverlayView: one box per recognised line, shown by the spotlight,
 * the highlighted box, the box whose card is open and the lookup that fills it.
 */
public final class DefinitionBoxesController {
    public final BuiltWidgets lookup;
    public final float density;
    public final SpotlightView spotlightView;
    public final CoroutineScope scope;
    public final Function2 onLookup;
    public final Transformer onBoxesShown;
    public final HighlightSession session;
    public List lines = Collections.emptyList();
    public List<RoundRectSpec> boxes = Collections.emptyList();
    public Integer highlighted;
    public Integer cardIndex;
    public boolean pending;
    public boolean closed;
    public Job lookupJob;
    public String sourceId;
    public long timestamp;

    public DefinitionBoxesController(BuiltWidgets lookup, float density, SpotlightView spotlightView, CoroutineScope scope,
            Function2 onLookup, ey0 onSessionEnded, Transformer onBoxesShown) {
        this.lookup = lookup;
        this.density = density;
        this.spotlightView = spotlightView;
        this.scope = scope;
        this.onLookup = onLookup;
        this.onBoxesShown = onBoxesShown;
        // The session's end closes the card too.
        this.session = new HighlightSession(() -> {
            lookup.magnifier.dismiss();
            return onSessionEnded.invoke();
        });
        // The card closed by a touch outside is no longer open.
        lookup.magnifier.dismissAction = () -> {
            this.cardIndex = null;
            return Unit.INSTANCE;
        };
    }

    /** Replaces the boxes with one per line of the capture given by sourceId and timestamp. */
    public final void setBoxes(List lines, String sourceId, long timestamp) {
        this.lines = lines;
        this.sourceId = sourceId;
        this.timestamp = timestamp;
        ArrayList<RoundRectSpec> boxes = new ArrayList<>(lines.size());
        for (int index = 0; index < lines.size(); index++) {
            TextLine line = (TextLine) lines.get(index);
            RectF rect = new RectF(line.bounds);
            boxes.add(new RoundRectSpec(index, 0, 0, line.text, rect, line.rotation, rect.centerX(), rect.centerY()));
        }
        this.boxes = boxes;
        Job job = this.lookupJob;
        if (job != null) {
            job.cancel(null);
        }
        this.lookupJob = null;
        this.pending = false;
        this.highlighted = null;
        this.cardIndex = null;
        this.lookup.magnifier.dismiss();
        this.spotlightView.setBoxes(boxes);
        this.spotlightView.setHighlight(null);
        this.onBoxesShown.transform(Boolean.valueOf(!boxes.isEmpty()));
    }

    /** Whether the point (view coordinates) falls on a box. */
    public final boolean hitTest(float x, float y) {
        if (this.closed) {
            return false;
        }
        for (RoundRectSpec box : this.boxes) {
            if (box.bounds().contains(x, y)) {
                return true;
            }
        }
        return false;
    }

    /** Opens the card of the box at index and looks its text up. */
    public final void openCard(int index) {
        if (this.closed || index < 0 || index >= this.boxes.size()) {
            return;
        }
        Job previous = this.lookupJob;
        if (previous != null) {
            previous.cancel(null);
        }
        // The card of the box open before goes at once.
        this.lookup.magnifier.dismiss();
        this.cardIndex = index;
        this.highlighted = index;
        this.spotlightView.setHighlight(index);
        String text = this.boxes.get(index).surface;
        this.pending = true;
        Function2<CoroutineScope, Continuation<? super Unit>, Object> block = (scope, continuation) -> this.onLookup.invoke(text, continuation);
        Job job = BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, block);
        this.lookupJob = job;
        job.invokeOnCompletion(cause -> {
            if (this.lookupJob == job) {
                this.pending = false;
            }
            return Unit.INSTANCE;
        });
    }

    /** Closes the open card; the highlight stays on its box. */
    public final void closeCard() {
        Job job = this.lookupJob;
        if (job != null) {
            job.cancel(null);
        }
        this.lookupJob = null;
        this.pending = false;
        this.cardIndex = null;
        this.lookup.magnifier.dismiss();
        this.spotlightView.setHighlight(this.highlighted);
    }

    /**
     * Shows the open box's card: the magnifier at the box (its host view's coordinates) with the
     * dictionary words of lookups (the box's text looked up, ResolvedLookup), the first as its
     * header. Without a dictionary word no card shows.
     */
    public final void showCard(View host, List lookups) {
        MagnifierController magnifier = this.lookup.magnifier;
        Integer index = this.cardIndex;
        if (this.closed || index == null) {
            return;
        }
        ArrayList<WordEntry2> words = new ArrayList<>();
        for (Object item : lookups) {
            ResolvedWord word = ((ResolvedLookup) item).word;
            if (word.entry != null) {
                words.add(OverlayPresenter.buildRequest(null, word, true));
            }
        }
        if (words.isEmpty()) {
            this.cardIndex = null;
            return;
        }
        RectF box = this.boxes.get(index).bounds();
        int[] origin = new int[2];
        host.getLocationOnScreen(origin);
        Point size = DisplaySizeUtils.getDisplaySize(host.getContext());
        magnifier.updateLensLayout(origin[0] + (int) box.centerX(), origin[1] + (int) box.top, size.x, size.y, (int) box.height());
        magnifier.updateCaptureConfig(words.get(0), new ArrayList(words.subList(1, words.size())), false, null, SentinelMarker.primary);
        magnifier.show();
    }
}
