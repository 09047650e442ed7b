/*
 * A lifecycle owner that also supplies its translator holder.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public interface TranslationHost extends LifecycleOwner {
    TaggedMultiHolder getTranslator();
}
