// Stand-in for kotlinx.serialization.descriptors.SerialDescriptor under the shrunk name the copied library code uses.
package unnamed;

import java.util.List;

public interface ElementDescriptor {
    String serialName();

    DescriptorKind kind();

    int elementCount();

    String elementName(int i);

    int elementIndex(String str);

    List elementAnnotations(int i);

    ElementDescriptor elementDescriptor(int i);

    boolean isElementOptional(int i);
}
