package unnamed;

import android.util.Log;

import com.lorvirix.camera.CameraActivity;

import kotlin.Unit;

/**
 * Buttons of the camera screen's prompts for a language. Kind 2 is "keep" in the slow-OCR prompt:
 * the answer is recorded so the prompt is not shown again for the language, and the engine stays.
 * Kinds 0 and 1 are the actions handed to ReaderOverlay.showPrompt; nothing shows their work.
 */
public final class PromptAction implements Transformer {
    public final CameraActivity activity;
    public final Category2 language;
    public final int kind;

    public PromptAction(CameraActivity activity, Category2 language, int kind) {
        this.activity = activity;
        this.language = language;
        this.kind = kind;
    }

    @Override
    public final Object transform(Object obj) {
        switch (this.kind) {
            case 2: {
                this.activity.slowOcrPrompt = null;
                this.activity.getPrefs().markCameraSlowOcrPrompted(this.language);
                Log.d("DetectionLog", "camera slow-OCR prompt: " + this.language.code + " kept");
                return Unit.INSTANCE;
            }
            default:
                return Unit.INSTANCE;
        }
    }
}
