/*
 * Feeds each motion event into a platform VelocityTracker and, when the scaled velocity along the
 * chosen axis reaches a per-device minimum, clamps it to the maximum and offers it to the
 * FlingScroller. The min/max pair is refetched only when the source, device or axis changes, from
 * the platform API on SDK 34 and later, or from ViewConfiguration and framework dimension
 * resources before that. On older platforms rotary-encoder scroll samples go into a 20-slot ring
 * buffer in WeakCache.states, keyed by the tracker, and a fallback scroll velocity is derived from
 * them. The scroller is told a new fling starts on a device change or a direction flip.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import java.util.Map;

/**
 * A handler of motion events which calculates the fling velocity.
 */
public final class FlingVelocityTracker {

    public VelocityTracker velocityTracker;
    /**
     * Last velocity accepted by the scroller, or 0; its sign is compared with the next reading to
     * detect a change of direction.
     */
    public float velocity;
    /**
     * Key of the last event's axis, source and device; -1 means none seen yet, so the first event
     * always fetches the limits.
     */
    public int axis = -1;
    public int lastSource = -1;
    public int lastDeviceId = -1;
    /**
     * Integer.MAX_VALUE as the minimum means this device cannot fling on this axis, which the
     * check after the lookup relies on.
     */
    public final int[] flingLimits = new int[]{Integer.MAX_VALUE, 0}; //min, max
    public final Context context;
    public final FlingScroller scroller;

    public FlingVelocityTracker(Context context, FlingScroller scroller) {
        this.context = context;
        this.scroller = scroller;
    }

