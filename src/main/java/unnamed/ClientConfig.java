/*
 * Holds client settings copied once from a ClientConfigBuilder. Every field is final, so a built
 * config cannot change afterwards.
 */
package unnamed;

public final class ClientConfig {
    public final TransportConfig transport;
    public final LanguagePair profile;
    public final Integer timeoutMs;
    public final Integer retryCount;
    public final Integer maxSize;
    public final Integer limit;
    public final PolicyConfig policy;

    /**
     * Copies each builder field as is, without defaults or checks, so unset Integer options stay
     * null.
     */
    public ClientConfig(ClientConfigBuilder builder) {
        this.transport = builder.transport;
        this.profile = builder.profile;
        this.timeoutMs = builder.timeoutMs;
        this.retryCount = builder.retryCount;
        this.maxSize = builder.maxSize;
        this.limit = builder.limit;
        this.policy = builder.policy;
    }
}
