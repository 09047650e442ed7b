/*
 * Recognizes the characters in an image strip with an MNN model and returns their text, mean
 * confidence and per-character rectangles. detect scales the image into a fixed input, 960 by 32
 * normally or 32 by 480 in turbo mode, and runs defaultModel or, in turbo mode, smallModel. Each
 * output slot with a high enough score and a positive class becomes one character. Overlapping
 * characters are dropped, the rest are ordered, and their boxes are mapped back to source pixels.
 * close closes all three interpreters passed to the constructor.
 */
package unnamed;

import android.graphics.Rect;

import com.lorvirix.mnn.MnnInterpreter;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

public final class OcrDetector implements Closeable {
    public static final ModelSessionFactory postProcessor = new ModelSessionFactory();
    public static volatile boolean running;
    public final MnnInterpreter fastModel;
    public final MnnInterpreter defaultModel;
    public final MnnInterpreter smallModel;

    public OcrDetector(MnnInterpreter fastModel, MnnInterpreter defaultModel, MnnInterpreter smallModel) {
        this.fastModel = fastModel;
        this.defaultModel = defaultModel;
        this.smallModel = smallModel;
    }

    /**
     * Images narrower or shorter than 2 px give an empty result with score 0, without running a
     * model.
     */
    public final RecResult detect(Mat image, boolean turbo) {
        int width = image.d();
        int height = image.r();
        if (width < 2 || height < 2) {
            return new RecResult(0.0f, "", EmptyList.INSTANCE);
        }
        int maxWidth = turbo ? 32 : 960;
        int maxHeight = turbo ? 480 : 32;
        // Fit the image into the model input while keeping its aspect ratio.
        int scaledW;
        int scaledH;
        // Turbo mode scales to the 32 px width and falls back to the 480 px height limit;
        // otherwise the image is scaled to the 32 px height and falls back to the 960 px width.
        // For a 2000 by 20 image in normal mode the width would be 3200, so the height becomes
        // round(960 / 2000 * 20) = 10 and the width 960.
        if (turbo) {
            scaledH = Math.max(1, FloatRounder.roundToInt(maxWidth / (double) width * height));
            if (scaledH > maxHeight) {
                scaledW = Math.max(1, FloatRounder.roundToInt(maxHeight / (double) height * width));
                scaledH = maxHeight;
            } else {
                scaledW = maxWidth;
            }
        } else {
            scaledW = Math.max(1, FloatRounder.roundToInt(maxHeight / (double) height * width));
            if (scaledW > maxWidth) {
                scaledH = Math.max(1, FloatRounder.roundToInt(maxWidth / (double) width * height));
                scaledW = maxWidth;
            } else {
                scaledH = maxHeight;
            }
        }
        Mat resized = new Mat();
        int target = (scaledH >= height && scaledW >= width) ? 2 : 3;
        Imgproc.h(image, resized, new ImageSize(scaledW, scaledH), target);
        // The resized image sits in the top-left corner; the rest of the input stays zero.
        Mat paddedUpscaled = Mat.v(maxHeight, maxWidth, MatTypeConstant.TYPE_8UC3);
        Mat paddedUpscaledSubmat = paddedUpscaled.s(0, scaledH, 0, scaledW);
        resized.f(paddedUpscaledSubmat);
        resized.q();
        paddedUpscaledSubmat.q();
        int size = maxWidth * maxHeight;
        byte[] bgr = new byte[size * 3];
        paddedUpscaled.i(bgr);
        // Interleaved bytes to planar float channels in [0, 1].
        float[] chw = new float[(maxWidth * 3) * maxHeight];
        for (int idx = 0; idx < size; idx++) {
            int srcIdx = idx * 3;
            // Masking with 255 reads each byte as unsigned, so byte -1 becomes 255 and then 1.0.
            // The first byte of every pixel fills the first plane, and so on.
            chw[idx] = ((float) (bgr[srcIdx] & 255)) / 255.0f;
            chw[size + idx] = ((float) (bgr[srcIdx + 1] & 255)) / 255.0f;
            chw[(size * 2) + idx] = ((float) (bgr[srcIdx + 2] & 255)) / 255.0f;
        }
        paddedUpscaled.q();
        MnnInterpreter sess = turbo ? this.smallModel : this.defaultModel;
        MnnInterpreter.NamedTensor namedTensor = new MnnInterpreter.NamedTensor("images", new int[]{1, 3, maxHeight, maxWidth}, new MnnInterpreter.TensorData.Floats(chw));
        int[] targetSizes = new int[]{maxWidth, maxHeight};
        MnnInterpreter.NamedTensor[] inputs = {namedTensor, new MnnInterpreter.NamedTensor("orig_target_sizes", new int[]{1, 2}, new MnnInterpreter.TensorData.Ints(targetSizes))};
        List<MnnInterpreter.NamedTensor> outputs = sess.run(ListFactory.asList(inputs));
        for (MnnInterpreter.NamedTensor output : outputs) {
            // Only the first output holding ints is used; it gives a class per slot, while scores
            // and four box floats per slot come from the float outputs.
            if (output.getData() instanceof MnnInterpreter.TensorData.Ints) {
                MnnInterpreter.TensorData data = output.getData();
                int[] classes = ((MnnInterpreter.TensorData.Ints) data).getData();
                float[] boxes = ModelSessionFactory.firstFloatDataAtLeast3D(outputs);
                float[] scores = ModelSessionFactory.firstFloatDataBelow3D(outputs);
                ArrayList<Detection> indexedScores = new ArrayList<>(scores.length);
                int length = scores.length;
                for (int i = 0; i < length; i++) {
                    // Slots scoring under 0.1 are skipped, as are slots with no class entry or
                    // with class 0 or less.
                    if (!(scores[i] < 0.1f)) {
                        int cls = 0;
                        if (i >= 0 && i < classes.length) {
                            cls = classes[i];
                        }
                        if (cls > 0) {
                            String t;
                            try {
                                // The class is a Unicode code point: class 65 gives "A". An
                                // invalid code point makes toChars throw, and that slot is
                                // dropped.
                                t = new String(Character.toChars(cls));
                            } catch (Exception e) {
                                continue;
                            }
                            int base = i * 4;
                            float[] coords = {boxes[base], boxes[base + 1], boxes[base + 2], boxes[base + 3]};
                            // Boxes are x1, y1, x2, y2, so the extent used for overlap checks is
                            // the y range in turbo mode and the x range otherwise.
                            indexedScores.add(new Detection(t, scores[i], coords[turbo ? 1 : 0], coords[(turbo ? 1 : 0) + 2], coords));
                        }
                    }
                }
                if (indexedScores.size() > 1) {
                    // This first ordering decides which of two overlapping detections survives,
                    // since detections earlier in the list are kept.
                    ListSorter.sortBy(indexedScores, new IndexKeySelector(4));
                }
                // Skip a detection when it overlaps a kept one by more than 30% of its own extent.
                ArrayList<Detection> deduped = new ArrayList<>(indexedScores.size());
                Iterator<Detection> candidates = indexedScores.iterator();
                while (candidates.hasNext()) {
                    Detection box = candidates.next();
                    float left = box.left;
                    float right = box.right;
                    // The epsilon keeps a zero-width box from dividing by zero. A candidate
                    // spanning 10 to 20 against a kept box spanning 17 to 30 overlaps by 3, ratio
                    // 0.3, and is kept; against 16 to 30 it overlaps by 4, ratio 0.4, and is
                    // skipped.
                    float w1 = (right - left) + 1.0E-6f;
                    boolean overlaps = false;
                    if (!deduped.isEmpty()) {
                        for (Detection kb : deduped) {
                            float inter = Math.max(0.0f, Math.min(right, kb.right) - Math.max(left, kb.left));
                            if (inter / w1 > 0.3f) {
                                overlaps = true;
                                break;
                            }
                        }
                    }
                    if (!overlaps) {
                        deduped.add(box);
                    }
                }
                if (deduped.size() > 1) {
                    // The survivors are sorted again, with IndexKeySelector(3), which fixes the
                    // order of characters in the label.
                    ListSorter.sortBy(deduped, new IndexKeySelector(3));
                }
                float scaleX = scaledW;
                float scaleY = scaledH;
                StringBuilder labelBuilder = new StringBuilder();
                ArrayList<CharBox> positions = new ArrayList<>(deduped.size());
                float conf = 0.0f;
                for (Detection det : deduped) {
                    // start is the label offset of this detection's text, which is two chars long
                    // for a code point outside the Basic Multilingual Plane.
                    int start = labelBuilder.length();
                    String str = det.text;
                    float[] coords = det.coords;
                    labelBuilder.append(str);
                    conf += det.score;
                    // Each coordinate is clamped to the scaled image area, so parts lying in the
                    // zero padding fall on its edge. The coordinate is then scaled back to source
                    // pixels: with scaledW 160 and width 200, x 80 maps to 100.
                    Rect rect = new Rect(FloatRounder.roundToInt((MathUtil.clamp(coords[0] - 0.0f, 0.0f, scaleX) / scaleX) * ((float) width)), FloatRounder.roundToInt((MathUtil.clamp(coords[1] - 0.0f, 0.0f, scaleY) / scaleY) * ((float) height)), FloatRounder.roundToInt((MathUtil.clamp(coords[2] - 0.0f, 0.0f, scaleX) / scaleX) * ((float) width)), FloatRounder.roundToInt((MathUtil.clamp(coords[3] - 0.0f, 0.0f, scaleY) / scaleY) * ((float) height)));
                    positions.add(new CharBox(start, rect, det.text));
                }
                // The overall score is the mean of the kept scores, or 0 when none survive.
                float overallScore = !deduped.isEmpty() ? conf / deduped.size() : 0.0f;
                return new RecResult(overallScore, labelBuilder.toString(), positions);
            }
        }
        // Reached only when no model output holds int data.
        ErrorUtil.noSuchElement("Collection contains no element matching the predicate.");
        return null;
    }

    @Override
    public final void close() {
        this.fastModel.close();
        this.defaultModel.close();
        this.smallModel.close();
    }
}
