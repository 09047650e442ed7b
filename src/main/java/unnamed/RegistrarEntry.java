package unnamed;

import android.util.Log;

import com.google.firebase.components.ComponentRegistrar;

import java.lang.reflect.InvocationTargetException;

/**
 * A registrar found by ComponentRegistrarDiscovery, loaded on first get(): the class named in the
 * discovery service's meta-data, instantiated through its no-argument constructor. Kind 0 is the
 * only kind the discovery builds.
 */
public final class RegistrarEntry implements ValueProvider {
    public final int kind;
    public final String className;

    public RegistrarEntry(int kind, String className) {
        this.kind = kind;
        this.className = className;
    }

    @Override
    public final Object get() {
        try {
            Class<?> loadedClass = Class.forName(this.className);
            if (!ComponentRegistrar.class.isAssignableFrom(loadedClass)) {
                throw new IllegalStateException("Class " + this.className + " is not an instance of com.google.firebase.components.ComponentRegistrar");
            }
            return loadedClass.getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException unused) {
            Log.w("ComponentDiscovery", "Class " + this.className + " is not an found.");
            return null;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Could not instantiate " + this.className + ".", e);
        } catch (InstantiationException e) {
            throw new IllegalStateException("Could not instantiate " + this.className + ".", e);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException("Could not instantiate " + this.className, e);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("Could not instantiate " + this.className, e);
        }
    }
}
