/*
 * Builds a closed outline for a rectangle from four corner treatments joined by straight edges,
 * and can record each corner and edge as a shadow operation. appendShapePath first works out each
 * corner's treatment, clockwise from top-right, and two matrices: one that places the corner at
 * its bounds point and one that places the following edge at the corner's end. A second pass
 * appends corner then edge to the caller's path in the same order, sends edges that overlap a
 * corner into edgePath, and merges that path at the end. Every call reuses the same scratch paths,
 * matrices and buffers, so one instance serves one call at a time.
 */
package app.shape;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.BitSet;

import recording.ShapeRecorder;
import app.text.CornerShapeBuilder;

public final class ShapePathBuilder {

    /**
     * Indexed by corner, clockwise from top-right: 0 top-right, 1 bottom-right, 2 bottom-left, 3
     * top-left. Edge i runs from corner i to corner (i + 1) % 4.
     */
    public final ShapeTreatment[] cornerTreatments = new ShapeTreatment[4];
    public final Matrix[] cornerTransforms = new Matrix[4];
    public final Matrix[] edgeTransforms = new Matrix[4];
    /**
     * Scratch values overwritten during each corner and edge step; they carry no meaning between
     * calls.
     */
    public final PointF cornerPoint = new PointF();
    public final Path edgePath = new Path();
    /**
     * Holds the bounds rectangle for the current call and is subtracted from clipped edges.
     */
    public final Path rectPath = new Path();
    public final ShapeTreatment edgeTreatment = new ShapeTreatment();
    public final float[] pointBuffer = new float[2];
    public final float[] secondPointBuffer = new float[2];

    /**
     * Scratch path for the edge being built; intersectsCorner also overwrites it with its
     * intersection result.
     */
    public final Path edgeOutputPath = new Path();
    public final Path intersectPath = new Path();

    /**
     * When set, edges that overlap a corner are clipped against the bounds and collected in a separate path.
     */
    public final boolean clipPathEnabled;

    /**
     * Fills all four slots of each array, so no treatment or matrix slot is ever null. Clipping is
     * always on for instances made here.
     */
    public ShapePathBuilder() {
        this.clipPathEnabled = true;
        for (int i = 0; i < 4; ++i) {
            cornerTreatments[i] = new ShapeTreatment();
            cornerTransforms[i] = new Matrix();
            edgeTransforms[i] = new Matrix();
        }
    }

    /**
     * Draws corner index through its transform into intersectPath, then replaces pathForEdge with
     * its intersection with that corner, so the caller's path is changed by the call. Returns true
     * when the bounds of what remains are not empty.
     */
    public final boolean intersectsCorner(Path pathForEdge, int index) {
        // Check if the edge path intersects with the corner path at the given index.
        Path intersectPath = this.intersectPath;
        intersectPath.reset();
        cornerTreatments[index].applyToPath(cornerTransforms[index], intersectPath);
        RectF rectF = new RectF();
        pathForEdge.computeBounds(rectF, true);
        intersectPath.computeBounds(rectF, true);
        pathForEdge.op(intersectPath, Path.Op.INTERSECT);
        pathForEdge.computeBounds(rectF, true);
        return !rectF.isEmpty() || (rectF.width() > 1f && rectF.height() > 1f);
    }

