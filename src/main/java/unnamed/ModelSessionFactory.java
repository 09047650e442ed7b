/*
 * Loads the three interpreters an OcrDetector needs and picks float outputs out of their tensor
 * lists. create first makes sure OpenCV is initialized once per process, guarded by
 * OcrDetector.running. It then opens the detector, horizontal and vertical recognizer models in
 * that order. If a later load fails, the ones already open are closed before the error is
 * rethrown. The two finder methods scan a tensor list for the first float tensor whose rank is at
 * least three or below three.
 */
package unnamed;

import android.util.Log;

import com.lorvirix.mnn.MnnInterpreter;

import java.util.Iterator;
import java.util.List;

public final class ModelSessionFactory {
    /**
     * Returns the float array of the first tensor whose data is Floats and whose shape has three
     * or more dimensions. With shapes [1,4] then [1,3,32], it returns the second. If no tensor
     * matches, it reports through ThrowHelper.throwNoSuchElement.
     */
    public static final float[] firstFloatDataAtLeast3D(List tensors) {
        Iterator it = tensors.iterator();
        while (true) {
            if (it.hasNext()) {
                MnnInterpreter.NamedTensor tensor = (MnnInterpreter.NamedTensor) it.next();
                if ((tensor.getData() instanceof MnnInterpreter.TensorData.Floats) && tensor.getShape().length >= 3) {
                    MnnInterpreter.TensorData data = tensor.getData();
                    data.getClass();
                    return ((MnnInterpreter.TensorData.Floats) data).getData();
                }
            } else {
                ThrowHelper.throwNoSuchElement("Collection contains no element matching the predicate.");
                return null;
            }
        }
    }

    /**
     * Same scan as above, but it only takes float tensors of rank 0 to 2. From [1,3,32] then
     * [1,4], it returns the second.
     */
    public static final float[] firstFloatDataBelow3D(List tensors) {
        Iterator it = tensors.iterator();
        while (true) {
            if (it.hasNext()) {
                MnnInterpreter.NamedTensor tensor = (MnnInterpreter.NamedTensor) it.next();
                if ((tensor.getData() instanceof MnnInterpreter.TensorData.Floats) && tensor.getShape().length < 3) {
                    MnnInterpreter.TensorData data = tensor.getData();
                    data.getClass();
                    return ((MnnInterpreter.TensorData.Floats) data).getData();
                }
            } else {
                ThrowHelper.throwNoSuchElement("Collection contains no element matching the predicate.");
                return null;
            }
        }
    }

    public static OcrDetector create(String detPath, String recHPath, String recVPath) {
        ModelSessionFactory lock = OcrDetector.Companion;
        // Checked once without the lock and again inside it, so only the first caller runs OpenCV
        // setup and later calls skip the synchronized block.
        if (!OcrDetector.running) {
            synchronized (lock) {
                if (!OcrDetector.running) {
                    if (OpenCvLoader.initialize()) {
                        OcrDetector.running = true;
                        Log.i("MeikiSession", "OpenCV initialized: 4.13.0");
                    } else {
                        // A failed OpenCV setup leaves running false, so the next create call
                        // tries again.
                        throw new IllegalStateException("OpenCV initLocal() failed");
                    }
                }
            }
        }
        MnnInterpreter detector = MnnInterpreter.Companion.fromFile(detPath, 4, 0);
        MnnInterpreter horizontalRecognizer;
        // If this load throws, the detector loaded just before is closed so its native resources
        // are not left open.
        try {
            horizontalRecognizer = MnnInterpreter.Companion.fromFile(recHPath, 4, 0);
        } catch (Throwable t) {
            detector.close();
            throw t;
        }
        MnnInterpreter verticalRecognizer;
        try {
            // On failure both interpreters already loaded are closed, in reverse order of loading,
            // and the original throwable is rethrown unchanged.
            verticalRecognizer = MnnInterpreter.Companion.fromFile(recVPath, 4, 0);
        } catch (Throwable t) {
            horizontalRecognizer.close();
            detector.close();
            throw t;
        }
        StringBuilder sb = new StringBuilder("MeikiSession: det=");
        sb.append(detPath);
        sb.append(" recH=");
        sb.append(recHPath);
        sb.append(" recV=");
        sb.append(recVPath);
        Log.i("MeikiSession", sb.toString());
        // The OcrDetector receives all three interpreters and takes over closing them from here.
        return new OcrDetector(detector, horizontalRecognizer, verticalRecognizer);
    }
}
