// Stands in for the shrunk library holder that three of MultiTypeHolder's library roles keep beside their owner
// (not served); nothing here reads it.
package unnamed;

public final class UnsafeBuffer {
}
