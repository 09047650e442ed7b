/*
 * Layout parameters for children of a CoordinatorLayout, holding a behavior object plus anchor,
 * keyline, gravity, inset and dodge settings. The XML constructor reads these from styled
 * attributes and resolves the behavior class name. It then creates the behavior through a
 * per-thread constructor cache and attaches it to these params. The other constructors leave every
 * coordinator field at its default.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public final class BehaviorLayoutParams extends ViewGroup.MarginLayoutParams {
    public CoordinatorBehavior behavior;
    /**
     * The -1 defaults for keyline and anchorId match the fallbacks used when those attributes are
     * missing from XML.
     */
    public int keyline = -1;
    public int gravity = 0;
    public int anchorGravity = 0;
    public int anchorId = -1;
    public int insetEdge;
    public int insetGravity = 0;
    public int dodgeInsetEdges;
    public int dodgeGravity = 0;
    public final Rect insetRect = new Rect();
    public View anchorView;
    public View dodgeView;
    public boolean hasBehavior = false;
    public boolean blockingInteraction;
    public boolean nestedScrollAccepted;
    public boolean isOutsetRoot;

    /**
     * Type 0 reports blockingInteraction, type 1 reports nestedScrollAccepted, and any other type
     * returns false.
     */
    public final boolean isAcceptedForType(int i) {
        if (i == 0) {
            return this.blockingInteraction;
        }
        if (i != 1) {
            return false;
        }
        return this.nestedScrollAccepted;
    }

    public BehaviorLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, ThemeAttrs2.attrsSecondary);
        this.gravity = obtainStyledAttributes.getInteger(0, 0);
        this.anchorId = obtainStyledAttributes.getResourceId(1, -1);
        this.anchorGravity = obtainStyledAttributes.getInteger(2, 0);
        this.keyline = obtainStyledAttributes.getInteger(6, -1);
        this.insetGravity = obtainStyledAttributes.getInt(5, 0);
        this.dodgeGravity = obtainStyledAttributes.getInt(4, 0);
        // hasBehavior is true whenever the attribute is present, even if its value is empty and no
        // behavior is created.
        boolean hasValue = obtainStyledAttributes.hasValue(3);
        this.hasBehavior = hasValue;
        if (hasValue) {
            String string = obtainStyledAttributes.getString(3);
            String packagePrefix = CoordinatorLayout.t;
            CoordinatorBehavior inflated = null;
            if (!TextUtils.isEmpty(string)) {
                // A name with a leading dot gets the app package prepended, so ".MyBehavior" in
                // package a.b becomes a.b.MyBehavior. A name with no dot gets CoordinatorLayout.t
                // and a dot in front when that prefix is non-empty. Any other name is used as is.
                if (string.startsWith(".")) {
                    string = context.getPackageName() + string;
                } else if (string.indexOf(46) < 0 && !TextUtils.isEmpty(CoordinatorLayout.t)) {
                    string = CoordinatorLayout.t + '.' + string;
                }
                try {
                    // Constructors are cached per thread in a map keyed by the resolved class
                    // name, so reflection runs once per class per thread; the map is created on
                    // first use.
                    ThreadLocal threadLocal = CoordinatorLayout.v;
                    Map map = (Map) threadLocal.get();
                    if (map == null) {
                        map = new HashMap();
                        threadLocal.set(map);
                    }
                    Constructor behaviorConstructor = (Constructor) map.get(string);
                    if (behaviorConstructor == null) {
                        // The class is loaded without being initialized. Its constructor matching
                        // the parameter types in CoordinatorLayout.u is made accessible, cached,
                        // and then called with the context and attribute set.
                        behaviorConstructor = Class.forName(string, false, context.getClassLoader()).getConstructor(CoordinatorLayout.u);
                        behaviorConstructor.setAccessible(true);
                        map.put(string, behaviorConstructor);
                    }
                    inflated = (CoordinatorBehavior) behaviorConstructor.newInstance(context, attributeSet);
                } catch (Exception e) {
                    OperationHelper.throwWrapped("Could not inflate Behavior subclass ".concat(string), e);
                    throw null;
                }
            }
            this.behavior = inflated;
        }
        // The typed array is recycled before the behavior callback runs, and the callback runs
        // only when a behavior exists.
        obtainStyledAttributes.recycle();
        CoordinatorBehavior currentBehavior = this.behavior;
        if (currentBehavior != null) {
            currentBehavior.onAttachedToLayoutParams(this);
        }
    }

    public BehaviorLayoutParams() {
        // -2 is WRAP_CONTENT for both width and height.
        super(-2, -2);
    }

    public BehaviorLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public BehaviorLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
    }

    /**
     * Only the size and margin values come from source; behavior, anchor, gravity and flag fields
     * keep their defaults.
     */
    public BehaviorLayoutParams(BehaviorLayoutParams source) {
        super(source);
    }
}
