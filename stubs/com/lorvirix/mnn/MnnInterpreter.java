// Stands in for the MNN inference runtime's interpreter (native, not loadable here): it loads no
// model and answers every run with outputs in which nothing was found (all-zero scores).
package com.lorvirix.mnn;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class MnnInterpreter {
    public static final Companion Companion = new Companion();

    public final String path;
    public final int threads;
    public final int mode;
    public boolean closed;

    public MnnInterpreter(String path, int threads, int mode) {
        this.path = path;
        this.threads = threads;
        this.mode = mode;
    }

    public static final class Companion {
        public final MnnInterpreter fromFile(String path, int threads, int mode) {
            if (!new File(path).isFile()) {
                throw new IllegalArgumentException("Model file not found: " + path);
            }
            return new MnnInterpreter(path, threads, mode);
        }
    }

    /**
     * One float input of the given shape; the output keeps the batch and spatial dimensions with
     * one all-zero channel.
     */
    public final Result run(float[] input, int[] shape) {
        int[] outShape = shape.clone();
        if (outShape.length > 1) {
            outShape[1] = 1;
        }
        int size = 1;
        for (int dim : outShape) {
            size *= Math.max(1, dim);
        }
        return new Result(new float[size], outShape);
    }

    public final Result run(float[] input) {
        return run(input, new int[]{1, input.length});
    }

    /**
     * Named inputs; every output is empty: no boxes, no scores, no labels.
     */
    public final List<NamedTensor> run(List<NamedTensor> inputs) {
        ArrayList<NamedTensor> outputs = new ArrayList<>();
        outputs.add(new NamedTensor("boxes", new int[]{1, 0, 4}, new TensorData.Floats(new float[0])));
        outputs.add(new NamedTensor("scores", new int[]{1, 0}, new TensorData.Floats(new float[0])));
        outputs.add(new NamedTensor("labels", new int[]{1, 0}, new TensorData.Ints(new int[0])));
        return outputs;
    }

    public final void close() {
        this.closed = true;
    }

    public static final class NamedTensor {
        public final String name;
        public final int[] shape;
        public final TensorData data;

        public NamedTensor(String name, int[] shape, TensorData data) {
            this.name = name;
            this.shape = shape;
            this.data = data;
        }

        public final String getName() {
            return this.name;
        }

        public final int[] getShape() {
            return this.shape;
        }

        public final TensorData getData() {
            return this.data;
        }
    }

    public abstract static class TensorData {
        public static final class Floats extends TensorData {
            public final float[] data;

            public Floats(float[] data) {
                this.data = data;
            }

            public final float[] getData() {
                return this.data;
            }
        }

        public static final class Ints extends TensorData {
            public final int[] data;

            public Ints(int[] data) {
                this.data = data;
            }

            public final int[] getData() {
                return this.data;
            }
        }
    }

    public static final class Result {
        public final float[] data;
        public final int[] shape;

        public Result(float[] data, int[] shape) {
            this.data = data;
            this.shape = shape;
        }

        public final float[] getData() {
            return this.data;
        }

        public final int[] getShape() {
            return this.shape;
        }
    }
}
