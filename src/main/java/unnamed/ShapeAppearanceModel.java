/*
 * Shape model of four corners, each with a corner treatment, a corner size and an edge treatment.
 * The no-argument constructor gives flat edges, zero sizes and default HyMt2ModelSupport corners.
 * builderFromAttributes resolves a shape-appearance style and its overlay into a themed context.
 * builderFromTypedArray then reads per-corner families and sizes into a SettingsSectionBuilder,
 * falling back to shared defaults. toBuilder copies the fields back into a builder, which
 * withCornerSize uses to make a changed copy. isRoundRect reports whether the shape can be drawn
 * as a plain rounded rectangle.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

public final class ShapeAppearanceModel implements ShapeModel {
    public PointerListener bottomLeftEdge;
    public RectMeasure bottomLeftCornerSize;
    public HyMt2ModelSupport bottomLeftCorner;
    public PointerListener bottomRightEdge;
    public RectMeasure bottomRightCornerSize;
    public HyMt2ModelSupport bottomRightCorner;
    public PointerListener topLeftEdge;
    public RectMeasure topLeftCornerSize;
    public HyMt2ModelSupport topLeftCorner;
    public PointerListener topRightEdge;
    public RectMeasure topRightCornerSize;
    public HyMt2ModelSupport topRightCorner;

    // Leaves every field unset.
    public ShapeAppearanceModel(int i) {
    }

    public ShapeAppearanceModel() {
        this.topLeftEdge = new FlatEdgeTreatment();
        this.topRightEdge = new FlatEdgeTreatment();
        this.bottomRightEdge = new FlatEdgeTreatment();
        this.bottomLeftEdge = new FlatEdgeTreatment();
        this.topLeftCornerSize = new AbsoluteSize(0.0f);
        this.topRightCornerSize = new AbsoluteSize(0.0f);
        this.bottomRightCornerSize = new AbsoluteSize(0.0f);
        this.bottomLeftCornerSize = new AbsoluteSize(0.0f);
        this.topLeftCorner = new HyMt2ModelSupport();
        this.topRightCorner = new HyMt2ModelSupport();
        this.bottomRightCorner = new HyMt2ModelSupport();
        this.bottomLeftCorner = new HyMt2ModelSupport();
    }

    public static SettingsSectionBuilder builderFromAttributes(Context context, AttributeSet attributeSet, int i, int i2) {
        // Default corner size of 0 px, used when the style gives no size at all.
        AbsoluteSize rectMeasureWithFixedSize = new AbsoluteSize(0.0f);
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(attributeSet, ShapeAttrs.SHAPE_APPEARANCE_ATTRS, i, i2);
        int resourceId = typedArrayObtainStyledAttributes.getResourceId(0, 0);
        int resourceId2 = typedArrayObtainStyledAttributes.getResourceId(1, 0);
        // The two ids are already copied into ints, so the array can be recycled before they are
        // used.
        typedArrayObtainStyledAttributes.recycle();
        Context contextWrapper = new ContextThemeWrapper(context, resourceId);
        if (resourceId2 != 0) {
            // force = true lets the overlay's values replace any the base style already set.
            contextWrapper.getTheme().applyStyle(resourceId2, true);
        }
        return builderFromTypedArray(contextWrapper.obtainStyledAttributes(ShapeAttrs.SHAPE_APPEARANCE_OVERLAY), rectMeasureWithFixedSize);
    }

    public static SettingsSectionBuilder builderFromTypedArray(TypedArray typedArray, AbsoluteSize measure) {
        // The finally block recycles typedArray even when reading throws, so callers must not
        // touch the array afterwards.
        try {
            // Index 0 is the shared family for indexes 1 to 4, and the default family is 0.
            int i = typedArray.getInt(0, 0);
            int i2 = typedArray.getInt(3, i);
            int i3 = typedArray.getInt(4, i);
            int i4 = typedArray.getInt(2, i);
            int i5 = typedArray.getInt(1, i);
            // Index 5 is the shared size for indexes 6 to 9. If only index 0 = 1 and index 5 = 8dp
            // are set, all four corners get family 1 and 8dp in pixels.
            RectMeasure cornerSize = getCornerSize(typedArray, 5, measure);
            RectMeasure cornerSize2 = getCornerSize(typedArray, 8, cornerSize);
            RectMeasure cornerSize3 = getCornerSize(typedArray, 9, cornerSize);
            RectMeasure cornerSize4 = getCornerSize(typedArray, 7, cornerSize);
            RectMeasure cornerSize5 = getCornerSize(typedArray, 6, cornerSize);
            SettingsSectionBuilder settingsSectionBuilder = new SettingsSectionBuilder();
            // The builder fields are paired as follows: index 3 with index 8 for top-left, index 4
            // with index 9 for top-right, index 2 with index 7 for bottomLeftCorner, and index 1
            // with index 6 for bottomRightCorner.
            settingsSectionBuilder.context = CornerTreatments.forFamily(i2);
            settingsSectionBuilder.topLeftCorner = cornerSize2;
            settingsSectionBuilder.scope = CornerTreatments.forFamily(i3);
            settingsSectionBuilder.topRightCorner = cornerSize3;
            settingsSectionBuilder.listener = CornerTreatments.forFamily(i4);
            settingsSectionBuilder.bottomLeftCorner = cornerSize4;
            settingsSectionBuilder.request = CornerTreatments.forFamily(i5);
            settingsSectionBuilder.bottomRightCorner = cornerSize5;
            return settingsSectionBuilder;
        } finally {
            typedArray.recycle();
        }
    }

    // Dimension values become absolute sizes, fraction values relative ones.
    public static RectMeasure getCornerSize(TypedArray typedArray, int i, RectMeasure measure) {
        TypedValue typedValuePeekValue = typedArray.peekValue(i);
        if (typedValuePeekValue != null) {
            // Type 5 is TypedValue.TYPE_DIMENSION. It is converted to whole pixels using the
            // current display metrics.
            if (typedValuePeekValue.type == 5) {
                return new AbsoluteSize(TypedValue.complexToDimensionPixelSize(typedValuePeekValue.data, typedArray.getResources().getDisplayMetrics()));
            }
            // Type 6 is TypedValue.TYPE_FRACTION. With base 1 a value of 50% becomes 0.5.
            if (typedValuePeekValue.type == 6) {
                return new PercentCornerSize(typedValuePeekValue.getFraction(1.0f, 1.0f));
            }
        }
        // An absent index or any other value type returns the fallback unchanged.
        return measure;
    }

    @Override
    public final ShapeAppearanceModel withTransform(int[] iArr) {
        // The transform array is ignored, and the same instance is returned.
        return this;
    }

    @Override
    public final ShapeAppearanceModel[] getSubShapes() {
        return new ShapeAppearanceModel[]{this};
    }

    @Override
    public final ShapeAppearanceModel asShape() {
        return this;
    }

    @Override
    public final boolean isComplex() {
        return false;
    }

    @Override
    public final ShapeAppearanceModel withCornerSize(float f) {
        // The model is not changed; the result is built by buildState from a builder copy after
        // setCornerSize(f).
        SettingsSectionBuilder builder = toBuilder();
        builder.setCornerSize(f);
        return builder.buildState();
    }

    public final boolean isRoundRect(RectF rectF) {
        boolean z;
        // Corner treatments must be exactly HyMt2ModelSupport; subclasses fail this getClass()
        // check.
        boolean z2 = this.bottomLeftCorner.getClass().equals(HyMt2ModelSupport.class) && this.topRightCorner.getClass().equals(HyMt2ModelSupport.class) && this.topLeftCorner.getClass().equals(HyMt2ModelSupport.class) && this.bottomRightCorner.getClass().equals(HyMt2ModelSupport.class);
        float fMeasure = this.topLeftCornerSize.measure(rectF);
        // All four sizes must measure exactly equal for this rectangle. For example, 8, 8, 8 and 0
        // fail.
        if (this.topRightCornerSize.measure(rectF) == fMeasure && this.bottomLeftCornerSize.measure(rectF) == fMeasure && this.bottomRightCornerSize.measure(rectF) == fMeasure) {
            z = true;
        } else {
            z = false;
        }
        // Edges pass as instances of FlatEdgeTreatment, so subclasses are accepted here, unlike
        // the corner check.
        if (z2 && z && (this.topRightEdge instanceof FlatEdgeTreatment) && (this.topLeftEdge instanceof FlatEdgeTreatment) && (this.bottomRightEdge instanceof FlatEdgeTreatment) && (this.bottomLeftEdge instanceof FlatEdgeTreatment)) {
            return true;
        }
        return false;
    }

    public final SettingsSectionBuilder toBuilder() {
        SettingsSectionBuilder settingsSectionBuilder = new SettingsSectionBuilder(0);
        // The four edges go into context, scope, listener and request, in the order top-left,
        // top-right, bottom-right, bottom-left.
        settingsSectionBuilder.context = this.topLeftEdge;
        settingsSectionBuilder.scope = this.topRightEdge;
        settingsSectionBuilder.listener = this.bottomRightEdge;
        settingsSectionBuilder.request = this.bottomLeftEdge;
        settingsSectionBuilder.topLeftCorner = this.topLeftCornerSize;
        settingsSectionBuilder.topRightCorner = this.topRightCornerSize;
        // bottomRightCornerSize is stored in the builder's bottomLeftCorner, and
        // bottomLeftCornerSize in its bottomRightCorner.
        settingsSectionBuilder.bottomLeftCorner = this.bottomRightCornerSize;
        settingsSectionBuilder.bottomRightCorner = this.bottomLeftCornerSize;
        settingsSectionBuilder.choices = this.topLeftCorner;
        settingsSectionBuilder.groupContainers = this.topRightCorner;
        settingsSectionBuilder.gameAudioSwitch = this.bottomRightCorner;
        settingsSectionBuilder.job = this.bottomLeftCorner;
        return settingsSectionBuilder;
    }

    @Override
    public final String toString() {
        // Lists only the four sizes, in the order top-left, top-right, bottom-right, bottom-left.
        return "[" + this.topLeftCornerSize + ", " + this.topRightCornerSize + ", " + this.bottomRightCornerSize + ", " + this.bottomLeftCornerSize + "]";
    }
}
