/*
 * Builds view-state-dependent shapes from an XML selector resource and picks one for a given state
 * set. createFromXml parses the selector, and inflateItems turns each item into a state spec plus
 * an m43 shape. The results collect in a StateListBuilder: count, first, second and third hold the
 * entry count, default shape, spec array and shape array, which the constructor takes over.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.Xml;
import android.view.ContextThemeWrapper;

import com.lorvirix.R;

import java.io.IOException;
import java.util.Objects;

import org.xmlpull.v1.XmlPullParserException;

public final class StateListShapeAppearance implements StateListShape {
    /**
     * shapes and stateSpecs are parallel, but only the first size entries are filled, since the
     * arrays grow in steps of 10.
     */
    public final m43[] shapes;
    public final int[][] stateSpecs;
    public final m43 defaultShape;
    public final int size;

    public StateListShapeAppearance(StateListBuilder builder) {
        this.size = builder.count;
        this.defaultShape = (m43) builder.first;
        this.stateSpecs = (int[][]) builder.second;
        this.shapes = (m43[]) builder.third;
    }

    public static void inflateItems(StateListBuilder entry, Context context, XmlResourceParser parser, AttributeSet attrs, Resources.Theme appearanceTheme) throws IOException, XmlPullParserException {
        // Items are read only one level below the selector tag. The loop ends at end of document
        // (1) or at an end tag (3) above that level, which closes the selector.
        int innerDepth = parser.getDepth() + 1;
        while (true) {
            int type = parser.next();
            if (type == 1) {
                return;
            }
            int depth = parser.getDepth();
            if (depth < innerDepth && type == 3) {
                return;
            }
            if (type == 2 && depth <= innerDepth && parser.getName().equals("item")) {
                Resources resources = context.getResources();
                int[] styleable = ShapeAttrs.SHAPE_OVERLAY_ATTRS;
                TypedArray array;
                if (appearanceTheme == null) {
                    array = resources.obtainAttributes(attrs, styleable);
                } else {
                    array = appearanceTheme.obtainStyledAttributes(attrs, styleable, 0, 0);
                }

                // Both style ids are 0 when absent. The overlay is applied over the appearance
                // style with force set, so its values win.
                int shapeAppearanceRes = array.getResourceId(0, 0);
                int overlayRes = array.getResourceId(1, 0);
                // Corner sizes left unset by the styles fall back to an absolute size of 0.
                AbsoluteSize defaultCornerSize = new AbsoluteSize(0.0F);
                Context themedContext = new ContextThemeWrapper(context, shapeAppearanceRes);
                if (overlayRes != 0) {
                    themedContext.getTheme().applyStyle(overlayRes, true);
                }

                m43 shape = m43.g(themedContext.obtainStyledAttributes(ShapeAttrs.SHAPE_APPEARANCE_ATTRS), defaultCornerSize).b();
                array.recycle();

                // Every attribute other than the two shape attributes becomes one state entry,
                // keyed by its attribute resource id. Example: state_pressed true and
                // state_enabled false give {pressed, -enabled}, trimmed to length 2.
                int attributeCount = attrs.getAttributeCount();
                int[] states = new int[attributeCount];
                int stateCount = 0;
                for (int index = 0; index < attributeCount; index++) {
                    int nameResource = attrs.getAttributeNameResource(index);
                    if (nameResource != R.attr.shapeAppearance && nameResource != R.attr.shapeAppearanceOverlay) {
                        // A state set to false is stored negated.
                        if (!attrs.getAttributeBooleanValue(index, false)) {
                            nameResource = -nameResource;
                        }
                        states[stateCount] = nameResource;
                        stateCount++;
                    }
                }

                int[] stateSpec = StateSet.trimStateSet(states, stateCount);

                int count = entry.count;
                // The first item becomes the default shape, and any later item with no states
                // replaces it. Example: a pressed item followed by a stateless one leaves the
                // stateless shape as default.
                if (count == 0 || stateSpec.length == 0) {
                    entry.first = shape;
                }

                int[][] specs = (int[][]) entry.second;
                // When full, both arrays grow to count + 10 with stored entries copied, so 10
                // items give room for 20.
                if (count >= specs.length) {
                    int newSize = count + 10;
                    int[][] newSpecs = new int[newSize][];
                    System.arraycopy(specs, 0, newSpecs, 0, count);
                    entry.second = newSpecs;
                    m43[] newShapes = new m43[newSize];
                    System.arraycopy((m43[]) entry.third, 0, newShapes, 0, count);
                    entry.third = newShapes;
                }

                int position = entry.count;
                ((int[][]) entry.second)[position] = stateSpec;
                ((m43[]) entry.third)[position] = shape;
                entry.count = position + 1;
            }
        }
    }

    public static StateListShapeAppearance createFromXml(Context context, TypedArray typedArray, int index) {
        int resourceId = typedArray.getResourceId(index, 0);
        // Only a non-zero id naming an xml resource is parsed; any other id returns null.
        if (resourceId != 0 && Objects.equals(context.getResources().getResourceTypeName(resourceId), "xml")) {
            StateListBuilder entry = new StateListBuilder();
            entry.first = new m43();
            entry.second = new int[10][];
            entry.third = new m43[10];
            try {
                XmlResourceParser xml = context.getResources().getXml(resourceId);
                try {
                    final AttributeSet attrs = Xml.asAttributeSet(xml);
                    int next;
                    while (true) {
                        // Skips to the first start tag (2) or end of document (1). Reaching the
                        // end first raises an error, and a root other than selector adds nothing.
                        next = xml.next();
                        if (next == 2 || next == 1) {
                            break;
                        }
                    }
                    if (next == 2) {
                        if (xml.getName().equals("selector")) {
                            inflateItems(entry, context, xml, attrs, context.getTheme());
                        }
                    } else {
                        throw new XmlPullParserException("No start tag found");
                    }
                } catch (Throwable error) {
                    // On any failure the parser is closed before rethrowing, with a close failure
                    // attached as suppressed.
                    if (xml != null) {
                        try {
                            xml.close();
                        } catch (Throwable closeError) {
                            error.addSuppressed(closeError);
                        }
                    }
                    throw error;
                }
                xml.close();
            } catch (XmlPullParserException | IOException | Resources.NotFoundException e) {
                // On a parse, IO or missing-resource error, the default shape and both arrays are
                // replaced with fresh empty ones.
                entry.first = new m43();
                entry.second = new int[10][];
                entry.third = new m43[10];
            }
            if (entry.count != 0) {
                return new StateListShapeAppearance(entry);
            }
            return null;
        }
        return null;
    }

    @Override
    public final m43 withCornerSize(float cornerSize) {
        // Only defaultShape is used; the per-state shapes are not consulted.
        return defaultShape.a(cornerSize);
    }

    @Override
    public final m43 getShapeForState(int[] state) {
        // The first matching spec wins, so item order in the XML sets priority. Without a match,
        // the first spec matching the empty wildcard set is used, and failing both, the default
        // shape.
        int iAnswer = -1;
        for (int i = 0; i < this.size; i++) {
            if (StateSet.stateSetMatches(this.stateSpecs[i], state)) {
                iAnswer = i;
                break;
            }
        }
        if (iAnswer < 0) {
            int[] stateSet = StateSet.WILD_CARD;
            for (int i = 0; i < this.size; i++) {
                if (StateSet.stateSetMatches(this.stateSpecs[i], stateSet)) {
                    iAnswer = i;
                    break;
                }
            }
        }
        if (iAnswer < 0) {
            return defaultShape;
        }
        return shapes[iAnswer];
    }

    @Override
    public final m43[] getShapes() {
        return shapes;
    }

    @Override
    public final m43 getDefaultShape() {
        return defaultShape;
    }

    @Override
    public final boolean isStateful() {
        // True only with two or more stored items.
        return size > 1;
    }
}
