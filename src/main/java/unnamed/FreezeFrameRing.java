/*
 * Keeps the last ten camera frames in a ring of reusable byte slots, each stored with its size,
 * rotation and timestamp, and on request picks one as a freeze image. pushFrame overwrites slots
 * in turn. pickFreezeFrame scores every filled slot by luma sharpness and prefers the sharpest
 * frame at or before a tap unless the newest frame is clearly sharper. It then empties the ring
 * and converts the winner to a rotated Bitmap through OpenCV. The two scratch row arrays are
 * shared across pushes.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.Log;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import kotlin.collections.IndexedValue;

import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

public final class FreezeFrameRing {
    /**
     * Each slot reuses ByteCursor fields: data holds the frame bytes, value the timestamp (0 means
     * empty or being written), offset the width, limit the height and position the rotation in
     * degrees.
     */
    public final ByteCursor[] frames = new ByteCursor[10];
    /**
     * The slot the next pushFrame overwrites; it wraps from 9 back to 0.
     */
    public int writeIndex;
    public long lastTimestamp;
    public boolean disabled;
    /**
     * Scratch rows grown to the V plane's row stride. The chroma loop reads U rows into yBuffer
     * and V rows into uvBuffer.
     */
    public byte[] yBuffer = new byte[0];
    public byte[] uvBuffer = new byte[0];

    public FreezeFrameRing() {
        for (int i = 0; i < 10; i++) {
            this.frames[i] = new ByteCursor();
        }
    }

    public final void disable(String reason, Throwable t) {
        this.disabled = true;
        clearAll();
        Log.e("FreezeFrameRing", "ring disabled (" + reason + "): freezes fall back to the post-tap frame", t);
    }

    public final void clearAll() {
        for (ByteCursor slot : this.frames) {
            slot.data = null;
            slot.value = 0L;
        }
        this.writeIndex = 0;
        this.lastTimestamp = 0L;
    }

    // Copies the frame into the next ring slot as NV21 (Y plane followed by interleaved V/U).
    public final void pushFrame(FrameInput frame, long timestamp) {
        ImageProxy imageProxy = frame.image;
        int w = frame.width;
        int h = frame.height;
        int yBytes = w * h;
        // Example: 640x480 gives 307200 luma bytes plus 320*240*2 = 153600 chroma bytes, 460800 in
        // all; odd sizes round the chroma part down.
        int nv21Bytes = yBytes + ((w / 2) * (h / 2) * 2);
        ByteCursor buf = this.frames[this.writeIndex];
        // The index advances before the copy, so after ten pushes the oldest slot is the one
        // overwritten.
        this.writeIndex = (this.writeIndex + 1) % 10;
        // Zeroing the timestamp first marks the slot invalid while it is refilled, because
        // pickFreezeFrame skips any slot whose timestamp is not positive.
        buf.value = 0L;
        byte[] data = buf.data;
        // The array is reused when its size matches and is replaced only when the frame size
        // changes.
        if (data == null || data.length != nv21Bytes) {
            data = new byte[nv21Bytes];
            buf.data = data;
        }
        ViewCoordinator yPlane = imageProxy.getPlanes()[0];
        ViewCoordinator uPlane = imageProxy.getPlanes()[1];
        ViewCoordinator vPlane = imageProxy.getPlanes()[2];
        int vRowStride = vPlane.getRowStride2();
        int maxRow = vRowStride;
        if (this.yBuffer.length < maxRow) {
            this.yBuffer = new byte[maxRow];
            this.uvBuffer = new byte[maxRow];
        }
        ByteBuffer yBuf = yPlane.getPlaneBuffer().duplicate();
        yBuf.getClass();
        int yRowStride = yPlane.getRowStride2();
        ByteBuffer uBuf = uPlane.getPlaneBuffer().duplicate();
        uBuf.getClass();
        ByteBuffer vBuf = vPlane.getPlaneBuffer().duplicate();
        vBuf.getClass();
        int uvPixStride = vPlane.getPixelStride2();
        byte[] tmpRow = this.yBuffer;
        byte[] uBuf2 = this.uvBuffer;
        // With no row padding the whole luma plane is copied in one bulk read. Otherwise each row
        // is read from row*stride, which skips the padding bytes.
        if (yRowStride == w) {
            ((Buffer) yBuf).position(0);
            yBuf.get(data, 0, yBytes);
        } else {
            for (int row = 0; row < h; row++) {
                ((Buffer) yBuf).position(row * yRowStride);
                yBuf.get(data, row * w, w);
            }
        }
        int idx = yBytes;
        int h2 = h / 2;
        int w2 = w / 2;
        for (int i = 0; i < h2; i++) {
            // Both chroma rows are read at the V plane's row stride. Each read is cut to the bytes
            // left, so a shorter final row does not underflow.
            int row2 = i * vRowStride;
            ((Buffer) vBuf).position(row2);
            vBuf.get(uBuf2, 0, Math.min(vRowStride, vBuf.remaining()));
            ((Buffer) uBuf).position(row2);
            uBuf.get(tmpRow, 0, Math.min(vRowStride, uBuf.remaining()));
            int col = 0;
            // Each output pair is V then U, and the source column steps by the V plane's pixel
            // stride; for example, stride 2 takes bytes 0, 2, 4 of each row.
            for (int col2 = 0; col2 < w2; col2++) {
                data[idx] = uBuf2[col];
                int next = idx + 1;
                data[next] = tmpRow[col];
                idx = next + 1;
                col += uvPixStride;
            }
        }
        buf.offset = w;
        buf.limit = h;
        buf.position = frame.rotation.getDegrees();
        // The timestamp is written last, so the slot only becomes a candidate after the copy has
        // finished.
        buf.value = timestamp;
    }

    /**
     * Returns null when no slot is filled or the chosen frame cannot be converted. Otherwise it
     * returns a FreezeResult whose flag tells whether the pick is also the newest frame.
     */
    public final FreezeResult pickFreezeFrame(Long tapTimeMs, long windowMs) {
        ArrayList<Candidate> candidates = new ArrayList<>();
        IndexedItemIterator indexed = new IndexedItemIterator(new ArrayItemIterator(this.frames));
        while (indexed.source.hasNext()) {
            IndexedValue indexedItem = (IndexedValue) indexed.next();
            int index = indexedItem.getIndex();
            ByteCursor buf = (ByteCursor) indexedItem.getValue();
            Candidate candidate = null;
            byte[] data = buf.data;
            if (data != null) {
                long ts = buf.value;
                // Slots that were never written, were cleared or are mid-write have a null array
                // or timestamp 0 and are skipped.
                if (ts > 0) {
                    int w = buf.offset;
                    int h = buf.limit;
                    // Sharpness: mean absolute second derivative of luma on a sparse 4-pixel grid.
                    long sharpness = 0;
                    int count = 0;
                    // Samples every fourth row and column starting at 2, staying 2 pixels inside
                    // the edges. A frame 4 pixels or less on either side yields count 0 and score
                    // 0.
                    for (int row = 2; row < h - 2; row += 4) {
                        int rowStart = row * w;
                        int aboveStart = (row - 2) * w;
                        int belowStart = (row + 2) * w;
                        for (int col = 2; col < w - 2; col += 4) {
                            int idx = rowStart + col;
                            int center = (data[idx] & 255) * 2;
                            int horizontal = (center - (data[idx - 2] & 255)) - (data[idx + 2] & 255);
                            int vertical = (center - (data[aboveStart + col] & 255)) - (data[belowStart + col] & 255);
                            // Example: a center of 100, with 90 and 90 left and right and 100 and
                            // 100 above and below, adds 20 + 0 = 20.
                            sharpness += Math.abs(horizontal) + Math.abs(vertical);
                            count++;
                        }
                    }
                    double score = count == 0 ? 0.0d : (double) sharpness / count;
                    candidate = new Candidate(index, ts, score);
                }
            }
            if (candidate != null) {
                candidates.add(candidate);
            }
        }
        Candidate newest = null;
        Iterator<Candidate> it = candidates.iterator();
        if (it.hasNext()) {
            newest = it.next();
            if (it.hasNext()) {
                long newestTime = newest.timeMs;
                do {
                    Candidate next = it.next();
                    long nextTime = next.timeMs;
                    if (newestTime < nextTime) {
                        newest = next;
                        newestTime = nextTime;
                    }
                } while (it.hasNext());
            }
        }
        if (newest != null) {
            Candidate tapCandidate = null;
            if (tapTimeMs != null) {
                ArrayList<Candidate> nearTap = new ArrayList<>();
                for (Candidate element : candidates) {
                    // Keeps frames taken at or before the tap that are no more than 1500 ms older
                    // than windowMs.
                    if (element.timeMs <= tapTimeMs.longValue() && windowMs - element.timeMs <= 1500) {
                        nearTap.add(element);
                    }
                }
                // Sharpest frame taken at or before the tap.
                Iterator<Candidate> nearIt = nearTap.iterator();
                if (nearIt.hasNext()) {
                    tapCandidate = nearIt.next();
                    if (nearIt.hasNext()) {
                        double bestScore = tapCandidate.score;
                        do {
                            Candidate next = nearIt.next();
                            double nextScore = next.score;
                            if (Double.compare(bestScore, nextScore) < 0) {
                                tapCandidate = next;
                                bestScore = nextScore;
                            }
                        } while (nearIt.hasNext());
                    }
                }
            }
            // Use the tap-time frame unless the newest one is more than 25% sharper.
            if (tapCandidate != null && !(newest.score > tapCandidate.score * 1.25d)) {
                newest = tapCandidate;
            }
            // Recomputes the newest candidate by time, since newest may now hold the tap frame;
            // this value feeds the log and the result flag.
            Iterator<Candidate> latestIt = candidates.iterator();
            if (!latestIt.hasNext()) {
                CollectionChecks.emptyCollection();
                return null;
            }
            Candidate max = latestIt.next();
            if (latestIt.hasNext()) {
                long maxTime = max.timeMs;
                do {
                    Candidate next = latestIt.next();
                    long nextTime = next.timeMs;
                    if (maxTime < nextTime) {
                        max = next;
                        maxTime = nextTime;
                    }
                } while (latestIt.hasNext());
            }
            Candidate newestFrame = max;
            Log.d("FreezeFrameRing", String.format("freeze: picked t-%dms score=%.0f (newest t-%dms score=%.0f, down %s, %d candidates)", Arrays.copyOf(new Object[]{Long.valueOf(windowMs - newest.timeMs), Double.valueOf(newest.score), Long.valueOf(windowMs - newestFrame.timeMs), Double.valueOf(newestFrame.score), tapTimeMs != null ? "t-" + (windowMs - tapTimeMs.longValue()) + "ms" : "none", Integer.valueOf(candidates.size())}, 6)));
            ByteCursor chosen = this.frames[newest.key];
            byte[] data2 = chosen.data;
            if (data2 != null) {
                int w2 = chosen.offset;
                int h2 = chosen.limit;
                int rotation = chosen.position;
                // Every slot is emptied before conversion, so the next pick sees only later
                // frames; data2 still holds the chosen array.
                clearAll();
                Mat mat = null;
                Mat rgba = null;
                Bitmap bitmap;
                try {
                    // The NV21 bytes go in as one single-plane image of height plus half-height
                    // rows, for example 480 + 240 = 720 rows for a frame 480 pixels high.
                    mat = new Mat(h2 + (h2 / 2), w2, MatTypeConstant.TYPE);
                    rgba = new Mat();
                    mat.put(0, 0, data2);
                    Imgproc.cvtColor(mat, rgba, 96);
                    Bitmap createBitmap = Bitmap.createBitmap(w2, h2, Bitmap.Config.ARGB_8888);
                    createBitmap.getClass();
                    bitmap = createBitmap;
                    Utils.matToBitmap(rgba, bitmap);
                    // A 90 or 270 degree rotation swaps the output's width and height. The
                    // unrotated bitmap is recycled after the rotated copy is made.
                    if (rotation != 0) {
                        Matrix matrix = new Matrix();
                        matrix.postRotate(rotation);
                        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, w2, h2, matrix, true);
                        rotated.getClass();
                        bitmap.recycle();
                        bitmap = rotated;
                    }
                } catch (Exception e) {
                    Log.w("FreezeFrameRing", "freeze frame conversion failed", e);
                    bitmap = null;
                } finally {
                    if (mat != null) {
                        mat.release();
                    }
                    if (rgba != null) {
                        rgba.release();
                    }
                }
                if (bitmap != null) {
                    return new FreezeResult(newest.key == newestFrame.key, bitmap);
                }
            }
        }
        return null;
    }
}
