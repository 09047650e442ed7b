package unnamed;

/** The fields a ClientConfig is built from; unset fields stay null. */
public final class ClientConfigBuilder {
    public TransportConfig transport;
    public LanguagePair profile;
    public Integer timeoutMs;
    public Integer retryCount;
    public Integer maxSize;
    public Integer limit;
    public PolicyConfig policy;
}
