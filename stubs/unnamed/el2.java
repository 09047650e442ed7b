// Stands in for the transport runtime's dagger Provider (R8 name el2): get = provide the instance.
package unnamed;

public interface el2 {
    Object get();
}
