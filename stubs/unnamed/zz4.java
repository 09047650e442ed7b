// Stands in for kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable (R8 name).
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class zz4 {
    public static KSerializer a(KSerializer serializer) {
        return BuiltinSerializersKt.getNullable(serializer);
    }
}
