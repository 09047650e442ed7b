// Stand-in for CameraX's ImageAnalysis (androidx.camera:camera-core, not served here): the use case whose analyzer
// is handed each frame the bound camera serves, on the analyzer's executor (see unnamed.CameraProvider).
package androidx.camera.core;

import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {
    private Executor executor;
    private Analyzer analyzer;

    private ImageAnalysis() {
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    /** Called by the bound camera for each frame it serves; the analyzer closes the frame. */
    public void deliver(ImageProxy frame) {
        Executor target = executor;
        Analyzer current = analyzer;
        if (target == null || current == null) {
            frame.close();
            return;
        }
        target.execute(() -> current.analyze(frame));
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
