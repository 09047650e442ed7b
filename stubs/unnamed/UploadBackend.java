// Stands in for datatransport's CctTransportBackend as the copied uploadRequest reads it: the read timeout and the encoder.
package unnamed;

public class UploadBackend {
    public int readTimeout = 40000;
    public ValueHolder encoderHolder;
}
