/*
 * Creates views during inflation. The new... methods build tinted widget subclasses, some of them
 * with a default style attribute. createView loads a View class by name and calls its (Context,
 * AttributeSet) constructor. Found constructors go into a static cache keyed by the bare name, so
 * later calls skip class loading. createView passes constructorArgs as the arguments, so its two
 * slots must already hold the context and the attribute set.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.lorvirix.R;

import java.lang.reflect.Constructor;

public class ViewInflater {
    public static final Class[] CONSTRUCTOR_SIGNATURE;
    /**
     * Static, so every inflater instance shares one cache of name to constructor.
     */
    public static final SparseArrayMap CONSTRUCTOR_CACHE = new SparseArrayMap(0);
    public static final int[] ON_CLICK_ATTRS = {android.R.attr.onClick};
    public static final String[] WIDGET_PACKAGES = {"android.widget.", "android.view.", "android.webkit."};
    /**
     * Two slots that match CONSTRUCTOR_SIGNATURE in order. createView hands the array to
     * newInstance as it is.
     */
    public final Object[] constructorArgs = new Object[2];

    static {
        Class[] signature = {Context.class, AttributeSet.class};
        CONSTRUCTOR_SIGNATURE = signature;
    }

    public TintedAutoCompleteTextView newAutoCompleteTextView(Context context, AttributeSet attributeSet) {
        return new TintedAutoCompleteTextView(context, attributeSet, R.attr.autoCompleteTextViewStyle);
    }

    public TintedButton newButton(Context context, AttributeSet attributeSet) {
        return new TintedButton(context, attributeSet, R.attr.buttonStyle);
    }

    public TintedCheckBox newCheckBox(Context context, AttributeSet attributeSet) {
        return new TintedCheckBox(context, attributeSet, R.attr.checkboxStyle);
    }

    public CompoundButtonBase newEditText(Context context, AttributeSet attributeSet) {
        return new CompoundButtonBase(context, attributeSet);
    }

    public TintedTextView newTextView(Context context, AttributeSet attributeSet) {
        return new TintedTextView(context, attributeSet);
    }

    public final View createView(Context context, String name, String prefix) {
        SparseArrayMap sparseArrayMap = CONSTRUCTOR_CACHE;
        // The key is the name without its prefix. The same name under a different prefix therefore
        // reuses whichever constructor was cached first.
        Constructor constructor = (Constructor) sparseArrayMap.get(name);
        try {
            if (constructor == null) {
                ClassLoader classLoader = context.getClassLoader();
                String className = prefix != null ? prefix.concat(name) : name;
                // The class is loaded without running its static initialiser. asSubclass rejects
                // classes that are not Views, and getConstructor needs a public (Context,
                // AttributeSet) constructor.
                constructor = Class.forName(className, false, classLoader).asSubclass(View.class).getConstructor(CONSTRUCTOR_SIGNATURE);
                sparseArrayMap.put(name, constructor);
            }
            constructor.setAccessible(true);
            return (View) constructor.newInstance(this.constructorArgs);
        } catch (Exception unused) {
            return null;
        }
    }
}
