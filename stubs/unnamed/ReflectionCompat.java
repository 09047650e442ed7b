// Stand-in for the comparison kotlin.jvm.internal.ClassReference makes in equals and hashCode: the boxed Java
// class of the reference (JvmClassMappingKt.getJavaObjectType).
package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Reflection;

public final class ReflectionCompat {
    public static Class toKClass(ClassReference2 reference) {
        return JvmClassMappingKt.getJavaObjectType(Reflection.getOrCreateKotlinClass(reference.jClass));
    }
}
