// Stand-in for the kotlin.Function marker interface under the name the code uses (Transformer's supertype).
package unnamed;

public interface CardSourceResult {
}
