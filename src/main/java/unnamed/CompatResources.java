/*
 * Abstract Resources subclass whose constructor calls the Resources constructor taking a
 * ClassLoader, passing null.
 */
package unnamed;

import android.content.res.Resources;

public abstract class CompatResources extends Resources {

    protected CompatResources() {
        super((ClassLoader) null);
    }
}
