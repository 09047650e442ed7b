// Stand-in for kotlinx.serialization.descriptors.SerialKind under the shrunk name the copied library code uses.
package unnamed;

public abstract class DescriptorKind {
}
