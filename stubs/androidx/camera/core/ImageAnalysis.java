// Stand-in for CameraX's ImageAnalysis (androidx.camera:camera-core, not served here): the use case whose analyzer
// is handed each frame the bound camera serves, on the analyzer's executor (see unnamed.CameraProvider).
package androidx.camera.core;

import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {
    private Executor executor;
    private Analyzer analyzer;
    private boolean busy;
    private ImageProxy waiting;

    private ImageAnalysis() {
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    /**
     * Called by the bound camera for each frame it serves; the analyzer closes the frame. A frame that comes while
     * the analyzer still works on the last one waits for it, in place of any frame waiting before (the default
     * keep-only-latest strategy).
     */
    public synchronized void deliver(ImageProxy frame) {
        Executor target = executor;
        Analyzer current = analyzer;
        if (target == null || current == null) {
            frame.close();
            return;
        }
        if (busy) {
            if (waiting != null) {
                waiting.close();
            }
            waiting = frame;
            return;
        }
        busy = true;
        target.execute(() -> {
            try {
                current.analyze(frame);
            } finally {
                ImageProxy next;
                synchronized (this) {
                    busy = false;
                    next = waiting;
                    waiting = null;
                }
                if (next != null) {
                    deliver(next);
                }
            }
        });
    }

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public static final class Builder {
        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
