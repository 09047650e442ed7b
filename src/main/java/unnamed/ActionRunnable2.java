package unnamed;

import androidx.camera.core.Preview;
import androidx.customview.widget.ViewDragHelper;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.lorvirix.LorviRixApplication;
import com.lorvirix.TileActivateActivity;
import com.lorvirix.ui.SectionHeaderRow;

import java.io.Closeable;
import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Each kind selects one small action, and payload is cast to the type that action expects. A
 * mismatched kind and payload fails with ClassCastException only when run() is called, not at
 * construction.
 */
public final class ActionRunnable2 implements Runnable {
    public final int kind;
    public final Object payload;

    /**
     * Always uses kind 11, which closes the second argument. The first argument is ignored.
     */
    public ActionRunnable2(PageSource unusedSource, PageSource source) {
        this.kind = 11;
        this.payload = source;
    }

    public ActionRunnable2(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Iterator it = ((SourceHolder) this.payload).entries.iterator();
                if (it.hasNext()) {
                    it.next().getClass();
                    ErrorThrowers.throwClassCast();
                }
                return;
            case 1:
                ((ScheduledFuture) this.payload).cancel(true);
                return;
            case 2:
                ((ResultCallback) this.payload).onResult(null);
                return;
            case 3:
                ((AudioBuffer) this.payload).release(true);
                return;
            case 4:
                LatestResourceHolder latestResourceHolder = (LatestResourceHolder) this.payload;
                // The waiter is cleared and the resource taken under the same lock, so two runs
                // cannot both process one resource. The field is nulled before process is called.
                synchronized (latestResourceHolder.lock) {
                    latestResourceHolder.waiter = null;
                    ImageProxy obj = latestResourceHolder.resource;
                    if (obj != null) {
                        latestResourceHolder.resource = null;
                        latestResourceHolder.process(obj);
                    }
                }
                return;
            case 5:
                WordLookupView wordLookupView = (WordLookupView) this.payload;
                Pair2 pair2 = wordLookupView.pendingSelection;
                // A hold event is recorded only while a selection is pending. The event key is the
                // second value plus ":hold", e.g. "abc" becomes "abc:hold".
                if (pair2 != null) {
                    wordLookupView.scrollSettled = true;
                    DefinitionsController definitionsController = wordLookupView.definitionsController;
                    String str = (String) pair2.first;
                    String str2 = (String) pair2.second;
                    // A null second value throws NullPointerException here, before anything is
                    // recorded.
                    str2.getClass();
                    definitionsController.events.record(str, str2.concat(":hold"));
                    return;
                }
                return;
            case 6:
                MaterialButtonInternals.a((MaterialButton) this.payload);
                return;
            case 7:
                String message = (String) this.payload;
                // Reading INSTANCE triggers DetectionLogger's class initialization before the
                // message is logged.
                DetectionLogger logger = DetectionLogger.INSTANCE;
                Log.d("DetectionLog", message);
                return;
            case 8:
                CollapsiblePillView collapsiblePillView = (CollapsiblePillView) this.payload;
                // Resets the pill to an empty, hidden state. setVisibility(8) is View.GONE, so the
                // view also takes no layout space.
                ValueAnimator valueAnimator = collapsiblePillView.animator;
                if (valueAnimator != null) {
                    valueAnimator.cancel();
                }
                collapsiblePillView.animator = null;
                collapsiblePillView.removeAllViews();
                collapsiblePillView.pillLayout = null;
                collapsiblePillView.items = EmptyList2.INSTANCE;
                collapsiblePillView.animating = false;
                collapsiblePillView.setVisibility(8);
                return;
            case 9:
                PopupController2 popupController2 = (PopupController2) this.payload;
                // A null token removes every pending callback and message on this handler, not
                // only those for the popup.
                popupController2.handler.removeCallbacksAndMessages(null);
                View popupView = popupController2.popupView;
                if (popupView != null) {
                    popupView.animate().cancel();
                    popupController2.container.detach(popupView);
                }
                popupController2.popupView = null;
                popupController2.popupData = null;
                return;
            case 10:
                ((Supplier) this.payload).get();
                return;
            case 11:
                // Any failure from close is swallowed, so this action always returns normally.
                Closeable closeable = (PageSource) this.payload;
                try {
                    closeable.close();
                    return;
                } catch (Throwable unused) {
                    return;
                }
            case 12:
                Context context = (LorviRixApplication) this.payload;
                // These static reads trigger class initialization of LorviRixApplication and
                // PinStore before the cache subtree is deleted.
                WeakReference weakReference = LorviRixApplication.instance;
                AtomicInteger atomicInteger = PinStore.counter;
                PinStore.deleteTree(new File(context.getCacheDir(), "anki-pins"));
                return;
            case 13:
                ((Preview) this.payload).setSurfaceProvider(((Preview) this.payload).getSurfaceProvider());
                return;
            case 14:
                LifecycleFlags lifecycleFlags = (LifecycleFlags) this.payload;
                LifecycleRegistry lifecycleTracker = lifecycleFlags.lifecycle;
                // ON_PAUSE is dispatched only when no resume is outstanding. ON_STOP is dispatched
                // only when no start is outstanding and paused is set, so from here a stop never
                // comes before a pause.
                if (lifecycleFlags.resumeCount == 0) {
                    lifecycleFlags.paused = true;
                    lifecycleTracker.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                if (lifecycleFlags.startCount == 0 && lifecycleFlags.paused) {
                    lifecycleTracker.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    lifecycleFlags.stopped = true;
                    return;
                }
                return;
            case 15:
                ((RegionOverlayController) this.payload).hideRegion(true);
                return;
            case 16:
                SectionHeaderRow sectionHeaderRow = (SectionHeaderRow) this.payload;
                // Listeners are notified from the result of CollectionUtils.snapshot, not from the
                // live listeners collection.
                Iterator it2 = CollectionUtils.snapshot(sectionHeaderRow.listeners).iterator();
                while (it2.hasNext()) {
                    ((Listener3) it2.next()).onEvent(sectionHeaderRow);
                }
                return;
            case 17:
                TabIndicator tabIndicator = (TabIndicator) this.payload;
                // The flag is cleared before updatePosition runs.
                tabIndicator.animating = false;
                tabIndicator.updatePosition();
                return;
            case 18:
                OcrOverlayHolder ocrOverlayHolder = (OcrOverlayHolder) this.payload;
                // If the checkable is active, the settle is rescheduled with the same count.
                // Otherwise s is called only when h equals 2, and nothing happens in any other
                // case.
                ocrOverlayHolder.flag = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) ocrOverlayHolder.data;
                ViewDragHelper activeCheckable = (ViewDragHelper) rf0.a(sideSheetBehavior, SideSheetBehavior.class, "viewDragHelper");
                if (activeCheckable != null && activeCheckable.continueSettling(true)) {
                    ocrOverlayHolder.scheduleSettle(ocrOverlayHolder.count);
                    return;
                } else {
                    if (sideSheetBehavior.getState() == 2) {
                        rf0.c(sideSheetBehavior, SideSheetBehavior.class, "setStateInternal", new Class[]{int.class}, ocrOverlayHolder.count);
                        return;
                    }
                    return;
                }
            case 19:
                // A null owner means there is nothing to dispose. Every entry is disposed, but the
                // map itself is left unchanged.
                PropertyMap propertyMap = (PropertyMap) ((FallbackResolver) this.payload).owner;
                if (propertyMap != null) {
                    Iterator it3 = propertyMap.values().iterator();
                    while (it3.hasNext()) {
                        ((DisposableEntry) it3.next()).dispose();
                    }
                    return;
                }
                return;
            case 20:
                ((Cancelable) this.payload).cancel();
                return;
            case 21:
                ((Stoppable) this.payload).stop();
                return;
            case 22:
                TileActivateActivity tileActivateActivity = (TileActivateActivity) this.payload;
                int mode = TileActivateActivity.mode;
                tileActivateActivity.activate("fallback");
                return;
            case 23:
                ((Bindable) this.payload).bind();
                return;
            case 24:
                ((Finishable) this.payload).finish();
                return;
            default:
                // Every kind of 25 or above lands here. The retry flag is cleared before the
                // attach check, so a retry taken while detached is dropped.
                WordsSectionController wordsSectionController = (WordsSectionController) this.payload;
                boolean retryPending = wordsSectionController.isRetryPending;
                DefinitionsController definitionsController2 = wordsSectionController.wordsPresenter;
                if (retryPending) {
                    wordsSectionController.isRetryPending = false;
                    if (wordsSectionController.sectionHost.isAttached()) {
                        // The presenter is started at most once. Events are flushed only while
                        // loading, started and not paused.
                        if (!definitionsController2.started) {
                            definitionsController2.started = true;
                            definitionsController2.start();
                        }
                        if (wordsSectionController.isLoading && !definitionsController2.paused && definitionsController2.started) {
                            definitionsController2.events.flush();
                        }
                        wordsSectionController.updateLoadingVisibility();
                        Dismissable dismissable = wordsSectionController.onUpdatedListener;
                        if (dismissable != null) {
                            dismissable.dismiss();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
