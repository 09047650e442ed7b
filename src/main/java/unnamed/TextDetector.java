/*
 * Finds text regions in a RecognitionFrame's bitmap along one of two MNN model paths, chosen by
 * mode, which each constructor fixes together with the type of source. Mode 0 scales the frame to
 * fit 960 by 544, pads the rest with zeros, and runs the OcrDetector's fastModel. It keeps boxes
 * scoring at least 0.4 and thins overlapping ones by non-maximum suppression. Mode 1 resizes to
 * sides that are multiples of 32 and runs the MnnTextRecognizer's detector interpreter. It then
 * turns the output map, through OpenCV Imgproc calls, into point sets that are scored, grown and
 * mapped back as quadrilaterals. Both paths return a list of DetectedRegion in frame pixel
 * coordinates, each marked horizontal or vertical.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;

import com.lorvirix.mnn.MnnInterpreter;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

public final class TextDetector implements Closeable {
    /**
     * The constructor fixes this value: 0 for an OcrDetector source and 1 for an MnnTextRecognizer
     * source. detect casts source according to it, so the two must stay paired.
     */
    public final int mode;
    /**
     * Held as a Closeable so that one field fits both source types.
     */
    public final Closeable source;
    public final RecognizerSettings options;

    /**
     * Mode 0 settings differ from the mode 1 ones only in the final RecognizerSettings flag, which
     * is false here.
     */
    public TextDetector(OcrDetector detector) {
        mode = 0;
        this.source = detector;
        this.options = new RecognizerSettings(AxisConstraint.BOTH, false, false, false, false, true, false);
    }

    private void ensureLoaded() {
    }

    private void ensureClosed() {
    }

    @Override
    public void close() {
        switch (mode) {
            case 0:
                break;
            default:
                break;
        }
    }

    /**
     * Both branches return the same field, so the result depends only on which constructor built
     * this detector.
     */
    public RecognizerSettings getOptions() {
        switch (mode) {
            case 0:
                RecognizerSettings detectorOptions = options;

                return detectorOptions;
            default:
                RecognizerSettings recognizerOptions = options;

                return recognizerOptions;
        }
    }

    /**
     * Returns regions in the coordinates of recognitionFrame.bitmap. The frame bitmap itself is
     * never recycled, only a scaled copy that differs from it.
     */
    public ArrayList detect(RecognitionFrame recognitionFrame) {
        int mode = this.mode;
        Orientation horizontal = Orientation.HORIZONTAL;
        Orientation vertical = Orientation.VERTICAL;
        Closeable source = this.source;
        switch (mode) {
            case 0: {
                OcrDetector detector = (OcrDetector) source;
                Bitmap frame = recognitionFrame.bitmap;
                // The smaller ratio fits the whole frame inside 960 by 544 with its aspect kept.
                // For 1920 by 1080, 960/1920 = 0.5 beats 544/1080 ≈ 0.504, so scale is 0.5. A
                // frame smaller than the input is scaled up.
                float scale = Math.min(960.0F / frame.getWidth(), 544.0F / frame.getHeight());
                // Rounding can overshoot, so each side is clamped to the input limit and to at
                // least 1. The 1920 by 1080 frame gives 960 by 540.
                int scaledWidth = Math.min(960, Math.max(1, FloatRounder.roundToInt(frame.getWidth() * scale)));
                int scaledHeight = Math.min(544, Math.max(1, FloatRounder.roundToInt(frame.getHeight() * scale)));
                Bitmap scaled = Bitmap.createScaledBitmap(frame, scaledWidth, scaledHeight, true);
                int[] pixels = new int[scaledWidth * scaledHeight];
                // The pixels are copied out before the scaled bitmap is recycled. That happens
                // only when it is not the frame itself, which createScaledBitmap can return when
                // the size already matches.
                scaled.getPixels(pixels, 0, scaledWidth, 0, 0, scaledWidth, scaledHeight);
                if (!scaled.equals(frame)) {
                    scaled.recycle();
                }

                // Planar 3 x 544 x 960 input; the area outside the scaled image stays zero
                float[] input = new float[1566720];
                // Each row is written at stride 960, so the image sits in the top-left corner. For
                // a 960 by 540 image, rows 540 to 543 of every plane stay zero.
                for (int y = 0; y < scaledHeight; y++) {
                    int rowOffset = y * scaledWidth;
                    int planeRowOffset = y * 960;
                    for (int x = 0; x < scaledWidth; x++) {
                        int pixel = pixels[rowOffset + x];
                        int index = planeRowOffset + x;
                        // Android pixel ints are ARGB, so the low byte is blue. The planes
                        // therefore go blue, green, red at offsets 0, 522240 (544 × 960) and
                        // 1044480, each byte divided into 0..1.
                        input[index] = (pixel & 0xff) / 255.0F;
                        input[522240 + index] = (pixel >>> 8 & 0xff) / 255.0F;
                        input[1044480 + index] = (pixel >>> 16 & 0xff) / 255.0F;
                    }
                }

                MnnInterpreter model = detector.fastModel;
                MnnInterpreter.NamedTensor[] tensors = new MnnInterpreter.NamedTensor[2];
                // Names and shapes must match what the model expects: images is 1×3×544×960, and
                // orig_target_sizes passes width 960 and height 544 as ints.
                tensors[0] = new MnnInterpreter.NamedTensor("images", new int[]{1, 3, 544, 960}, new MnnInterpreter.TensorData.Floats(input));
                tensors[1] = new MnnInterpreter.NamedTensor("orig_target_sizes", new int[]{1, 2}, new MnnInterpreter.TensorData.Ints(new int[]{960, 544}));
                List<MnnInterpreter.NamedTensor> outputs = model.run(ListUtils.listOf(tensors));
                // boxes is read as four floats per score (left, top, right, bottom at i × 4) in
                // the 960 by 544 input space.
                float[] boxes = ModelSessionFactory.firstFloatDataAtLeast3D(outputs);
                float[] scores = ModelSessionFactory.firstFloatDataBelow3D(outputs);
                // Multiplying by the inverse scale maps input coordinates back to the frame: with
                // scale 0.5, an input x of 480 becomes 960.
                float inverseScale = 1.0F / scale;
                ArrayList candidates = new ArrayList<>(scores.length);

                for (int i = 0; i < scores.length; i++) {
                    // Scores of 0.4 and above pass; lower ones are skipped.
                    if (!(scores[i] < 0.4F)) {
                        int offset = i * 4;
                        // Left and top clamp to 0..size − 1 and right and bottom to 1..size, so
                        // every edge stays inside the frame with exclusive right and bottom ends.
                        int left = MathUtil.clamp(FloatRounder.roundToInt(boxes[offset] * inverseScale), 0, frame.getWidth() - 1);
                        int top = MathUtil.clamp(FloatRounder.roundToInt(boxes[offset + 1] * inverseScale), 0, frame.getHeight() - 1);
                        int right = MathUtil.clamp(FloatRounder.roundToInt(boxes[offset + 2] * inverseScale), 1, frame.getWidth());
                        int bottom = MathUtil.clamp(FloatRounder.roundToInt(boxes[offset + 3] * inverseScale), 1, frame.getHeight());
                        // Boxes narrower or shorter than 2 pixels after clamping are dropped. This
                        // also removes any box whose right edge falls at or before its left.
                        if (right - left >= 2 && bottom - top >= 2) {
                            candidates.add(new ScoredBox(new Rect(left, top, right, bottom), scores[i]));
                        }
                    }
                }

                // With zero or one candidate there is nothing to suppress, and the list is used as
                // is.
                if (candidates.size() >= 2) {
                    // Non-maximum suppression over the candidates in comparator order
                    boolean[] suppressed = new boolean[candidates.size()];
                    // order holds candidate indices sorted by RectComparator. A box earlier in
                    // order can suppress later ones, never the reverse.
                    List order = CollectionUtils.sortedWith(ListUtils.indices(candidates), new RectComparator(candidates, 6));
                    int count = order.size();
                    // A box that is already suppressed is skipped as the outer box, so it cannot
                    // remove further boxes.
                    for (int i = 0; i < count; i++) {
                        int current = ((Number) order.get(i)).intValue();
                        if (!suppressed[current]) {
                            int innerCount = order.size();
                            for (int j = i + 1; j < innerCount; j++) {
                                int other = ((Number) order.get(j)).intValue();
                                if (!suppressed[other]) {
                                    Rect first = ((ScoredBox) candidates.get(current)).bounds;
                                    Rect second = ((ScoredBox) candidates.get(other)).bounds;
                                    // A zero or negative overlap on either axis means the two
                                    // Rects do not intersect, and their IoU is taken as 0.
                                    int overlapWidth = Math.min(first.right, second.right) - Math.max(first.left, second.left);
                                    int overlapHeight = Math.min(first.bottom, second.bottom) - Math.max(first.top, second.top);
                                    float iou;
                                    if (overlapWidth > 0 && overlapHeight > 0) {
                                        float intersection = (float) overlapWidth * overlapHeight;
                                        float firstArea = (float) first.width() * first.height();
                                        // IoU is intersection over union. Two 10 by 10 boxes
                                        // shifted 1 pixel give 90 / (100 + 100 − 90) ≈ 0.818,
                                        // above 0.8, so the later one in order is suppressed.
                                        // Shifted 2 pixels they give 80 / 120 ≈ 0.667, and both
                                        // stay.
                                        iou = intersection / ((float) second.width() * second.height() + firstArea - intersection);
                                    } else {
                                        iou = 0.0F;
                                    }
                                    if (iou > 0.8F) {
                                        suppressed[other] = true;
                                    }
                                }
                            }
                        }
                    }

                    // Survivors are collected in the candidates' own order, not comparator order,
                    // because suppressed is indexed by candidate position.
                    ArrayList kept = new ArrayList<>();
                    int total = candidates.size();
                    int index = 0;
                    int position = 0;
                    while (position < total) {
                        Object item = candidates.get(position);
                        position++;
                        int nextIndex = index + 1;
                        if (index < 0) {
                            ListUtils.throwIndexOverflow();
                            throw null;
                        }
                        ScoredBox box = (ScoredBox) item;
                        if (!suppressed[index]) {
                            kept.add(item);
                        }
                        index = nextIndex;
                    }
                    candidates = kept;
                }

                // Regions from this path carry no corner list. Their OcrBox gets the rect with its
                // width and height as floats.
                ArrayList regions = new ArrayList<>(IterableUtils.sizeOrDefault(candidates, 10));
                int size = candidates.size();
                int position = 0;
                while (position < size) {
                    Object item = candidates.get(position);
                    position++;
                    ScoredBox box = (ScoredBox) item;
                    Rect bounds = box.bounds;
                    float boxWidth = bounds.width();
                    float boxHeight = bounds.height();
                    OcrBox ocrBox = new OcrBox(bounds, boxWidth, boxHeight, 0.0F, false);
                    // A box taller than 1.3 times its width counts as vertical. At 20 wide, a
                    // height of 27 gives 27 > 26 and is vertical, while 26 stays horizontal.
                    Orientation orientation = bounds.height() > bounds.width() * 1.3 ? vertical : horizontal;
                    float score = box.score;
                    regions.add(new DetectedRegion(ocrBox, null, orientation, score));
                }
                return regions;
            }
            default: {
                // From here source is an MnnTextRecognizer, whose maxWidth caps the longest side
                // and whose detectorInterpreter runs the model.
                MnnTextRecognizer recognizer = (MnnTextRecognizer) source;
                Bitmap frame = recognitionFrame.bitmap;
                int width = frame.getWidth();
                int height = frame.getHeight();
                int longestSide = Math.max(width, height);
                int maxSide = recognizer.maxWidth;
                float scale;
                // Only a frame whose longest side exceeds maxWidth is shrunk, and then that side
                // becomes exactly maxWidth. Smaller frames keep scale 1.
                if (longestSide > maxSide) {
                    scale = (float) maxSide / longestSide;
                } else {
                    scale = 1.0F;
                }
                // Model input sides are multiples of 32
                int targetW = Math.max(32, FloatRounder.roundToInt(FloatRounder.roundToInt(width * scale) / 32.0) * 32);
                // Each side is rounded to the nearest multiple of 32, never below 32. A 500 by 300
                // frame at scale 1 gives 500/32 ≈ 15.6 → 512 and 300/32 ≈ 9.4 → 288, so the two
                // sides change by slightly different factors.
                int targetH = Math.max(32, FloatRounder.roundToInt(FloatRounder.roundToInt(height * scale) / 32.0) * 32);
                Bitmap scaled = Bitmap.createScaledBitmap(frame, targetW, targetH, true);
                int pixelCount = targetW * targetH;
                int[] pixels = new int[pixelCount];
                scaled.getPixels(pixels, 0, targetW, 0, 0, targetW, targetH);
                if (!scaled.equals(frame)) {
                    scaled.recycle();
                }

                // Planar input of targetW × targetH values per channel, in red, green, blue order
                // (the reverse of the mode 0 path). Each value is normalized as (c/255 − MEAN[k])
                // / STD[k].
                float[] input = new float[targetW * 3 * targetH];
                for (int i = 0; i < pixelCount; i++) {
                    int pixel = pixels[i];
                    float[] mean = ImageNormalization.MEAN;
                    float red = (pixel >>> 16 & 0xff) / 255.0F - mean[0];
                    float[] std = ImageNormalization.STD;
                    input[i] = red / std[0];
                    input[pixelCount + i] = ((pixel >>> 8 & 0xff) / 255.0F - mean[1]) / std[1];
                    input[pixelCount * 2 + i] = ((pixel & 0xff) / 255.0F - mean[2]) / std[2];
                }

                // The shape is passed as 1, 3, height, width to match the planar layout just
                // built.
                MnnInterpreter.Result result = recognizer.detectorInterpreter.run(input, new int[]{1, 3, targetH, targetW});
                int[] shape = result.getShape();
                ArrayList dims = new ArrayList<>();
                // Dimensions of 1 are dropped and the last two that remain are taken as rows and
                // columns, so a shape of 1, 1, 672, 960 gives a 672 by 960 map. With fewer than
                // two left, the input size targetH by targetW is assumed.
                for (int dim : shape) {
                    if (dim > 1) {
                        dims.add(Integer.valueOf(dim));
                    }
                }
                Pair2 dimensions;
                if (dims.size() >= 2) {
                    Object rows = dims.get(dims.size() - 2);
                    Object columns = dims.get(dims.size() - 1);
                    dimensions = new Pair2(rows, columns);
                } else {
                    Integer rows = targetH;
                    Integer columns = targetW;
                    dimensions = new Pair2(rows, columns);
                }
                int mapHeight = ((Number) dimensions.first).intValue();
                int mapWidth = ((Number) dimensions.second).intValue();
                float[] data = result.getData();
                // The frame-to-input factors are kept per axis because rounding to 32 changes the
                // two sides differently. Going from 500 by 300 to 512 by 288 gives 1.024 and 0.96.
                float scaleX = (float) targetW / frame.getWidth();
                float scaleY = (float) targetH / frame.getHeight();
                int frameWidth = frame.getWidth();
                int frameHeight = frame.getHeight();
                Iterable detections;
                // If the output holds fewer values than the map needs, no map is built and the
                // result is empty.
                if (mapHeight * mapWidth <= data.length) {
                    Mat probabilities = new Mat(mapHeight, mapWidth, 5);
                    probabilities.o(data);
                    Mat binary = new Mat();
                    Imgproc.i(probabilities, binary);
                    binary.e(binary, MatTypeConstant.BYTE_TYPE);
                    ArrayList contours = new ArrayList<>();
                    Mat hierarchy = new Mat();
                    Imgproc.d(contours, binary, hierarchy);
                    hierarchy.q();
                    ArrayList found = new ArrayList<>();
                    Iterator iterator = contours.iterator();
                    // contourIndex counts every point set reached, including those skipped below,
                    // so skipped ones also use up the cap.
                    int contourIndex = 0;
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        PointMat contour = (PointMat) next;
                        int nextIndex = contourIndex + 1;
                        // At most 1000 contours are examined
                        if (contourIndex >= 1000) {
                            break;
                        }
                        PointD[] points = contour.toPoints();
                        PointD[] pointsCopy = Arrays.copyOf(points, points.length);
                        ContourMat contour2f = new ContourMat(pointsCopy);
                        ViewportState box = Imgproc.g(contour2f);
                        SizeD boxSize = box.extent;
                        // A point set whose Imgproc.g result has an extent side under 3 goes no
                        // further.
                        if (Math.min(boxSize.width, boxSize.height) < 3.0) {
                            contour2f.q();
                        } else {
                            PointD[] contourPoints = contour.toPoints();
                            // The integer bounding box of the points takes the floor for minima
                            // and the ceiling for maxima. It is clamped to the map so the mask and
                            // the region stay in range.
                            int minX = Integer.MAX_VALUE;
                            int maxX = Integer.MIN_VALUE;
                            int maxY = Integer.MIN_VALUE;
                            int minY = Integer.MAX_VALUE;
                            for (PointD point : contourPoints) {
                                minX = Math.min(minX, (int) Math.floor(point.x));
                                maxX = Math.max(maxX, (int) Math.ceil(point.x));
                                minY = Math.min(minY, (int) Math.floor(point.y));
                                maxY = Math.max(maxY, (int) Math.ceil(point.y));
                            }
                            Mat contourMat = contour2f;
                            int lastColumn = mapWidth - 1;
                            int left = MathUtil.clamp(minX, 0, lastColumn);
                            int right = MathUtil.clamp(maxX, 0, lastColumn);
                            int lastRow = mapHeight - 1;
                            int top = MathUtil.clamp(minY, 0, lastRow);
                            int bottom = MathUtil.clamp(maxY, 0, lastRow);
                            // Mean probability inside the contour polygon
                            double boxScore;
                            if (right >= left && bottom >= top) {
                                // The mask covers the clamped box, (bottom − top + 1) rows by
                                // (right − left + 1) columns. The points are shifted by left and
                                // top into it and truncated to ints for the polygon.
                                Mat mask = Mat.v(bottom - top + 1, right - left + 1, MatTypeConstant.BYTE_TYPE);
                                ArrayList shifted = new ArrayList<>(contourPoints.length);
                                for (PointD point : contourPoints) {
                                    double shiftedX = point.x - left;
                                    double shiftedY = point.y - top;
                                    shifted.add(new PointD(shiftedX, shiftedY));
                                }
                                PointD[] shiftedPoints = (PointD[]) shifted.toArray(new PointD[0]);
                                PointD[] shiftedCopy = Arrays.copyOf(shiftedPoints, shiftedPoints.length);
                                Mat polygon = new PointMat();
                                if (shiftedCopy.length != 0) {
                                    int pointCount = shiftedCopy.length;
                                    if (pointCount > 0) {
                                        polygon.g(pointCount, MatTypeConstant.makeType(4, 2));
                                    }
                                    int[] coordinates = new int[pointCount * 2];
                                    for (int k = 0; k < pointCount; k++) {
                                        PointD point = shiftedCopy[k];
                                        int offset = k * 2;
                                        coordinates[offset] = (int) point.x;
                                        coordinates[offset + 1] = (int) point.y;
                                    }
                                    polygon.p(coordinates);
                                }
                                List polygons = ListUtils.listOfSingle(polygon);
                                SolverOptions fillColor = new SolverOptions();
                                fillColor.values = new double[]{1.0, 0.0, 0.0, 0.0};
                                Imgproc.b(mask, polygons, fillColor);
                                // s is called with the same inclusive row and column bounds as the
                                // mask, passed as bottom + 1 and right + 1.
                                Mat region = probabilities.s(top, bottom + 1, left, right + 1);
                                boxScore = Core.b(region, mask).values[0];
                                mask.q();
                                polygon.q();
                                region.q();
                            } else {
                                // A score of 0 falls below the 0.6 cut, so such a set is dropped.
                                boxScore = 0.0;
                            }
                            // Sets scoring under 0.6 go no further.
                            if (boxScore < 0.6) {
                                contourMat.q();
                            } else {
                                // Grow the rotated box by an offset derived from its area and perimeter
                                double boxWidth = boxSize.width;
                                double boxHeight = boxSize.height;
                                double area = boxWidth * boxHeight;
                                double perimeter = (boxWidth + boxHeight) * 2.0;
                                ViewportState expanded;
                                if (perimeter < 0.001) {
                                    expanded = null;
                                } else {
                                    PointD rectCenter = box.origin;
                                    // Growth is area × 1.1 / perimeter × 2, added to both sides. A
                                    // 100 by 10 box has area 1000 and perimeter 220, so growth is
                                    // 10 and the box becomes 110 by 20.
                                    double growth = area * 1.1 / perimeter * 2.0;
                                    SizeD grownSize = new SizeD(boxWidth + growth, boxHeight + growth);
                                    double angle = box.zoom;
                                    expanded = new ViewportState(rectCenter, grownSize, angle);
                                }
                                if (expanded == null) {
                                    contourMat.q();
                                } else {
                                    SizeD expandedSize = expanded.extent;
                                    // A box still under 5 on a side after growth is dropped. A 3
                                    // by 3 box grows by 9 × 1.1 / 12 × 2 = 1.65 to 4.65 and fails.
                                    if (Math.min(expandedSize.width, expandedSize.height) < 5.0) {
                                        contourMat.q();
                                    } else {
                                        PointD[] corners = {new PointD(), new PointD(), new PointD(), new PointD()};
                                        // zoom is read as degrees. At angle 0 halfSin is 0, and in
                                        // y-down image terms the corners come out as bottom-left
                                        // (cx − w/2, cy + h/2), then top-left (cx − w/2, cy −
                                        // h/2), then top-right and bottom-right.
                                        double radians = expanded.zoom * 3.141592653589793 / 180.0;
                                        double halfCos = Math.cos(radians) * 0.5;
                                        double halfSin = Math.sin(radians) * 0.5;
                                        PointD center = expanded.origin;
                                        double centerX = center.x;
                                        double expandedHeight = expandedSize.height;
                                        double sinHeight = halfSin * expandedHeight;
                                        double expandedWidth = expandedSize.width;
                                        double cosWidth = halfCos * expandedWidth;
                                        double firstX = centerX - sinHeight - cosWidth;
                                        double centerY = center.y;
                                        double cosHeight = halfCos * expandedHeight;
                                        double sinWidth = halfSin * expandedWidth;
                                        double firstY = cosHeight + centerY - sinWidth;
                                        corners[0] = new PointD(firstX, firstY);
                                        double secondX = sinHeight + centerX - cosWidth;
                                        double secondY = centerY - cosHeight - sinWidth;
                                        corners[1] = new PointD(secondX, secondY);
                                        double doubleCenterX = centerX * 2.0;
                                        double doubleCenterY = 2.0 * centerY;
                                        // The last two corners are the first two reflected through
                                        // the center, which holds for any rectangle.
                                        corners[2] = new PointD(doubleCenterX - firstX, doubleCenterY - firstY);
                                        corners[3] = new PointD(doubleCenterX - secondX, doubleCenterY - secondY);
                                        PointD[] frameCorners = new PointD[4];
                                        // Corners are divided by scaleX and scaleY to go from
                                        // model-input space to frame pixels. They are not clamped,
                                        // so a grown box can reach past the frame edge.
                                        for (int k = 0; k < 4; k++) {
                                            PointD corner = corners[k];
                                            double cornerX = corner.x / scaleX;
                                            double cornerY = corner.y;
                                            frameCorners[k] = new PointD(cornerX, cornerY / scaleY);
                                        }
                                        double minCornerX = Double.MAX_VALUE;
                                        double maxCornerY = -1.7976931348623157E308;
                                        double maxCornerX = -1.7976931348623157E308;
                                        double minCornerY = Double.MAX_VALUE;
                                        for (int k = 0; k < 4; k++) {
                                            PointD corner = frameCorners[k];
                                            minCornerX = Math.min(minCornerX, corner.x);
                                            minCornerY = Math.min(minCornerY, corner.y);
                                            maxCornerX = Math.max(maxCornerX, corner.x);
                                            maxCornerY = Math.max(maxCornerY, corner.y);
                                        }
                                        // Minima are truncated and clamped to 0..size − 1, and
                                        // maxima are rounded and clamped to 1..size, matching the
                                        // exclusive-end bounds of the mode 0 path.
                                        int rectLeft = MathUtil.clamp((int) minCornerX, 0, frameWidth - 1);
                                        int rectTop = MathUtil.clamp((int) minCornerY, 0, frameHeight - 1);
                                        int rectRight = MathUtil.clamp(FloatRounder.roundToInt(maxCornerX), 1, frameWidth);
                                        int rectBottom = MathUtil.clamp(FloatRounder.roundToInt(maxCornerY), 1, frameHeight);
                                        Rect rect = new Rect(rectLeft, rectTop, rectRight, rectBottom);
                                        found.add(new DetectionResult(frameCorners, rect, (float) boxScore));
                                        contourMat.q();
                                    }
                                }
                            }
                        }
                        contourIndex = nextIndex;
                    }
                    probabilities.q();
                    binary.q();
                    // Every point set in the list gets q() here, after probabilities and binary,
                    // including sets past the 1000 cap.
                    for (Object remaining : contours) {
                        ((PointMat) remaining).q();
                    }
                    detections = found;
                } else {
                    detections = EmptyItems.INSTANCE;
                }

                ArrayList regions = new ArrayList<>(IterableUtils.sizeOrDefault(detections, 10));
                // Corners are narrowed from double to float PointF and kept in their stored order.
                for (DetectionResult detection : (Iterable<DetectionResult>) detections) {
                    Rect bounds = detection.bounds;
                    PointD[] corners = detection.boxes;
                    ArrayList cornerPoints = new ArrayList<>(4);
                    for (int k = 0; k < 4; k++) {
                        PointD corner = corners[k];
                        float cornerX = (float) corner.x;
                        float cornerY = (float) corner.y;
                        cornerPoints.add(new PointF(cornerX, cornerY));
                    }
                    Orientation orientation;
                    // This path counts a box as vertical only above 1.5 times its width, stricter
                    // than the 1.3 of mode 0. At 20 wide, the height must exceed 30.
                    if (bounds.height() > bounds.width() * 1.5) {
                        orientation = vertical;
                    } else {
                        orientation = horizontal;
                    }
                    OcrBox ocrBox = OcrBoxFactory.fromQuad(bounds, cornerPoints, orientation, 45.0F);
                    // scale holds the boxScore given when the DetectionResult was built, narrowed
                    // to float.
                    float score = detection.scale;
                    regions.add(new DetectedRegion(ocrBox, cornerPoints, orientation, score));
                }
                return regions;
            }
        }
    }

    /**
     * Selects the mode 1 path in detect. Its settings set the final RecognizerSettings flag to
     * true.
     */
    public TextDetector(MnnTextRecognizer recognizer) {
        mode = 1;
        this.source = recognizer;
        this.options = new RecognizerSettings(AxisConstraint.BOTH, false, false, false, false, true, true);
    }
}
