/*
 * Decides, for each observer class, whether it gets a list of constructors from generated adapter
 * classes (result 2) or not (result 1). The answer is cached in callbackCache and the constructors
 * in adapterListCache. resolveCallType first looks for a class named after klass with a
 * _LifecycleAdapter suffix, then for declared methods carrying SerializerAnnotation, and finally
 * merges the constructor lists of observer superclasses and interfaces, recursing into them. A
 * result of 2 is cached only after a constructor list for that class has been stored.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class LifecycleAdapterRegistry {
    public static final HashMap<Class<?>, Integer> callbackCache = new HashMap<Class<?>, Integer>();
    public static final HashMap<Class<?>, List<Constructor<?>>> adapterListCache = new HashMap<Class<?>, List<Constructor<?>>>();

    public static int resolveCallType(Class<?> klass) {
        // The cache is checked first, so each class is resolved once; the recursive calls on
        // superclasses and interfaces fill the cache for those classes as well.
        Integer type = (Integer) callbackCache.get(klass);
        if (type != null) {
            return (int) type;
        }
        int callType = 1;
        String canonicalName = klass.getCanonicalName();
        // Classes without a canonical name skip every lookup and are cached as 1.
        if (canonicalName != null) {
            Constructor cons;
            try {
                Package p = klass.getPackage();
                String name = klass.getCanonicalName();
                String fullPackage = p != null ? p.getName() : "";
                // Builds the adapter name from the simple nested path. For example,
                // com.x.Outer.Inner gives Outer.Inner; when each dot is replaced, that becomes
                // com.x.Outer_Inner_LifecycleAdapter. A class in no package is looked up by the
                // bare suffixed name.
                if (fullPackage.length() != 0) {
                    name = name.substring(fullPackage.length() + 1);
                }
                name = StringSearch.replace(name, ".", "_").concat("_LifecycleAdapter");
                if (fullPackage.length() != 0) {
                    name = fullPackage + "." + name;
                }
                // The adapter must declare a constructor whose single parameter is exactly klass.
                cons = Class.forName(name).getDeclaredConstructor(new Class[]{klass});
                if (!cons.isAccessible()) {
                    cons.setAccessible(true);
                }
            } catch (ClassNotFoundException e) {
                // A missing adapter class is not an error; resolution falls through to the
                // annotation scan.
                cons = null;
            } catch (NoSuchMethodException e) {
                // An adapter class without a matching constructor is rethrown through
                // ErrorHelpers.throwUnchecked; return 0 is reached only if that call returns.
                ErrorHelpers.throwUnchecked(e);
                return 0;
            }
            if (cons != null) {
                adapterListCache.put(klass, TheProviderMarshaler.listOf(cons));
                callType = 2;
            } else {
                // ClassInspector keeps its own per-class answer, so the declared methods are
                // scanned at most once.
                Boolean hasLifecycleMethods = (Boolean) ClassInspector.INSTANCE.lifecycleCache.get(klass);
                if (hasLifecycleMethods == null) {
                    Method[] declaredMethods;
                    try {
                        // A NoClassDefFoundError while listing methods becomes an
                        // IllegalArgumentException that keeps the original error as its cause.
                        declaredMethods = klass.getDeclaredMethods();
                    } catch (NoClassDefFoundError e) {
                        throw new IllegalArgumentException("The observer class has some methods that use newer APIs which are not available in the current OS version. Lifecycles cannot access even other methods so you should make sure that your observer classes only access framework classes that are available in your min API level OR use lifecycle:compiler annotation processor.", e);
                    }
                    int count = declaredMethods.length;
                    int index = 0;
                    // Stops at the first method that has SerializerAnnotation and records all
                    // declared methods. If no method has it, false is cached.
                    while (true) {
                        if (index >= count) {
                            ClassInspector.INSTANCE.lifecycleCache.put(klass, Boolean.valueOf(false));
                            hasLifecycleMethods = Boolean.valueOf(false);
                            break;
                        } else if (declaredMethods[index].getAnnotation(SerializerAnnotation.class) != null) {
                            ClassInspector.INSTANCE.recordMethods(klass, declaredMethods);
                            hasLifecycleMethods = Boolean.valueOf(true);
                            break;
                        } else {
                            index++;
                        }
                    }
                }
                // An annotated class keeps result 1. Otherwise the result is inherited: any
                // observer superclass or interface that resolves to 1 makes klass 1 at once, and
                // each other one contributes its stored list.
                if (!hasLifecycleMethods.booleanValue()) {
                    List list = null;
                    Class<?> superclass = klass.getSuperclass();
                    if (superclass != null && LifecycleObserver.class.isAssignableFrom(superclass)) {
                        if (resolveCallType(superclass) == 1) {
                            callbackCache.put(klass, Integer.valueOf(1));
                            return 1;
                        }
                        // Copies the superclass list so that adding the interface constructors
                        // never changes the list cached for the superclass.
                        list = new ArrayList<Constructor<?>>(adapterListCache.get(superclass));
                    }
                    Class[] interfaces = klass.getInterfaces();
                    for (Class intrface : interfaces) {
                        if (intrface != null && LifecycleObserver.class.isAssignableFrom(intrface)) {
                            if (resolveCallType(intrface) == 1) {
                                callbackCache.put(klass, Integer.valueOf(1));
                                return 1;
                            }
                            if (list == null) {
                                list = new ArrayList<Constructor<?>>();
                            }
                            list.addAll(adapterListCache.get(intrface));
                        }
                    }
                    // The list is null when klass has no observer superclass or interface, and the
                    // result then stays 1.
                    if (list != null) {
                        adapterListCache.put(klass, list);
                        callType = 2;
                    }
                }
            }
        }
        // Results 1 and 2 from the fall-through paths are cached here. The early returns of 1
        // cache before they return.
        callbackCache.put(klass, Integer.valueOf(callType));
        return callType;
    }

    public static void callConstructor(Constructor constructor, LifecycleObserver observer) {
        // Reflection failures from newInstance are rethrown as RuntimeException with the original
        // exception as the cause.
        try {
            // The created instance is never of a usable adapter type.
            constructor.newInstance(new Object[]{observer}).getClass();
            throw new ClassCastException();
        } catch (IllegalAccessException e) {
            throw new RuntimeException((Throwable) e);
        } catch (InstantiationException e) {
            throw new RuntimeException((Throwable) e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException((Throwable) e);
        }
    }
}