    public final void handleMotion(MotionEvent event, int axis) {
        int source = event.getSource();
        int deviceId = event.getDeviceId();
        // Limits depend on device, source and axis, so they are fetched again only when one of
        // these differs from the previous event.
        boolean flingChanged = lastSource != source || lastDeviceId != deviceId || this.axis != axis;
        if (flingChanged) {
            ViewConfiguration viewConfig = ViewConfiguration.get(context);
            int minDeviceId = event.getDeviceId();
            int minSource = event.getSource();
            int min;
            if (Build.VERSION.SDK_INT >= 34) {
                min = Api34Helper.minFlingVelocity(viewConfig, minDeviceId, axis, minSource);
            } else {
                // Starting at Integer.MAX_VALUE disables flinging unless the device reports a
                // motion range for this axis and source.
                min = Integer.MAX_VALUE;
                InputDevice device = InputDevice.getDevice(minDeviceId);
                if (device != null && device.getMotionRange(axis, minSource) != null) {
                    Resources resources = context.getResources();
                    int identifier = -1;
                    if (minSource == InputDevice.SOURCE_ROTARY_ENCODER && axis == MotionEvent.AXIS_SCROLL) {
                        identifier = resources.getIdentifier("config_viewMinRotaryEncoderFlingVelocity", "dimen",
                                "android");
                    }
                    // identifier stays -1 except for rotary-encoder scroll, which reads a
                    // framework dimension; getIdentifier returns 0 when that resource is missing,
                    // which leaves min at Integer.MAX_VALUE.
                    if (identifier == -1) {
                        min = viewConfig.getScaledMinimumFlingVelocity();
                    } else if (identifier != 0) {
                        min = resources.getDimensionPixelSize(identifier);
                        // A negative dimension is treated as unusable and disables flinging.
                        if (min < 0) {
                            min = Integer.MAX_VALUE;
                        }
                    }
                }
            }
            flingLimits[0] = min;
            int maxDeviceId = event.getDeviceId();
            int maxSource = event.getSource();
            int max;
            if (Build.VERSION.SDK_INT >= 34) {
                max = Api34Helper.maxFlingVelocity(viewConfig, maxDeviceId, axis, maxSource);
            } else {
                // The maximum follows the same lookup as the minimum but defaults to
                // Integer.MIN_VALUE.
                max = Integer.MIN_VALUE;
                InputDevice device = InputDevice.getDevice(maxDeviceId);
                if (device != null && device.getMotionRange(axis, maxSource) != null) {
                    Resources resources = context.getResources();
                    int identifier = -1;
                    if (maxSource == InputDevice.SOURCE_ROTARY_ENCODER && axis == MotionEvent.AXIS_SCROLL) {
                        identifier = resources.getIdentifier("config_viewMaxRotaryEncoderFlingVelocity", "dimen",
                                "android");
                    }
                    if (identifier == -1) {
                        max = viewConfig.getScaledMaximumFlingVelocity();
                    } else if (identifier != 0) {
                        max = resources.getDimensionPixelSize(identifier);
                        if (max < 0) {
                            max = Integer.MIN_VALUE;
                        }
                    }
                }
            }
            flingLimits[1] = max;
            lastSource = source;
            lastDeviceId = deviceId;
            this.axis = axis;
        }
        // With no usable minimum the tracker is recycled and dropped, so no samples are kept until
        // a device that can fling appears.
        if (flingLimits[0] == Integer.MAX_VALUE) {
            if (velocityTracker != null) {
                velocityTracker.recycle();
                velocityTracker = null;
            }
            return;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        VelocityTracker tracker = velocityTracker;
        tracker.addMovement(event);
        if (Build.VERSION.SDK_INT < 34
                && event.getSource() == InputDevice.SOURCE_ROTARY_ENCODER) {
            // Older platforms do not track the scroll axis, so keep a ring buffer of samples
            Map states = WeakCache.states;
            // One VelocityState per tracker is created lazily on the first rotary event.
            if (!states.containsKey(tracker)) {
                states.put(tracker, new VelocityState());
            }
            VelocityState state = (VelocityState) states.get(tracker);
            long[] timeValues = state.times;
            long eventTime = event.getEventTime();
            // A gap of more than 40 ms after the newest sample starts a fresh series, so count and
            // velocity are reset.
            if (state.count != 0 && eventTime - timeValues[state.index] > 40L) {
                state.count = 0;
                state.velocity = 0.0f;
            }
            // The index advances before the write, so it always points at the newest sample; count
            // stops at 20 and the oldest slots are overwritten.
            final int index = state.index = (state.index + 1) % 20;
            if (state.count != 20) {
                state.count++;
            }
            float[] axisValues = state.values;
            axisValues[index] = event.getAxisValue(MotionEvent.AXIS_SCROLL);
            timeValues[state.index] = eventTime;
        }
        // Units of 1000 give velocities per second, and Float.MAX_VALUE puts no cap on them here.
        tracker.computeCurrentVelocity(1000, Float.MAX_VALUE);
        VelocityState fallbackVelocityState = (VelocityState) WeakCache.states.get(tracker);
        if (fallbackVelocityState != null) {
            float[] axisValues = fallbackVelocityState.values;
            long[] axisTimes = fallbackVelocityState.times;
            int count = fallbackVelocityState.count;
            float velocity;
            // With fewer than two samples there is no interval to measure, so the velocity is 0.
            if (count >= 2) {
                final int endIndex = fallbackVelocityState.index;
                count--;
                // startIndex is the oldest sample: with 5 samples and endIndex 2, count becomes 4
                // and startIndex is (2 + 20 - 4) % 20 = 18, covering slots 18, 19, 0, 1, 2.
                int startIndex = (endIndex + 20 - count) % 20;
                long endTime = axisTimes[endIndex];
                long startTime;
                int remaining;
                // Drop samples older than 100ms relative to the newest one
                while (true) {
                    // count is reread and lowered in the state itself, so samples dropped here
                    // stay dropped for later events.
                    startTime = axisTimes[startIndex];
                    remaining = fallbackVelocityState.count;
                    if (endTime - startTime <= 100L) {
                        break;
                    }
                    remaining--;
                    fallbackVelocityState.count = remaining;
                    startIndex++;
                    startIndex %= 20;
                }
                if (remaining >= 2) {
                    // With exactly two samples the velocity is the newer sample's scroll value
                    // over the time between them, e.g. 3 over 16 ms gives 0.1875 per ms; equal
                    // timestamps give 0.
                    if (remaining == 2) {
                        startIndex++;
                        int nextIndex = startIndex % 20;
                        long nextTime = axisTimes[nextIndex];
                        if (startTime == nextTime) {
                            velocity = 0.0f;
                        } else {
                            velocity = axisValues[nextIndex] / (nextTime - startTime);
                        }
                    } else {
                        // Otherwise each consecutive pair with distinct times gives v, which adds
                        // |v| times (v minus the velocity implied by the work so far); the first
                        // term is halved and the result is sign(work) times sqrt(2|work|), so one
                        // pair with v = 2 gives 4, halved to 2, and sqrt(4) = 2 again.
                        float work = 0.0f;
                        int i1 = 0;
                        int samples = 0;
                        float sign;
                        while (true) {
                            int loopCount = fallbackVelocityState.count - 1;
                            sign = 1.0f;
                            if (i1 >= loopCount) {
                                break;
                            }
                            final int currentIndex = i1 + startIndex;
                            long time = axisTimes[currentIndex % 20];
                            final int nextIndex = (currentIndex + 1) % 20;
                            if (axisTimes[nextIndex] != time) {
                                samples++;
                                if (work < 0.0f) {
                                    sign = -1.0f;
                                }
                                float previousVelocity = sign * (float) Math.sqrt(Math.abs(work) * 2.0f);
                                float currentVelocity = axisValues[nextIndex] / (axisTimes[nextIndex] - time);
                                work += Math.abs(currentVelocity) * (currentVelocity - previousVelocity);
                                if (samples == 1) {
                                    work *= 0.5f;
                                }
                            }
                            i1++;
                        }
                        velocity = (work < 0.0f ? -1.0f : sign) * (float) Math.sqrt(Math.abs(work) * 2.0f);
                    }
                } else {
                    velocity = 0.0f;
                }
            } else {
                velocity = 0.0f;
            }
            // The per-millisecond result is scaled to per second, matching
            // computeCurrentVelocity(1000), then kept within plus or minus Float.MAX_VALUE.
            fallbackVelocityState.velocity = velocity * 1000.0f;
            float maxVelocity = Float.MAX_VALUE;
            float lowerLimit = -Math.abs(maxVelocity);
            if (fallbackVelocityState.velocity < lowerLimit) {
                fallbackVelocityState.velocity = lowerLimit;
            } else if (fallbackVelocityState.velocity > Math.abs(maxVelocity)) {
                fallbackVelocityState.velocity = Math.abs(maxVelocity);
            }
        }

        float velocity;
        // Before SDK 34 the tracker only exposes X and Y, so other axes use the fallback velocity,
        // and only for AXIS_SCROLL; any other axis reads 0.
        if (Build.VERSION.SDK_INT >= 34) {
            velocity = Api34Helper.velocityOf(tracker, axis);
        } else if (axis == MotionEvent.AXIS_X) {
            velocity = tracker.getXVelocity();
        } else if (axis == MotionEvent.AXIS_Y) {
            velocity = tracker.getYVelocity();
        } else {
            VelocityState fallbackState = (VelocityState) WeakCache.states.get(tracker);
            velocity = fallbackState != null && axis == MotionEvent.AXIS_SCROLL ? fallbackState.velocity : 0.0f;
        }
        // The reading is scaled by the scroller's value before the sign and limit checks below.
        float trackedVelocity = scroller.getValue() * velocity;
        float trackedSign = Math.signum(trackedVelocity);
        // A new fling starts when device, source or axis changed, or the direction flipped against
        // the last accepted velocity; a zero reading never counts as a flip.
        if (flingChanged || (trackedSign != Math.signum(this.velocity)
                && trackedSign != 0)) {
            scroller.onFlingStart();
        }
        // Readings below the minimum return early and leave the stored velocity unchanged.
        if (Math.abs(trackedVelocity) < flingLimits[0]) {
            return;
        }
        int max = flingLimits[1];
        // Clamped into [-max, max], so with max 8000 a reading of -9500 becomes -8000; it is
        // stored only if the scroller accepts it, otherwise 0 is stored.
        velocity = Math.max(-max, Math.min(trackedVelocity, max));
        this.velocity = (scroller.accepts(velocity) ? velocity : 0);
    }
}
