// Stands in for kotlin.jvm.internal.ClassReference's map from Java class names to Kotlin names.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class KotlinNames {
    public static final Map<String, String> NAMES = new HashMap<>();

    static {
        String[] pairs = {"boolean", "kotlin.Boolean", "char", "kotlin.Char", "byte", "kotlin.Byte", "short", "kotlin.Short",
                "int", "kotlin.Int", "float", "kotlin.Float", "long", "kotlin.Long", "double", "kotlin.Double",
                "java.lang.Object", "kotlin.Any", "java.lang.String", "kotlin.String", "java.lang.CharSequence", "kotlin.CharSequence",
                "java.lang.Throwable", "kotlin.Throwable", "java.lang.Number", "kotlin.Number", "java.lang.Enum", "kotlin.Enum",
                "java.lang.Boolean", "kotlin.Boolean", "java.lang.Character", "kotlin.Char", "java.lang.Byte", "kotlin.Byte",
                "java.lang.Short", "kotlin.Short", "java.lang.Integer", "kotlin.Int", "java.lang.Float", "kotlin.Float",
                "java.lang.Long", "kotlin.Long", "java.lang.Double", "kotlin.Double", "java.util.List", "kotlin.collections.List",
                "java.util.Map", "kotlin.collections.Map", "java.util.Set", "kotlin.collections.Set"};
        for (int i = 0; i < pairs.length; i += 2) {
            NAMES.put(pairs[i], pairs[i + 1]);
        }
    }

    public static String lookup(String javaName) {
        return NAMES.get(javaName);
    }
}
