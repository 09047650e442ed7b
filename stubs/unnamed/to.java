// Stands in for the request listener the monitor gg reports (R8 name to; the library is not served here).
package unnamed;

public abstract class to {
}
