package unnamed;

import kotlin.coroutines.Continuation;

/**
 * An open OCR engine as a session: execute reads a frame through the recognizer, every
 * transaction gets the engine's settings, and close frees the engine.
 */
public final class EngineSession implements ClosableSession {
    public final EngineRecognizer recognizer;
    public final EngineReleaser releaser;

    public EngineSession(EngineRecognizer recognizer, EngineReleaser releaser) {
        this.recognizer = recognizer;
        this.releaser = releaser;
    }

    @Override
    public final Object execute(RecognitionFrame recognitionFrame, Continuation continuation) {
        try {
            return this.recognizer.recognize(recognitionFrame);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final RecognizerSettings openTransaction() {
        return this.recognizer.getSettings();
    }

    @Override
    public final void close() {
        this.releaser.release();
    }
}
