/*
 * Works on 3x3 homographies stored row-major in double[9]: it rescales, multiplies and maps
 * points, and normalizes so the last entry is 1. It also measures how far two matrices disagree at
 * an image's corners, so one matrix can be pulled toward another.
 */
package unnamed;

public abstract class Homography {
    public static final double[] IDENTITY_MATRIX = {1.0d, 0.0d, 0.0d, 0.0d, 1.0d, 0.0d, 0.0d, 0.0d, 1.0d};

    public static final double[] scaleMatrix(double[] h, double dsFactor) {
        // Translation terms are divided and perspective terms multiplied by dsFactor; with
        // dsFactor 2, h[2] and h[5] halve while h[6] and h[7] double.
        double[] scaled = {h[0], h[1], h[2] / dsFactor, h[3], h[4], h[5] / dsFactor, h[6] * dsFactor, h[7] * dsFactor, h[8]};
        normalize(scaled);
        return scaled;
    }

    public static final void normalize(double[] matrix) {
        double d = matrix[8];
        // Skipped when the last entry is already 1 or within 1e-12 of zero, which avoids dividing
        // by nearly nothing.
        if (d != 1.0d && Math.abs(d) > 1.0E-12d) {
            int length = matrix.length;
            for (int i = 0; i < length; i++) {
                matrix[i] = matrix[i] / d;
            }
        }
    }

    public static final float[] transformPoint(double[] hd, double xs, double ys) {
        // d is the homogeneous weight, and both outputs are divided by it.
        double d = (hd[6] * xs) + (hd[7] * ys) + hd[8];
        return new float[]{(float) (((hd[0] * xs) + (hd[1] * ys) + hd[2]) / d), (float) (((hd[3] * xs) + (hd[4] * ys) + hd[5]) / d)};
    }

    public static final double computeError(double[] hd, double[] hs, int w, int h) {
        double d = 0.0d;
        for (int i = 0; i < 4; i++) {
            // The bits of i pick the corners: 0 gives (0,0), 1 gives (w,0), 2 gives (0,h) and 3
            // gives (w,h). The result is the largest sum of absolute x and y differences.
            double cornerX = (i & 1) == 0 ? 0.0d : w;
            double cornerY = (i & 2) == 0 ? 0.0d : h;
            float[] mappedByHd = transformPoint(hd, cornerX, cornerY);
            float[] mappedByHs = transformPoint(hs, cornerX, cornerY);
            float deltaX = Math.abs(mappedByHd[0] - mappedByHs[0]);
            double distance = Math.abs(mappedByHd[1] - mappedByHs[1]) + deltaX;
            if (distance > d) {
                d = distance;
            }
        }
        return d;
    }

    public static final void refineMatrix(double[] hd, double[] hs, int w, int h) {
        for (int i = 0; i < 3; i++) {
            double error = computeError(hd, hs, w, h);
            if (error <= 1.21d) {
                return;
            }
            // The blend weight is 1 − 1.2/error, so an error of 2.4 gives 0.5. If the error is
            // still above 1.21 after three blends, hd is overwritten with a copy of hs.
            interpolateMatrix(hd, hs, (float) (1.0d - (1.2d / error)));
        }
        if (computeError(hd, hs, w, h) > 1.21d) {
            System.arraycopy(hs, 0, hd, 0, 9);
        }
    }

    public static final void interpolateMatrix(double[] h1, double[] h2, float t) {
        normalize(h1);
        normalize(h2);
        int length = h1.length;
        for (int i = 0; i < length; i++) {
            h1[i] = (h1[i] * (1.0d - t)) + (h2[i] * t);
        }
        normalize(h1);
    }

    public static final double[] multiplyMatrices(double[] left, double[] right) {
        double[] product = new double[9];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                double d = 0.0d;
                for (int k = 0; k < 3; k++) {
                    // Row-major product: entry (i,j) sums left[i][k] times right[k][j] over k, and
                    // the result is then normalized.
                    d += left[(i * 3) + k] * right[(k * 3) + j];
                }
                product[(i * 3) + j] = d;
            }
        }
        normalize(product);
        return product;
    }

    /** The camera session's name for scaleMatrix. */
    public static final double[] scaled(double[] h, double dsFactor) {
        return scaleMatrix(h, dsFactor);
    }
}
