// Stands in for the transport runtime's dagger Factory (R8 name pr0): get = provide the instance.
package unnamed;

public interface pr0 {
    Object get();
}
