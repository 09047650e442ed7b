// Stands in for datatransport's TransportContext (transport-runtime internals nothing here reaches): the backend an event goes to.
package unnamed;

public final class EncoderFormat {
    public final String backendName;

    public EncoderFormat(String backendName) {
        this.backendName = backendName;
    }
}
