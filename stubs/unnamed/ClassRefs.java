// Stand-in for kotlin.jvm.internal.Reflection (getOrCreateKotlinClass) under the name the code uses.
package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ClassRefs {
    public static KClass kotlinClass(Class jClass) {
        return Reflection.getOrCreateKotlinClass(jClass);
    }

    public static ClassReference2 of(Class jClass) {
        return new ClassReference2(jClass);
    }
}
