package unnamed;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;

import org.opencv.core.Mat;

/**
 * Merged no-argument functions picked by kind. Kind 1 makes the recognizer's scratch Mat. Kinds
 * 24 to 29 name why TextHoldDispatcher dispatched, after the stat each site counts. Kind 2 runs
 * when the default network becomes available or validated, kind 3 whenever the set of started
 * activities changes; nothing shows work for them, nor for 23. Kind 20 is TranslationCache's main-thread Handler.
 */
public class BackgroundTaskRunner implements DispatchReason {
    public final int kind;

    public BackgroundTaskRunner(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 1:
                return new Mat();
            case 20:
                return new Handler(Looper.getMainLooper());
            case 24:
            case 27:
                return "Y0";
            case 25:
                return "grow";
            case 26:
                return "K1";
            case 28:
                return "L3";
            case 29:
                return "K0";
            default:
                return Unit.INSTANCE;
        }
    }
}
