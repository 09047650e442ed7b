/*
 * Holds the shareable state behind a focus-ring drawable, from which Android creates new drawables
 * through newDrawable. The copy constructor first sets every field to an unset marker:
 * Integer.MIN_VALUE for indices and sizes, NaN for floats, false for flags. When given a source,
 * it then copies each field over. Shape appearances are copied according to their type, bounds and
 * the state set are duplicated, and the child constant state is shared. getChangingConfigurations
 * merges the child's flags with this state's own.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.google.android.material.focus.FocusRingDrawable;

import java.util.Arrays;

public final class FocusRingState extends Drawable.ConstantState {
    public float alpha;
    public int alphaIndex;
    public int changingConfigurations;
    public Drawable.ConstantState childState;
    public Rect bounds;
    public int heightValue;
    public boolean hasCenter;
    public int strokeColorIndex;
    public int innerColorIndex;
    public float innerRadius;
    public int innerRadiusIndex;
    public int minInsetLeft;
    public boolean hasStroke;
    public int outerColorIndex;
    public float outerRadius;
    public int outerRadiusIndex;
    public int rotationIndex;
    /**
     * Null unless copied from a source that has one; it holds a ShapeModel, a state-list
     * appearance, or some other shape source.
     */
    public ShapeSource shapeAppearance = null;
    public float scale;
    public int scaleIndex;
    public float strokeWidth;
    public int strokeWidthIndex;
    /**
     * Starts as the drawable's shared default array and is replaced by a copy when a source is
     * given.
     */
    public int[] stateSet;
    public int widthValue;

    public FocusRingState(FocusRingState focusRingState) {
        this.changingConfigurations = 0;
        this.hasCenter = false;
        // Integer.MIN_VALUE and NaN in these defaults mark a value as not set.
        this.minInsetLeft = Integer.MIN_VALUE;
        this.hasStroke = false;
        this.strokeWidthIndex = Integer.MIN_VALUE;
        this.strokeColorIndex = Integer.MIN_VALUE;
        this.outerColorIndex = Integer.MIN_VALUE;
        this.innerColorIndex = Integer.MIN_VALUE;
        this.strokeWidth = Float.NaN;
        this.innerRadiusIndex = Integer.MIN_VALUE;
        this.innerRadius = Float.NaN;
        this.outerRadiusIndex = Integer.MIN_VALUE;
        this.outerRadius = Float.NaN;
        this.alphaIndex = Integer.MIN_VALUE;
        this.alpha = Float.NaN;
        this.scaleIndex = Integer.MIN_VALUE;
        this.scale = Float.NaN;
        this.rotationIndex = Integer.MIN_VALUE;
        this.widthValue = Integer.MIN_VALUE;
        this.heightValue = Integer.MIN_VALUE;
        this.bounds = null;
        this.stateSet = FocusRingDrawable.q;
        // With a null source, every field keeps its unset default.
        if (focusRingState != null) {
            // The child constant state is shared by reference and is not rebuilt.
            this.childState = focusRingState.childState;
            this.changingConfigurations = focusRingState.changingConfigurations;
            this.hasCenter = focusRingState.hasCenter;
            this.minInsetLeft = focusRingState.minInsetLeft;
            this.hasStroke = focusRingState.hasStroke;
            this.strokeWidthIndex = focusRingState.strokeWidthIndex;
            this.strokeColorIndex = focusRingState.strokeColorIndex;
            this.outerColorIndex = focusRingState.outerColorIndex;
            this.innerColorIndex = focusRingState.innerColorIndex;
            this.strokeWidth = focusRingState.strokeWidth;
            this.innerRadiusIndex = focusRingState.innerRadiusIndex;
            this.innerRadius = focusRingState.innerRadius;
            this.outerRadiusIndex = focusRingState.outerRadiusIndex;
            this.outerRadius = focusRingState.outerRadius;
            this.alphaIndex = focusRingState.alphaIndex;
            this.alpha = focusRingState.alpha;
            this.scaleIndex = focusRingState.scaleIndex;
            this.scale = focusRingState.scale;
            this.rotationIndex = focusRingState.rotationIndex;
            this.widthValue = focusRingState.widthValue;
            this.heightValue = focusRingState.heightValue;
            ShapeSource source = focusRingState.shapeAppearance;
            StateListShapeAppearance stateListShapeAppearance = null;
            // A ShapeModel is rebuilt through its builder to get a separate instance.
            if (source instanceof ShapeModel) {
                this.shapeAppearance = ((ShapeModel) source).toBuilder().build();
            } else if (source instanceof StateListShapeAppearance) {
                StateListShapeAppearance from = (StateListShapeAppearance) source;
                // Only the first size entries are copied, into arrays of the source's full
                // lengths; the inner int arrays of the state specs are shared, not cloned.
                int i = from.size;
                StateListBuilder to = new StateListBuilder();
                to.size = i;
                to.defaultShape = from.defaultShape;
                int[][] specs = from.stateSpecs;
                int[][] specsCopy = new int[specs.length][];
                to.stateSpecs = specsCopy;
                ShapeModel[] shapes = from.shapes;
                to.shapes = new ShapeModel[shapes.length];
                System.arraycopy(specs, 0, specsCopy, 0, i);
                System.arraycopy(shapes, 0, to.shapes, 0, to.size);
                // An empty state list gives a null appearance instead of an empty one.
                if (to.size != 0) {
                    stateListShapeAppearance = new StateListShapeAppearance(to);
                }
                this.shapeAppearance = stateListShapeAppearance;
            } else {
                this.shapeAppearance = source;
            }
            // The bounds are copied into a new Rect so later changes to the source rectangle do
            // not affect this state.
            if (((Rect) focusRingState.bounds) != null) {
                this.bounds = new Rect((Rect) focusRingState.bounds);
            }
            int[] states = focusRingState.stateSet;
            this.stateSet = Arrays.copyOf(states, states.length);
        }
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final int getChangingConfigurations() {
        Drawable.ConstantState constantState = this.childState;
        // For example, child flags 0x4 and own flags 0x1 give 0x5; a null child contributes 0.
        return (constantState != null ? constantState.getChangingConfigurations() : 0) | this.changingConfigurations;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable() {
        // Passes null resources together with this state object.
        return new FocusRingDrawable(this, (Resources) null);
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable(Resources resources) {
        return new FocusRingDrawable(this, resources);
    }
}
