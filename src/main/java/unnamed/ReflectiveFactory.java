/*
 * Creates a ProviderResult by reflection through the class's public no-argument constructor,
 * sending each failure to an error-reporting call.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;

public abstract class ReflectiveFactory {
    public static ProviderResult createInstance(Class cls) {
        Constructor declaredConstructor;
        try {
            declaredConstructor = cls.getDeclaredConstructor(new Class[0]);
        } catch (NoSuchMethodException e) {
            // The return null after each report is what the method yields only if the reporter
            // returns normally.
            ErrorReporter.throwRuntimeWithCause("Cannot create an instance of ", cls, e);
            return null;
        }
        // A declared but non-public constructor is reported, not made accessible.
        if (!Modifier.isPublic(declaredConstructor.getModifiers())) {
            ErrorReporter3.throwRuntimeWithValue(cls, "Cannot create an instance of ");
            return null;
        }
        try {
            Object newInstance = declaredConstructor.newInstance(new Object[0]);
            // A class that is not a ProviderResult throws ClassCastException here.
            return (ProviderResult) newInstance;
        } catch (InstantiationException e2) {
            ErrorReporter.throwRuntimeWithCause("Cannot create an instance of ", cls, e2);
            return null;
        } catch (IllegalAccessException e3) {
            ErrorReporter.throwRuntimeWithCause("Cannot create an instance of ", cls, e3);
            return null;
        } catch (InvocationTargetException e4) {
            // The InvocationTargetException itself, not its cause, is rethrown, though it is a
            // checked exception.
            throw ReflectiveFactory.<RuntimeException>sneakyThrow(e4);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so the Throwable escapes unchanged; the
        // RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }
}
