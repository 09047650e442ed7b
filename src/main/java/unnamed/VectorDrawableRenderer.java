/*
 * Renders a tree of vector groups and paths onto a Canvas, scaling viewport coordinates to the
 * requested pixel size. drawGroup recurses through the tree and combines each group's transform
 * with its parent's. For each path it builds a transformed copy in shared buffers, then either
 * clips the canvas with it or fills and strokes it with paints created lazily. The copy
 * constructor duplicates the tree, buffers and sizes and registers the root name. Root alpha is
 * kept as an int on a 0–255 scale and is also exposed as a float.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.Shader;

import java.util.ArrayList;

public final class VectorDrawableRenderer {
    public final Matrix renderMatrix = new Matrix(); // Reusable matrix for path calculations

    public final VGroup rootGroup;
    public PathMeasure pathMeasure;
    /**
     * Holds each path's untransformed outline. It is reset and refilled for every path, and
     * trimming replaces it with the trimmed segment.
     */
    public final Path pathBuffer;

    /**
     * Holds the transformed outline that is actually clipped or drawn; it is rebuilt for every
     * path.
     */
    public final Path renderPath;
    public float baseWidth = 0.0f;
    public float baseHeight = 0.0f;

    public float viewportWidth = 0.0f;
    public float viewportHeight = 0.0f;

    public Paint fillPaint;
    public Paint strokePaint;

    public int rootAlpha = 255;

    public String rootName = null;

    public Boolean antiAlias = null;

    public final ArrayMap2 namedNodes = new ArrayMap2(0);
    public static final Matrix scratchMatrix = new Matrix();

    /**
     * Copies the tree, buffers, sizes, alpha, name and anti-alias setting from another renderer.
     * The paints and PathMeasure stay null and are created on the copy's first draw.
     */
    public VectorDrawableRenderer(VectorDrawableRenderer other) {
        rootGroup = new VGroup(other.rootGroup, namedNodes);
        pathBuffer = new Path(other.pathBuffer);
        renderPath = new Path(other.renderPath);
        baseWidth = other.baseWidth;
        baseHeight = other.baseHeight;
        viewportWidth = other.viewportWidth;
        viewportHeight = other.viewportHeight;
        rootAlpha = other.rootAlpha;
        rootName = other.rootName;
        String name = other.rootName;
        if (name != null) {
            namedNodes.put(name, this);
        }
        antiAlias = other.antiAlias;
    }

    public float getAlpha() {
        // Maps the 0–255 root alpha to 0..1, e.g. 255 gives 1.0 and 128 about 0.502.
        return ((float) getRootAlpha()) / 255.0f;
    }

    public int getRootAlpha() {
        return rootAlpha;
    }

    public void setAlpha(float alpha) {
        // The cast truncates, so 0.5 becomes 127 rather than 128.
        setRootAlpha((int) (alpha * 255.0f));
    }

    public void setRootAlpha(int alpha) {
        rootAlpha = alpha;
    }

    /**
     * Draws one group and, recursively, its descendants. Width and height are the target size in
     * pixels.
     */
    public final void drawGroup(VGroup vGroup, Matrix matrix, Canvas canvas, int width, int height) {
        Matrix groupMatrix = vGroup.matrix;
        groupMatrix.set(matrix);
        ArrayList children = vGroup.children;
        // preConcat applies the group's own transform before its parent's, so coordinates pass
        // through their own group first and then through each ancestor.
        groupMatrix.preConcat(vGroup.childTransform);
        // The save/restore pair keeps clips added by this group's clip-path children within the
        // rest of this group's children.
        canvas.save();
        int index = 0;
        while (true) {
            if (index >= children.size()) {
                canvas.restore();
                return;
            }
            BaseDrawableNode baseDrawableNode = (BaseDrawableNode) children.get(index);
            if (baseDrawableNode instanceof VGroup) {
                drawGroup((VGroup) baseDrawableNode, groupMatrix, canvas, width, height);
            } else if (baseDrawableNode instanceof PathNode) {
                PathNode pathNode = (PathNode) baseDrawableNode;
                // Viewport-to-pixel factors, e.g. a 24-unit viewport drawn at 96px gives 4. The
                // smaller factor sets stroke width, so strokes stay even under unequal scaling.
                float scaleX = width / viewportWidth;
                float scaleY = height / viewportHeight;
                float min = Math.min(scaleX, scaleY);
                Matrix pathMatrix = renderMatrix;
                pathMatrix.set(groupMatrix);
                // The viewport scaling comes after the group transforms, because viewport units
                // are the outermost space.
                pathMatrix.postScale(scaleX, scaleY);

                // Estimate the group matrix's uniform scale from two mapped unit vectors
                float[] unitVectors = {0.0f, 1.0f, 1.0f, 0.0f};
                // The absolute cross product of the mapped vectors is the area of the transformed
                // unit square, and dividing it by the longer vector gives the scale. For a uniform
                // scale of 2 the vectors are (0,2) and (2,0), cross is -4 and max is 2, so
                // matrixScale is 2.
                groupMatrix.mapVectors(unitVectors);
                float lengthY = (float) Math.hypot(unitVectors[0], unitVectors[1]);
                float lengthX = (float) Math.hypot(unitVectors[2], unitVectors[3]);
                float cross = (unitVectors[0] * unitVectors[3]) - (unitVectors[1] * unitVectors[2]);
                float max = Math.max(lengthY, lengthX);
                float matrixScale = max > 0.0f ? Math.abs(cross) / max : 0.0f;
                // A zero scale means the transform collapses the path to a line or point, so the
                // path is skipped.
                if (matrixScale != 0.0f) {
                    Path path = pathBuffer;
                    path.reset();
                    PathNodes[] nodes = pathNode.pathData;
                    if (nodes != null) {
                        PathNodes.toPath(nodes, path);
                    }
                    Path outPath = renderPath;
                    outPath.reset();
                    // Clip-path nodes are not drawn; they only narrow the canvas clip. Flags 0
                    // selects WINDING and any other value selects EVEN_ODD.
                    if (pathNode instanceof BaseStateCopy) {
                        outPath.setFillType(pathNode.flags == 0 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD);
                        outPath.addPath(path, pathMatrix);
                        canvas.clipPath(outPath);
                    } else {
                        VFullPath vFullPath = (VFullPath) pathNode;
                        float trimStart = vFullPath.trimPathStart;
                        // Trimming runs only when start or end differs from the full 0..1 range.
                        if (trimStart != 0.0f || vFullPath.trimPathEnd != 1.0f) {
                            float trimOffset = vFullPath.trimPathOffset;
                            // The offset shifts both ends and wraps them modulo 1, e.g. start 0.5,
                            // end 1.0 and offset 0.25 give start 0.75 and end 0.25.
                            float start = (trimStart + trimOffset) % 1.0f;
                            float end = (vFullPath.trimPathEnd + trimOffset) % 1.0f;
                            if (pathMeasure == null) {
                                pathMeasure = new PathMeasure();
                            }
                            pathMeasure.setPath(path, false);
                            float length = pathMeasure.getLength();
                            float startDistance = start * length;
                            float endDistance = end * length;
                            path.reset();
                            PathMeasure pathMeasure = this.pathMeasure;
                            // When the wrapped start lies past the end, the visible part crosses
                            // the path's starting point and is taken as two segments. An end of
                            // exactly 1.0 with no offset wraps to 0, so start 0.2 takes 0.2L..L
                            // plus an empty segment from 0 to 0.
                            if (startDistance > endDistance) {
                                pathMeasure.getSegment(startDistance, length, path, true);
                                pathMeasure.getSegment(0.0f, endDistance, path, true);
                            } else {
                                pathMeasure.getSegment(startDistance, endDistance, path, true);
                            }
                            path.rLineTo(0.0f, 0.0f);
                        }
                        outPath.addPath(path, pathMatrix);
                        ComplexColor fillColor = vFullPath.fill;
                        // The fill is skipped when there is neither a shader nor a non-zero color.
                        if (fillColor.shader != null || fillColor.color != 0) {
                            if (fillPaint == null) {
                                Paint paint = new Paint(1);
                                fillPaint = paint;
                                paint.setStyle(Paint.Style.FILL);
                            }
                            Paint fill = fillPaint;
                            Shader shader = (Shader) fillColor.shader;
                            if (shader != null) {
                                // The shader's local matrix follows the path transform, so the
                                // gradient moves and scales with the path.
                                shader.setLocalMatrix(pathMatrix);
                                fill.setShader(shader);
                                fill.setAlpha(Math.round(vFullPath.fillAlpha * 255.0f));
                            } else {
                                fill.setShader(null);
                                fill.setAlpha(255);
                                int color = fillColor.color;
                                float alpha = vFullPath.fillAlpha;
                                PorterDuff.Mode mode = VectorDefaults.defaultTintMode;
                                // Only the color's alpha is scaled by fillAlpha and its low 24 RGB
                                // bits are kept, e.g. 0x80FF0000 with fillAlpha 0.5 gives
                                // 0x40FF0000.
                                fill.setColor((((int) (Color.alpha(color) * alpha)) << 24) | (16777215 & color));
                            }
                            fill.setColorFilter(null);
                            outPath.setFillType(vFullPath.flags == 0 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD);
                            canvas.drawPath(outPath, fill);
                        }
                        ComplexColor strokeColor = vFullPath.stroke;
                        if (strokeColor.shader != null || strokeColor.color != 0) {
                            if (strokePaint == null) {
                                Paint paint = new Paint(1);
                                strokePaint = paint;
                                paint.setStyle(Paint.Style.STROKE);
                            }
                            Paint stroke = strokePaint;
                            Paint.Join join = vFullPath.strokeLineJoin;
                            // Join and cap are set only when present, so a null leaves whatever an
                            // earlier path set on the reused paint.
                            if (join != null) {
                                stroke.setStrokeJoin(join);
                            }
                            Paint.Cap cap = vFullPath.strokeLineCap;
                            if (cap != null) {
                                stroke.setStrokeCap(cap);
                            }
                            stroke.setStrokeMiter(vFullPath.strokeMiterLimit);
                            Shader shader = (Shader) strokeColor.shader;
                            if (shader != null) {
                                shader.setLocalMatrix(pathMatrix);
                                stroke.setShader(shader);
                                stroke.setAlpha(Math.round(vFullPath.strokeAlpha * 255.0f));
                            } else {
                                stroke.setShader(null);
                                stroke.setAlpha(255);
                                int color = strokeColor.color;
                                float alpha = vFullPath.strokeAlpha;
                                PorterDuff.Mode mode = VectorDefaults.defaultTintMode;
                                stroke.setColor((((int) (Color.alpha(color) * alpha)) << 24) | (16777215 & color));
                            }
                            stroke.setColorFilter(null);
                            // The width is scaled by the smaller viewport factor and the group
                            // scale, e.g. 2 × 4 × 2 gives a 16px stroke.
                            stroke.setStrokeWidth(vFullPath.strokeWidth * (min * matrixScale));
                            canvas.drawPath(outPath, stroke);
                        }
                    }
                }
            }
            index++;
        }
    }

    public VectorDrawableRenderer() {
        rootGroup = new VGroup();
        pathBuffer = new Path();
        renderPath = new Path();
    }
}
