/*
 * Property that exposes a SwitchThumbView's thumb position, reading the field directly and writing
 * through setThumbPosition.
 */
package unnamed;

import android.util.Property;

public final class ThumbPositionProperty extends Property {
    public ThumbPositionProperty(Class type, String name) {
        super(type, name);
    }

    @Override // android.util.Property
    public final Object get(Object obj) {
        return ((SwitchThumbView) obj).thumbPosition;
    }

    /**
     * The value is unboxed, so null throws NullPointerException and a value that isn't a Float
     * throws ClassCastException.
     */
    @Override // android.util.Property
    public final void set(Object obj, Object obj2) {
        ((SwitchThumbView) obj).setThumbPosition(((Float) obj2).floatValue());
    }
}
