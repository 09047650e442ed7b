/*
 * Computes matrices that place the crop rectangle of a camera buffer in a view of a given size,
 * honoring scale type, rotation and mirroring. Callers set the public fields first. Every method
 * except getRotatedCropSize and isValid depends on isValid: getNormalizedTransform returns null
 * when it is false, and the others fail through StateChecks. getSurfaceTransform is the core, and
 * the normalized-transform and transformed-rect methods build on it.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Size;

public final class PreviewTransform {
    public boolean mirror;
    public Size resolution;
    public Rect cropRect;
    public Matrix sensorTransform;
    public int rotationDegrees;
    public ScaleType scaleType;
    public boolean useTargetRotation;
    public int lensFacing;

    /**
     * Swaps width and height when the rotation is sideways, so a 640x480 crop becomes 480x640.
     */
    public final Size getRotatedCropSize() {
        if (TransformUtils.isSideways(this.rotationDegrees)) {
            return new Size(this.cropRect.height(), this.cropRect.width());
        }
        return new Size(this.cropRect.width(), this.cropRect.height());
    }

    public final Matrix getSurfaceTransform(Size size, int i) {
        boolean valid;
        RectF rectF;
        Matrix.ScaleToFit scaleToFit;
        if (isValid()) {
            valid = true;
        } else {
            valid = false;
        }
        StateChecks.checkState(null, valid);
        // If canFit accepts the rotated crop for this view, the destination is the whole view.
        if (TransformUtils.canFit(size, true, getRotatedCropSize())) {
            rectF = new RectF(0.0f, 0.0f, (float) size.getWidth(), (float) size.getHeight());
        } else {
            RectF viewRect = new RectF(0.0f, 0.0f, (float) size.getWidth(), (float) size.getHeight());
            Size cropSize = getRotatedCropSize();
            rectF = new RectF(0.0f, 0.0f, (float) cropSize.getWidth(), (float) cropSize.getHeight());
            Matrix matrix = new Matrix();
            ScaleType scaleType = this.scaleType;
            // Ordinals 0 and 3 align to START, 1 and 4 to CENTER, 2 and 5 to END; any other
            // ordinal is logged and uses FILL.
            int ordinal = scaleType.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal == 3) {
                            scaleToFit = Matrix.ScaleToFit.START;
                        } else if (ordinal == 4) {
                            scaleToFit = Matrix.ScaleToFit.CENTER;
                        } else if (ordinal != 5) {
                            AppLog.error("PreviewTransform", "Unexpected crop rect: " + scaleType);
                            scaleToFit = Matrix.ScaleToFit.FILL;
                        } else {
                            scaleToFit = Matrix.ScaleToFit.END;
                        }
                    } else {
                        scaleToFit = Matrix.ScaleToFit.END;
                    }
                } else {
                    scaleToFit = Matrix.ScaleToFit.CENTER;
                }
            } else {
                scaleToFit = Matrix.ScaleToFit.START;
            }
            // Fit types scale the crop inside the view; other types solve the view-into-crop
            // mapping and invert it, so the crop is scaled to cover the view.
            if (scaleType == ScaleType.FIT_CENTER || scaleType == ScaleType.FIT_START || scaleType == ScaleType.FIT_END) {
                matrix.setRectToRect(rectF, viewRect, scaleToFit);
            } else {
                matrix.setRectToRect(viewRect, rectF, scaleToFit);
                matrix.invert(matrix);
            }
            matrix.mapRect(rectF);
            // When i is 1, the rect is mirrored horizontally across the view: with width 1080,
            // left 100 and right 500 become 580 and 980.
            if (i == 1) {
                float width = ((float) size.getWidth()) / 2.0f;
                float fullWidth = width + width;
                rectF = new RectF(fullWidth - rectF.right, rectF.top, fullWidth - rectF.left, rectF.bottom);
            }
        }
        Matrix createTransformMatrix = TransformUtils.createTransformMatrix(new RectF(this.cropRect), rectF, this.rotationDegrees, false);
        // The extra flip applies only when both mirror and useTargetRotation are set.
        if (!this.mirror || !this.useTargetRotation) {
            return createTransformMatrix;
        }
        // A sideways rotation flips on the y axis and any other rotation flips on the x axis, each
        // about the crop center.
        if (TransformUtils.isSideways(this.rotationDegrees)) {
            createTransformMatrix.preScale(1.0f, -1.0f, (float) this.cropRect.centerX(), (float) this.cropRect.centerY());
        } else {
            createTransformMatrix.preScale(-1.0f, 1.0f, (float) this.cropRect.centerX(), (float) this.cropRect.centerY());
        }
        return createTransformMatrix;
    }

    public final Matrix getNormalizedTransform(Size size, int i, Rect rect) {
        if (!isValid()) {
            return null;
        }
        Matrix matrix = new Matrix();
        // Composes the sensor transform, then the surface transform, and inverts the result, so
        // points map from view space back to sensor space.
        Matrix matrix2 = new Matrix(this.sensorTransform);
        matrix2.postConcat(getSurfaceTransform(size, i));
        matrix2.invert(matrix);
        Matrix matrix3 = new Matrix();
        // Then the width and height of rect are scaled to 1, which gives coordinates normalized to
        // rect.
        matrix3.setRectToRect(new RectF(0.0f, 0.0f, (float) rect.width(), (float) rect.height()), new RectF(0.0f, 0.0f, 1.0f, 1.0f), Matrix.ScaleToFit.FILL);
        matrix.postConcat(matrix3);
        return matrix;
    }

    public final Matrix getCorrectionMatrix() {
        boolean valid;
        if (isValid()) {
            valid = true;
        } else {
            valid = false;
        }
        StateChecks.checkState(null, valid);
        RectF rectF = new RectF(0.0f, 0.0f, (float) this.resolution.getWidth(), (float) this.resolution.getHeight());
        // With useTargetRotation the angle is the negated surfaceRotationToDegrees of lensFacing;
        // otherwise rotationDegrees is used.
        return TransformUtils.createTransformMatrix(rectF, rectF, !this.useTargetRotation ? this.rotationDegrees : -CameraRotations.surfaceRotationToDegrees(this.lensFacing), false);
    }

    public final RectF getTransformedRect(Size size, int i) {
        boolean valid;
        if (isValid()) {
            valid = true;
        } else {
            valid = false;
        }
        StateChecks.checkState(null, valid);
        Matrix surfaceTransform = getSurfaceTransform(size, i);
        // Maps the full resolution rectangle, not just the crop, through the surface transform
        // into view coordinates.
        RectF rectF = new RectF(0.0f, 0.0f, (float) this.resolution.getWidth(), (float) this.resolution.getHeight());
        surfaceTransform.mapRect(rectF);
        return rectF;
    }

    public final boolean isValid() {
        boolean rotationKnown;
        // When useTargetRotation is set, lensFacing -1 counts as unknown and makes the state
        // invalid.
        if (!this.useTargetRotation || this.lensFacing != -1) {
            rotationKnown = true;
        } else {
            rotationKnown = false;
        }
        if (this.cropRect == null || this.resolution == null || !rotationKnown) {
            return false;
        }
        return true;
    }
}
