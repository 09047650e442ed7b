// Stands in for play-services' ConnectionResult as the copied gms client reads it (status code 0 is success).
package unnamed;

public class ConnectionOutcome {
    public final int statusCode;

    public ConnectionOutcome(int statusCode) {
        this.statusCode = statusCode;
    }
}
