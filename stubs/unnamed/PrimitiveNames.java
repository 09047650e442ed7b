// Stand-in for kotlin.jvm.internal.ClassReference's simpleNames: the Kotlin simple name of a Java class name
// ("int" gives "Int"), or null when it has none.
package unnamed;

public final class PrimitiveNames {
    public static String getKotlinNameOf(String javaName) {
        String fqName = KotlinNames.lookup(javaName);
        if (fqName == null) {
            return null;
        }
        return fqName.substring(fqName.lastIndexOf('.') + 1);
    }
}
