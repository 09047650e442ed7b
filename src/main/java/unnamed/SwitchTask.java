/*
 * Packs up to three objects and a kind number into one Runnable whose run() picks an action by
 * kind: 0 to 12 each have a branch and every other value takes the final one. Each branch casts
 * first, second and third to the types its kind needs, so the constructor arguments must match the
 * kind or run() fails with ClassCastException. Actions include registering a callback with its
 * executor, ending a view transition, choosing between two runnables, starting camera focus and
 * metering, reporting copy progress and swapping LiveData observers.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;
import android.text.format.Formatter;
import android.util.ArrayMap;
import android.util.Log;
import android.util.Rational;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.lorvirix.R;
import com.lorvirix.ui.TtsVoiceActivity;
import com.lorvirix.ui.YomitanDictionaryDetailActivity;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class SwitchTask implements Runnable {

    /**
     * Negative or above-12 values, e.g. 13 or -1, all run the last branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public SwitchTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void run() {

        if(kind == 0) {
            vo control = (vo) this.first;
            Executor executor = (Executor) this.second;
            fq callback = (fq) this.third;
            // Registers callback against executor in control.x: HashSet b gets the callback and
            // ArrayMap c maps it to executor; registering it twice keeps one set entry and
            // replaces the executor.
            so callbackSet = control.x;

            ((HashSet) callbackSet.b).add(callback);
            ((ArrayMap) callbackSet.c).put(callback, executor);
        }
        else if(kind == 1) {
            ViewGroup container = (ViewGroup) this.first;
            View view = (View) this.second;
            qd0 info = (qd0) this.third;

            // The transition for view ends before info is passed to c on the object in info.c.a.
            container.endViewTransition(view);
            ((t83) info.c.a).c(info);
        }
        else if(kind == 2) {
            FlagHolder switcher = (FlagHolder) this.first;
            Runnable ifTrue = (Runnable) this.second;
            Runnable ifFalse = (Runnable) this.third;
            // enabled is read when the task runs, not when it is built, and exactly one runnable
            // runs; kind 4 does the same.
            if (switcher.enabled) {
                ifTrue.run();
            } else {
                ifFalse.run();
            }
        }
        else if(kind == 3) {
            WebViewHolder holder = (WebViewHolder) this.first;
            String action = (String) this.second;
            String token = (String) this.third;

            DefinitionHolder client = holder.client;
            // Nothing happens when no client is attached or textByKey has no entry for action.
            if (client != null) {
                DefinitionsRenderer renderer0 = client.renderer;

                final String s = (String)renderer0.textByKey.get(action);

                if(s != null){
                    Iterator it = renderer0.items.iterator();
                    Object temp = null;

                    // First item whose label matches the looked-up text.
                    while (it.hasNext()) {
                        Object element = it.next();
                        if (tb1.a(((LabelProvider) element).getLabel(), s)) {
                            temp = element;
                            break;
                        }
                    }

                    LabelProvider m = (LabelProvider)temp;
                    // No match drops the action silently; otherwise handleAction receives the item
                    // and token.
                    if (m == null) {
                        return;
                    } else {
                        renderer0.handleAction(m, token);
                        return;
                    }
                }
            }
        }
        else if(kind == 4){
            FlagHolder flagHolder = (FlagHolder)this.first;
            Runnable ifTrue = (Runnable) this.second;
            Runnable ifFalse = (Runnable) this.third;
            if (flagHolder.enabled) {
                ifTrue.run();
            } else {
                ifFalse.run();
            }
        }
        else if(kind == 5) {
            za0 loader = (za0) this.first;
            z95 loaderCallback = (z95) this.second;
            ThreadPoolExecutor executor = (ThreadPoolExecutor) this.third;

            try {
                // Resolves the config for loader.a, points its loader at executor, then starts
                // loading with an so0 that wraps loaderCallback and executor.
                no0 config = b75.a(loader.a);

                // A null config becomes an exception so the catch below reports it like any other
                // failure.
                if (config == null) {
                    throw new RuntimeException("EmojiCompat font provider not available on this device.");
                }

                su0 metadataLoader = (su0) config.b;

                // The executor is stored while holding d's monitor, so code that also locks d sees
                // it.
                synchronized(metadataLoader.d) {
                    metadataLoader.f = executor;
                }

                ((po0) config.b).a(new so0(loaderCallback, executor));
                return;
            } catch (Throwable e) {
                loaderCallback.a(e);
                executor.shutdown();
                return;
            }
        }
        else if(kind == 6) {
            // Replaces any running focus-and-metering request on target with a new one built from
            // action.
            iu0 target = (iu0) this.first;
            eo completer = (eo) this.second;
            jo0 action = (jo0) this.third;

            // An inactive target fails completer with uq at once, before any state changes.
            if (!target.d) {
                completer.b(new uq("Camera is not active."));
                return;
            } else {

                Rect sensorRect = ((w54) target.a.i.e).b();
                Rational aspectRatio;
                // target.e wins when set; otherwise the rect's width and height form the ratio,
                // e.g. a 4000x3000 rect gives Rational(4000, 3000).
                if (target.e != null) {
                    aspectRatio = target.e;
                } else {
                    Rect cropRect = ((w54) target.a.i.e).b();
                    aspectRatio = new Rational(cropRect.width(), cropRect.height());
                }

                List afPoints = (List) action.b;
                // A camera that reports no region limit counts as 0; the last argument to target.b
                // is 1, 2 and 4 for AF, AE and AWB.
                Integer maxAfRegions = (Integer) target.a.e.a(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
                List afPointRects = target.b(afPoints, maxAfRegions == null ? 0 : maxAfRegions.intValue(), aspectRatio, sensorRect, 1);
                List aePoints = (List) action.c;
                Integer maxAeRegions = (Integer) target.a.e.a(CameraCharacteristics.CONTROL_MAX_REGIONS_AE);
                List aePointRects = target.b(aePoints, maxAeRegions == null ? 0 : maxAeRegions.intValue(), aspectRatio, sensorRect, 2);
                List awbPoints = (List) action.d;
                Integer maxAwbRegions = (Integer) target.a.e.a(CameraCharacteristics.CONTROL_MAX_REGIONS_AWB);
                List awbPointRects = target.b(awbPoints, maxAwbRegions == null ? 0 : maxAwbRegions.intValue(), aspectRatio, sensorRect, 4);
                // If no point of any kind yields a rectangle, completer fails with
                // IllegalArgumentException and target is left untouched.
                if (afPointRects.isEmpty() && aePointRects.isEmpty() && awbPointRects.isEmpty()) {
                    completer.b(new IllegalArgumentException("None of the specified AF/AE/AWB MeteringPoints is supported on this camera."));
                    return;
                } else {

                    vo control, control1;
                    control = target.a;
                    // The old n is removed from control.b.b before a new one is installed further
                    // down.
                    hu0 req = target.n;
                    ((HashSet) control.b.b).remove(req);

                    eo pending = target.r;
                    // An earlier completer still in r is failed with a cancellation message and
                    // cleared, so r only holds the newest one.
                    if (pending != null) {
                        pending.b(new uq("Cancelled by another startFocusAndMetering()"));
                        target.r = null;
                    }

                    ((HashSet) target.a.b.b).remove(null);

                    // cancel(true) interrupts the delayed task i if it is already running.
                    Future pendingTask = target.i;
                    if (pendingTask != null) {
                        pendingTask.cancel(true);
                        target.i = null;
                    }

                    target.r = completer;

                    // toArray(per) fills per when the list fits and otherwise allocates a new
                    // array of the same element type.
                    MeteringRectangle[] per = iu0.t;

                    MeteringRectangle[] afArr = (MeteringRectangle[])afPointRects.toArray(per);
                    MeteringRectangle[] aeArr = (MeteringRectangle[])aePointRects.toArray(per);
                    MeteringRectangle[] awbArr = (MeteringRectangle[])awbPointRects.toArray(per);


                    v31 scheduler = target.c;
                    control1 = target.a;
                    req = target.n;
                    ((HashSet) control1.b.b).remove(req);

                    // n and i are cleared again here, and the timeout j from an earlier request is
                    // cancelled too.
                    Future pendingTask1 = target.i;
                    if (pendingTask1 != null) {
                        pendingTask1.cancel(true);
                        target.i = null;
                    }

                    Future timeoutTask = target.j;
                    if (timeoutTask != null) {
                        timeoutTask.cancel(true);
                        target.j = null;
                    }

                    target.o = afArr;
                    target.p = aeArr;
                    target.q = awbArr;

                    long timestamp;
                    // With AF regions, g is set, l cleared and, while the target is still active,
                    // one request with CONTROL_AF_TRIGGER 1 (start) and an AE mode from vo.l is
                    // submitted; with none, g is cleared and l set. Both paths take timestamp from
                    // control1.t().
                    if (afArr.length > 0) {
                        target.g = true;
                        target.l = false;
                        timestamp = control1.t();
                        if (target.d) {

                            eu builder = new eu();
                            builder.a = target.m;
                            builder.b = true;

                            zy1 options = zy1.i();
                            CaptureRequest.Key<Integer> afTriggerKey = CaptureRequest.CONTROL_AF_TRIGGER;
                            Integer afTrigger = 1;
                            options.p(vp.Y(afTriggerKey), afTrigger);
                            CaptureRequest.Key<Integer> aeModeKey = CaptureRequest.CONTROL_AE_MODE;
                            Integer aeMode = vo.l(target.a.e, 1);
                            u60 priority = u60.HIGH_PRIORITY_REQUIRED;
                            // The AE mode is added with HIGH_PRIORITY_REQUIRED, while the trigger
                            // uses the plain setter p.
                            options.o(vp.Y(aeModeKey), priority, aeMode);
                            builder.c(new vp(ea2.f(options)));
                            builder.b(new ku());

                            target.a.r(Collections.singletonList(builder.d()));
                        }
                    } else {
                        target.g = false;
                        target.l = true;
                        timestamp = control1.t();
                    }

                    target.h = 0;
                    // h resets to 0, and the new hu0 gets whether m(1) returns 1 plus the
                    // timestamp; it is stored in n and passed to control1.i.
                    boolean is3aLocked = control1.m(1) == 1;
                    control1.i(target.n = new hu0(target, is3aLocked, timestamp));

                    // Each start bumps k, and both gu0 tasks carry the new value; e.g. k 4 becomes
                    // 5 and both tasks get 5.
                    long counter = target.k + 1L;
                    target.k = counter;

                    gu0 timeout = new gu0(target, counter, 2);
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    // The timeout j is due 5000 ms later; the second gu0, mode 3, is scheduled in
                    // i after action.a ms only when that delay is positive, so 0 schedules none.
                    target.j = scheduler.schedule(timeout, 5000L, unit);

                    long delayMs = action.a;
                    if (delayMs > 0L) {
                        target.i = scheduler.schedule(new gu0(target, counter, 3), delayMs, unit);
                    }
                    return;
                }
            }
        }
        else if(kind == 7) {
            RecordingsController controller = (RecordingsController) this.first;
            DispatchTarget dispatchTarget = (DispatchTarget) this.second;
            ProgressEvent p = (ProgressEvent) this.third;

            ProgressEvent.Started copyIdle = ProgressEvent.Started.INSTANCE;
            // Only CopyingProgress and Started are expected; any other event reaches
            // ThrowHelper.throwAssertionError and stops.
            boolean copying = p instanceof ProgressEvent.CopyingProgress;
            Integer percent = null;

            if (copying) {
                ProgressEvent.CopyingProgress copyingProgress = (ProgressEvent.CopyingProgress) p;
                long total = copyingProgress.getTotalBytes();

                if (total > 0L) {
                    // Percent is copied*100/total, truncated and capped at 100, e.g. 150 of 400
                    // bytes gives 37; a total of 0 or less leaves percent null, so the display
                    // goes indeterminate.
                    int pctRaw = (int)(copyingProgress.getCopiedBytes() * 100L / total);
                    percent = pctRaw > 100 ? 100 : pctRaw;
                }
            } else if ( !(p.equals(copyIdle))) {
                ThrowHelper.throwAssertionError();
                return;
            }

            if (percent != null) {
                dispatchTarget.setProgress(percent);
            } else {
                dispatchTarget.setIndeterminate(true);
            }

            // The section's TtsVoiceActivity formats the sizes and gives the strings.
            Context ctx = controller.activity;

            final String bytesMsg;
            if (copying) {
                ProgressEvent.CopyingProgress copyingProgress = (ProgressEvent.CopyingProgress) p;
                long copied = copyingProgress.getCopiedBytes();
                long total = copyingProgress.getTotalBytes();
                // With a known total the copying message gets both formatted sizes; otherwise only
                // the copied size is shown, and Started shows the checking message.
                if (total > 0L) {
                    String formattedCopied = Formatter.formatShortFileSize(ctx, copied);
                    String formattedTotal = Formatter.formatShortFileSize(ctx, total);
                    Object[] formatArgs = new Object[]{formattedCopied, formattedTotal};
                    bytesMsg = ctx.getString(R.string.local_audio_copying_message, formatArgs);
                } else {
                    bytesMsg = Formatter.formatShortFileSize(ctx, copied);
                }
            } else {
                if (p.equals(copyIdle)) {
                    bytesMsg = ctx.getString(R.string.local_audio_checking_message);
                } else {
                    ThrowHelper.throwAssertionError();
                    return;
                }
            }
            dispatchTarget.setMessage(bytesMsg);
        }
        else if(kind == 8) {
            TaggedMultiHolder holder = (TaggedMultiHolder) this.first;
            androidx.lifecycle.Observer removeCb = (androidx.lifecycle.Observer) this.second;
            androidx.lifecycle.Observer addCb = (androidx.lifecycle.Observer) this.third;

            // Swaps observers on holder.primary: removeCb is removed if non-null, then addCb is
            // registered with observeForever, which needs no lifecycle owner, stays active until
            // removed and must be called on the main thread.
            androidx.lifecycle.LiveData registry = (androidx.lifecycle.LiveData) holder.primary;
            if (removeCb != null) {
                registry.removeObserver(removeCb);
            }

            registry.observeForever(addCb);
        }
        else if(kind == 9) {
            DispatchTarget dispatchTarget = (DispatchTarget) this.first;
            ContextProvider provider = (ContextProvider) this.second;
            String pack = (String) this.third;

            // Resets progress to 0 and shows the upgrade message with pack filled into its format.
            dispatchTarget.setProgress(0);
            String template = provider.context.getString(R.string.pack_upgrade_progress_format, new Object[]{pack});
            dispatchTarget.setMessage(template);
        }
        else if(kind == 10) {
            gg monitor = (gg) this.first;
            to listener = (to) this.second;
            sm1 request = (sm1) this.third;

            // listener only appears in the log line; request is what gets removed from the list in
            // monitor.b.
            Log.d("RequestMonitor", "RequestListener " + listener + " done " + monitor);
            ((List) monitor.b).remove(request);
        }
        else if(kind == 11) {
            ((ResultDelegate) this.first).linkConsumer(
                    (ValueProviderConsumer) this.second,
                    (Map.Entry) this.third
            );
        }
        else if(kind == 12) {
            uc3 controller = (uc3) this.first;
            final rc3 request = (rc3) this.second;
            final yx listener = (yx) this.third;

            tc3 state = controller.f;
            state.a();

            // If g is set, it is cleared and request gets c() and i.a(null) without being stored;
            // otherwise request, listener and size are stored, f is cleared, and when state.b()
            // returns false the code logs and waits for a new surface.
            if (state.g) {
                state.g = false;
                request.c();
                request.i.a(null);
            } else {
                state.b = request;
                state.d = listener;
                Size size = request.b;
                state.a = size;
                state.f = false;

                if (!state.b()) {
                    bs5.a("SurfaceViewImpl", "Wait for new Surface creation.");
                    // Resize the holder to the requested size so a matching surface gets created.
                    state.h.e.getHolder().setFixedSize(size.getWidth(), size.getHeight());
                }
            }
        }
        else {
            // Reached for any kind outside 0 to 12: sets flag.a, makes the progress indeterminate
            // with the importing message, marks it dismissable and hides its button if there is
            // one.
            qr2 flag = (qr2) this.first;
            DispatchTarget dispatchTarget = (DispatchTarget) this.second;
            YomitanDictionaryDetailActivity activity = (YomitanDictionaryDetailActivity) this.third;

            flag.a = true;
            dispatchTarget.setIndeterminate(true);

            String message = activity.getString(R.string.yomitan_importing_message);

            dispatchTarget.setMessage(message);
            dispatchTarget.dismissable = true;
            View btn = (Button)dispatchTarget.button;
            if(btn != null) btn.setVisibility(View.GONE);
        }

    }
}
