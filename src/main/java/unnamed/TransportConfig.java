package unnamed;

/** How log events are sent: format 0 is JSON, any other value protobuf. */
public final class TransportConfig {
    public int format;
}
