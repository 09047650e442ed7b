/*
 * Both paths cast their two arguments from Number and return Unit, and the target's type must
 * match the tag or the cast throws ClassCastException. The move path keeps engine.lastX and
 * engine.lastY as the last accepted point and tests the new point against the engine threshold, so
 * small jitter does not restart lookups. engine.pending and the handler's dragCallback form a 200
 * ms idle timer, which is re-armed only when no drag job is active.
 */
package app.ocr;

import android.os.Handler;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.cf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.vc;

import a.DragCallback;
import kotlin.jvm.functions.Function2;
import app.lookup.DragLookupEngine;
import app.lookup.MoveLookupTask;
import b5.LambdaBase;
import kotlinx.coroutines.Job;
import kotlin.Unit;
import p4.ValueProvider;

// Two-argument lambda: tag 0 saves the overlay icon edge and fraction, any other tag handles a drag move to (x, y)
public final class OverlayFunction extends LambdaBase implements Function2 {
    public final int tag;
    public final Object target;

    public OverlayFunction(int tag, Object target) {
        super(2);
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Unit result = Unit.INSTANCE;
        int tag = this.tag;
        Object target = this.target;

        switch (tag) {
            case 0: {
                int edge = ((Number) arg0).intValue();
                float fraction = ((Number) arg1).floatValue();
                PreferenceReader prefs = (PreferenceReader) target;
                // Each key gets its own edit and apply; apply writes asynchronously and returns
                // before the value reaches disk.
                prefs.preferences.edit().putInt("overlay_icon_edge", edge).apply();
                prefs.preferences.edit().putFloat("overlay_icon_fraction", fraction).apply();
                return result;
            }
            default: {
                float newX2 = ((Number) arg0).floatValue();
                float newY = ((Number) arg1).floatValue();

                DragLookupEngine engine = (DragLookupEngine) target;

                float dxFromLast = newX2 - engine.lastX;
                float dyFromLast = newY - engine.lastY;

                ValueProvider threshold = engine.threshold;
                float thresholdValue = ((Number) threshold.get()).floatValue();
                // Squares are compared, so no square root is needed. With threshold 10 and a move
                // of (6, 8), distSq is 100, which is not above 100, so the point is ignored; a
                // move of (6, 9) gives 117 and is accepted.
                float distSq = dyFromLast * dyFromLast + dxFromLast * dxFromLast;
                float thresholdSq = ((Number) threshold.get()).floatValue() * thresholdValue;

                Handler handler = engine.handler;
                DragCallback callback = engine.dragCallback;

                if (distSq > thresholdSq) {
                    engine.lastX = newX2;
                    engine.lastY = newY;
                    // Removing the posted callback and clearing pending lets the idle timer below
                    // restart from this point.
                    handler.removeCallbacks(callback);
                    engine.pending = false;
                    // Only while the panel is dragging is the running dragJob replaced by a new
                    // MoveLookupTask for the accepted point.
                    if (engine.panel.isDragging()) {
                        Job dragJob = engine.dragJob;
                        if (dragJob != null) {
                            cf.f(dragJob);
                        }
                        MoveLookupTask task = new MoveLookupTask(engine, newX2, newY, null);
                        engine.dragJob = vc.I(engine.scope, null, task, 3);
                    }
                }

                if (!engine.pending) {
                    Job dragJob = engine.dragJob;
                    // The timer is posted for 200 ms only when there is no drag job or it has
                    // finished; a job that is still running leaves the timer unarmed.
                    if (dragJob == null || !dragJob.isActive()) {
                        handler.postDelayed(callback, 200L);
                        engine.pending = true;
                    }
                }

                return result;
            }
        }
    }
}
