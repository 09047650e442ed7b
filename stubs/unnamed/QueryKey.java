// Stands in for the key a Room-generated DAO query of a library is run with (Room is not served).
package unnamed;

public class QueryKey {
}
