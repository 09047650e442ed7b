// Stand-in for kotlinx.serialization.KSerializer under the name the serializer holders (SerializerHolder) return it as.
package unnamed;

import kotlinx.serialization.KSerializer;

public interface ValueSerializer extends KSerializer {
}
