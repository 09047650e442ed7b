// Stand-in for kotlin.jvm.internal.Reflection (getOrCreateKotlinClass) under the name the code uses.
package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class KClassFactory {
    public static KClass forClass(Class jClass) {
        return Reflection.getOrCreateKotlinClass(jClass);
    }
}
