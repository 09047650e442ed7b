// Stand-in for kotlin.jvm.internal.Reflection.getOrCreateKotlinClass under the name the code uses.
package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class JvmClasses {
    public static KClass of(Class jClass) {
        return Reflection.getOrCreateKotlinClass(jClass);
    }
}
