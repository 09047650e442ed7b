/*
 * An Editable.Factory that builds emoji2 SpannableBuilder editables of editableClass once that
 * class is set, and otherwise falls back to the platform's default editable. The static instance
 * field and the lock (also exposed as LOCK) sit alongside it.
 */
package unnamed;

import android.text.Editable;

import androidx.emoji2.text.SpannableBuilder;

public final class ReflectiveEditableFactory extends Editable.Factory {
    public static Class editableClass;
    public static volatile ReflectiveEditableFactory instance;
    public static final Object lock = new Object();
    /** lock, read under this name too. */
    public static final Object LOCK = lock;

    @Override
    public final Editable newEditable(CharSequence charSequence) {
        // editableClass is read once into a local, so the null check and the create call see the
        // same value.
        Class cls = editableClass;
        if (cls != null) {
            return SpannableBuilder.create(cls, charSequence);
        }
        return super.newEditable(charSequence);
    }
}