    /**
     * Empties path and fills it with the outline for bounds. interpolation and each corner's size
     * for these bounds go to buildCorner. recorder may be null; when it is given, its target must
     * be an Encoding, or the casts throw.
     */
    public final void appendShapePath(ShapeAppearanceModel shapeAppearanceModel,
                                      float interpolation,
                                      RectF bounds,
                                      ShapeRecorder recorder,
                                      Path path) {
        // Rewind drops the contents but keeps allocated storage, so anything already in the
        // caller's path is lost.
        path.rewind();
        edgePath.rewind();
        rectPath.rewind();
        rectPath.addRect(bounds, Path.Direction.CW);

        // For each corner, create a corner treatment, and its needed transformations
        for (int index = 0; index < 4; ++index) {
            CornerSize cornerSize;
            CornerShapeBuilder cornerShape;
            // Picks the model's corner for this slot; the default branch is slot 0, the top-right
            // corner.
            switch (index) {
                case 1:
                    cornerSize = shapeAppearanceModel.bottomRightCornerSize;
                    cornerShape = shapeAppearanceModel.bottomRightCorner;
                    break;
                case 2:
                    cornerSize = shapeAppearanceModel.bottomLeftCornerSize;
                    cornerShape = shapeAppearanceModel.bottomLeftCorner;
                    break;
                case 3:
                    cornerSize = shapeAppearanceModel.topLeftCornerSize;
                    cornerShape = shapeAppearanceModel.topLeftCorner;
                    break;
                default:
                    cornerSize = shapeAppearanceModel.topRightCornerSize;
                    cornerShape = shapeAppearanceModel.topRightCorner;
                    break;
            }
            // Build the corner for its size into this corner's treatment.
            cornerShape.buildCorner(interpolation, cornerSize.getSize(bounds), cornerTreatments[index]);

            // Each corner is rotated by a further quarter turn.
            int edgeIndex = index + 1;
            // Rotation grows by 90 degrees per slot and wraps: slot 0 gives 90, 1 gives 180, 2
            // gives 270 and 3 gives 4 % 4 * 90 = 0.
            float rotation = edgeIndex % 4 * 90;
            cornerTransforms[index].reset();

            switch (index) {
                case 1:
                    cornerPoint.set(bounds.right, bounds.bottom);
                    break;
                case 2:
                    cornerPoint.set(bounds.left, bounds.bottom);
                    break;
                case 3:
                    cornerPoint.set(bounds.left, bounds.top);
                    break;
                default:
                    cornerPoint.set(bounds.right, bounds.top);
                    break;
            }

            // setTranslate followed by preRotate yields translate × rotate, so a local point is
            // first rotated about the origin and then moved to the corner point; corner shapes are
            // thus built with the corner at the origin.
            cornerTransforms[index].setTranslate(cornerPoint.x, cornerPoint.y);
            cornerTransforms[index].preRotate(rotation);

            // Convert the end point of the corner, where the following edge starts
            ShapeTreatment cornerTreatment = cornerTreatments[index];
            pointBuffer[0] = cornerTreatment.endX;
            pointBuffer[1] = cornerTreatment.endY;
            cornerTransforms[index].mapPoints(pointBuffer);

            // The edge frame starts at the corner's mapped end and shares the corner's rotation,
            // so the edge's local +x axis runs along the side that follows this corner.
            edgeTransforms[index].reset();
            edgeTransforms[index].setTranslate(pointBuffer[0], pointBuffer[1]);
            edgeTransforms[index].preRotate(rotation);
        }
        // For each edge, we now have enough information about each corner treatment to draw the edge. Draw the edge and append it to
        // the end of the existing path.
        for (int index = 0; index < 4; ++index) {
            ShapeTreatment cornerTreatment = cornerTreatments[index];

            // The corner's start is mapped into bounds coordinates, so the outline meets each
            // corner exactly at its start.
            pointBuffer[0] = cornerTreatment.startX;
            pointBuffer[1] = cornerTreatment.startY;
            cornerTransforms[index].mapPoints(pointBuffer);

            // Only the first corner starts a new contour; the others join the previous edge with a
            // line.
            if (index == 0) {
                path.moveTo(pointBuffer[0], pointBuffer[1]);
            } else {
                path.lineTo(pointBuffer[0], pointBuffer[1]);
            }

            cornerTreatments[index].applyToPath(cornerTransforms[index], path);

            if (recorder != null) {
                // Record the operations of this corner together with a copy of its transform.
                ShapeTreatment recordedCorner = cornerTreatments[index];
                Matrix cornerTransform = cornerTransforms[index];
                // Bits 0 to 3 belong to corners and bits 4 to 7 to edges; this clears the current
                // corner's bit.
                BitSet shadowFlags = ((Encoding) recorder.target).shadowFlags;
                shadowFlags.set(index, false);
                ShadowOperation[] cornerOperations = ((Encoding) recorder.target).cornerOperations;
                // Called before the list is copied, so whatever it adds is part of the recording.
                recordedCorner.addConnectingOperation(recordedCorner.endAngle);
                // The matrix and the list are copied because both source objects are reused for
                // the next slot and the next call. Only the list is copied, not its elements.
                Matrix transformCopy = new Matrix(cornerTransform);
                ArrayList list = new ArrayList<>(recordedCorner.shadowOperations);
                cornerOperations[index] = new PathShadowOperation(list, transformCopy);
            }

            // The edge runs from the end of this corner to the start of the next one.
            int nextIndex = (index + 1) % 4;
            ShapeTreatment cornerTreatment1 = cornerTreatments[index];
            pointBuffer[0] = cornerTreatment1.endX;
            pointBuffer[1] = cornerTreatment1.endY;
            cornerTransforms[index].mapPoints(pointBuffer);
            ShapeTreatment cornerTreatment2 = cornerTreatments[nextIndex];
            secondPointBuffer[0] = cornerTreatment2.startX;
            secondPointBuffer[1] = cornerTreatment2.startY;
            cornerTransforms[nextIndex].mapPoints(secondPointBuffer);

            // Distance between the two mapped points, minus 0.001 and never below 0. For example,
            // points (0, 0) and (100, 0) give 100 − 0.001 = 99.999, while points that coincide
            // give 0.
            float edgeLength = Math.max((float) Math.hypot(pointBuffer[0] - secondPointBuffer[0],
                    pointBuffer[1] - secondPointBuffer[1]) - 0.001F, 0.0F);

            // The end point is mapped again; its distance to the center is not used.
            ShapeTreatment cornerTreatment3 = cornerTreatments[index];
            pointBuffer[0] = cornerTreatment3.endX;
            pointBuffer[1] = cornerTreatment3.endY;
            cornerTransforms[index].mapPoints(pointBuffer);
            if (index != 1 && index != 3) {
                Math.abs(bounds.centerY() - pointBuffer[1]);
            } else {
                Math.abs(bounds.centerX() - pointBuffer[0]);
            }

            ShapeTreatment edgeTreatment = this.edgeTreatment;
            // The edge is a straight run along local +x from the origin. edgeTransforms then turns
            // it onto the side: in slot 0 the 90 degree rotation points +x down the right side in
            // Android's y-down coordinates.
            edgeTreatment.reset(0.0F,
                    270.0F,
                    0.0F
            );
            edgeTreatment.lineTo(edgeLength, 0.0F);

            Path edgeOutputPath = this.edgeOutputPath;
            edgeOutputPath.reset();
            edgeTreatment.applyToPath(edgeTransforms[index], edgeOutputPath);

            // Each intersectsCorner call replaces edgeOutputPath with an intersection. Because of
            // the short-circuit, the next-corner test runs only when the first returns false, and
            // it sees the already reduced path.
            if (clipPathEnabled &&
                    (intersectsCorner(edgeOutputPath, index) ||
                            intersectsCorner(edgeOutputPath, nextIndex))) {
                edgeOutputPath.op(edgeOutputPath, rectPath, Path.Op.DIFFERENCE);
                pointBuffer[0] = edgeTreatment.startX;
                pointBuffer[1] = edgeTreatment.startY;
                edgeTransforms[index].mapPoints(pointBuffer);

                // A clipped edge becomes its own subpath in edgePath, starting at the edge's
                // mapped start, rather than continuing the main contour.
                edgePath.moveTo(pointBuffer[0], pointBuffer[1]);
                edgeTreatment.applyToPath(edgeTransforms[index], edgePath);
            } else {
                // An unclipped edge continues the main contour from the corner's end toward the
                // next corner's start.
                edgeTreatment.applyToPath(edgeTransforms[index], path);
            }

            // Record the operations of this edge together with a copy of its transform.
            if (recorder != null) {
                Matrix edgeTransform = edgeTransforms[index];
                ((Encoding) recorder.target).shadowFlags.set(index + 4, false);
                ShadowOperation[] edgeOperations = ((Encoding) recorder.target).edgeOperations;
                edgeTreatment.addConnectingOperation(edgeTreatment.endAngle);
                Matrix transformCopy = new Matrix(edgeTransform);
                ArrayList list = new ArrayList<>(edgeTreatment.shadowOperations);
                edgeOperations[index] = new PathShadowOperation(list, transformCopy);
            }
        }

        // Both paths are closed. The union runs only when some edge was clipped, because edgePath
        // is otherwise empty.
        path.close();
        edgePath.close();
        if (!edgePath.isEmpty()) {
            path.op(edgePath, Path.Op.UNION);
        }
    }
}
