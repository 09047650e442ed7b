package unnamed;

public final class NoEntitlement implements AuthResult {
    public final String lastSource;
    public final Long endedAtMs;

    public NoEntitlement(String lastSource, Long endedAtMs) {
        this.lastSource = lastSource;
        this.endedAtMs = endedAtMs;
    }
}
