// Stand-in for kotlin.jvm.functions.Function1 as the transform of the code's joinToString copy; a Transformer.
package unnamed;

public interface ValueTransform extends Transformer {
}
