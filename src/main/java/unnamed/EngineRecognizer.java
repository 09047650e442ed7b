package unnamed;

import android.graphics.Rect;

import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Runs an OCR engine over a frame and returns its lines as TextLines, one per recognized line,
 * in reading order. A line more than twice as tall as wide reads as vertical.
 */
public final class EngineRecognizer {
    public final NativeOcrEngine engine;

    public EngineRecognizer(MeikiEngine engine) {
        this.engine = engine;
    }

    public EngineRecognizer(PaddleEngine engine) {
        this.engine = engine;
    }

    public final RecognizerSettings getSettings() {
        return this.engine.settings;
    }

    public final List recognize(RecognitionFrame frame) throws Exception {
        Text text = Tasks.await(this.engine.recognizer.process(InputImage.fromBitmap(frame.bitmap, 0)));
        ArrayList lines = new ArrayList();
        for (Text.TextBlock block : text.getTextBlocks()) {
            for (Text.Line line : block.getLines()) {
                Rect bounds = line.getBoundingBox();
                String lineText = line.getText();
                if (bounds == null || lineText.trim().isEmpty()) {
                    continue;
                }
                int width = bounds.width();
                int height = bounds.height();
                Orientation orientation = width > 0 && (float) height / width > 2.0f ? Orientation.VERTICAL : Orientation.HORIZONTAL;
                OcrBox box = new OcrBox(bounds, width, height, line.getAngle(), false);
                lines.add(new TextLine(lineText, box, orientation, line.getConfidence(), Collections.emptyList()));
            }
        }
        return lines;
    }
}
