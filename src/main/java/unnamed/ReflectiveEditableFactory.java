package unnamed;

import android.text.Editable;

public final class ReflectiveEditableFactory extends Editable.Factory {
    public static Class editableClass;
    public static volatile ReflectiveEditableFactory instance;
    public static final Object lock = new Object();
    /** lock, read under this name too. */
    public static final Object LOCK = lock;

    @Override
    public final Editable newEditable(CharSequence charSequence) {
        Class cls = editableClass;
        if (cls != null) {
            return new ClassBackedEditable(cls, charSequence);
        }
        return super.newEditable(charSequence);
    }
}
