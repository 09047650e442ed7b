/*
 * Converts an image crop into planar float input of height 48 and runs the recognizer. The
 * per-step class scores are turned into a string by greedy decoding that drops blanks and repeats.
 * The label table follows the model's class count and is rebuilt only when that count changes.
 * close releases both interpreters.
 */
package unnamed;

import com.lorvirix.mnn.MnnInterpreter;

import java.io.Closeable;
import java.util.ArrayList;

import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

// Runs a text-recognition model through MNN and CTC-decodes its output.
public final class MnnTextRecognizer implements Closeable {
    public static final PaddleOcrSessionFactory LOCK = new PaddleOcrSessionFactory();
    public static volatile boolean debugLogging;
    public final MnnInterpreter detectorInterpreter;
    public final MnnInterpreter recognizerInterpreter;
    public final ArrayList dictionary;
    public final int maxWidth;
    public final FilterFlag lazyScratch;
    /**
     * Cache of labels indexed by class id; recognize rebuilds it when its size differs from the
     * output's class count.
     */
    public ArrayList labels;

    public MnnTextRecognizer(MnnInterpreter detectorInterpreter, MnnInterpreter recognizerInterpreter,
                             ArrayList dictionary, int maxWidth) {
        this.detectorInterpreter = detectorInterpreter;
        this.recognizerInterpreter = recognizerInterpreter;
        this.dictionary = dictionary;
        this.maxWidth = maxWidth;
        this.lazyScratch = new FilterFlag(new BackgroundTaskRunner(1));
    }

    /**
     * Recognizes text in an image crop 48 pixels high.
     * Normalises each channel to (pixel/255 - 0.5) / 0.5, runs recognizerInterpreter, and CTC-decodes.
     */
    public final RecognitionResult recognize(Mat mat) {
        Imgproc.c(mat, mat, (Mat) lazyScratch.getValue());
        int width = mat.d();
        int channels = mat.a();
        // The buffer holds exactly 48 rows, so the crop must be 48 rows high and have at least
        // three channels per pixel.
        byte[] pixelData = new byte[width * 48 * channels];
        mat.i(pixelData);

        // Interleaved pixels become three planes, channel 0 first, matching the input shape
        // 1×3×48×width; a byte of 255 maps to 1.0 and a byte of 0 to -1.0.
        float[] input = new float[width * 48 * 3];
        for (int i = 0; i < width * 48; i++) {
            float r = (pixelData[i * channels] & 0xFF) / 255f;
            float g = (pixelData[i * channels + 1] & 0xFF) / 255f;
            float b = (pixelData[i * channels + 2] & 0xFF) / 255f;
            input[i] = (r - 0.5f) / 0.5f;
            input[width * 48 + i] = (g - 0.5f) / 0.5f;
            input[width * 96 + i] = (b - 0.5f) / 0.5f;
        }

        MnnInterpreter.Result result = recognizerInterpreter.run(input, new int[]{1, 3, 48, width});
        float[] flat = result.getData();
        int[] shape = result.getShape();

        // The class count is the largest positive output dimension, e.g. shape [1, 40, 97] gives
        // 97 classes.
        ArrayList positiveDims = new ArrayList();
        for (int dim : shape) {
            if (dim >= 1) {
                positiveDims.add(Integer.valueOf(dim));
            }
        }
        int numClasses = ((Number) CollectionUtils.maxOf(positiveDims)).intValue();

        ArrayList labels = this.labels;
        if (labels == null || labels.size() != numClasses) {
            // Index 0 is the CTC blank; the class right after the dictionary is a space.
            ArrayList allLabels = new ArrayList(numClasses);
            allLabels.add("");
            for (int i = 1; i < numClasses; i++) {
                int index = i - 1;
                ArrayList dict = dictionary;
                // Classes beyond the one after the dictionary map to empty strings; with 95
                // dictionary entries and 97 classes, class 96 is the space.
                allLabels.add(index >= 0 && index < dict.size() ? dict.get(index) : index == dict.size() ? " " : "");
            }
            labels = allLabels;
            this.labels = allLabels;
        }

        if (flat == null) {
            throw null;
        }

        ArrayList positiveDims2 = new ArrayList();
        for (int dim : shape) {
            if (dim >= 1) {
                positiveDims2.add(Integer.valueOf(dim));
            }
        }
        int largestDim = ((Number) CollectionUtils.maxOf(positiveDims2)).intValue();
        // The number of time steps is the second-to-last positive dimension, 40 for [1, 40, 97];
        // with only one positive dimension it is the data length divided by that dimension, and
        // the scores are read as rows of largestDim values.
        int T = positiveDims2.size() >= 2
                ? ((Number) positiveDims2.get(positiveDims2.size() - 2)).intValue()
                : (largestDim > 0 ? flat.length / largestDim : 0);

        StringBuilder textBuf = new StringBuilder();
        ArrayList decodedChars = new ArrayList();
        float totalConfidence = 0.0f;
        int nonBlankSteps = 0;
        int prevIndex = -1;

        for (int t = 0; t < T; t++) {
            int base = t * largestDim;
            int best = 0;
            float bestVal = flat[base];
            for (int c = 1; c < largestDim; c++) {
                float v = flat[base + c];
                if (v > bestVal) { bestVal = v; best = c; }
            }
            // A step emits its best class unless that class is the blank 0 or repeats the previous
            // step's class; because prevIndex also records blanks, a blank between two equal
            // classes lets the character appear twice.
            if (best != 0 && best != prevIndex) {
                String ch = (String) labels.get(best);
                // Records the character's offset in the text and the centre of its step as a
                // fraction of the sequence, e.g. step 9 of 40 gives 0.2375.
                decodedChars.add(new DecodedChar(ch, textBuf.length(), (t + 0.5f) / T));
                textBuf.append(ch);
                totalConfidence += bestVal;
                nonBlankSteps++;
            }
            prevIndex = best;
        }

        // Confidence is the mean top score over the emitted steps, so its range follows the
        // model's output; it is 0 when nothing was emitted.
        float confidence = nonBlankSteps > 0 ? totalConfidence / nonBlankSteps : 0.0f;
        return new RecognitionResult(textBuf.toString(), confidence, decodedChars, false);
    }

    @Override
    public final void close() {
        detectorInterpreter.close();
        recognizerInterpreter.close();
    }
}
