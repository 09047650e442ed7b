// Stand-in for kotlin.reflect.KClass / ClassBasedDeclarationContainer as the code's ClassReference copy implements
// it; no member of it is called through this name.
package unnamed;

public interface KClassBase {
}
