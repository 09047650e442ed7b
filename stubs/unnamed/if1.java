// Stands in for kotlinx-serialization-json's JsonLiteralSerializer (internal in the library) under its shrunk name:
// b = its descriptor, taken from the real JsonElement serializer's descriptor (element 2, "JsonLiteral").
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonElement;

public final class if1 {
    public static final SerialDescriptor b = JsonElement.Companion.serializer().getDescriptor().getElementDescriptor(2);
}
