// Stand-in for kotlin.jvm.internal.Reflection (getOrCreateKotlinClass) under the name the code uses.
package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ClassRefs {
    public static KClass kotlinClass(Class jClass) {
        return Reflection.getOrCreateKotlinClass(jClass);
    }

    public static KClass of(Class jClass) {
        return Reflection.getOrCreateKotlinClass(jClass);
    }
}
