package unnamed;

/** The usage object of an OpenAI chat-completion response; each count is 0 when absent. */
public final class UsageInfo {
    public final long promptTokens;
    public final long completionTokens;

    public UsageInfo(long promptTokens, long completionTokens, int seen) {
        this.promptTokens = (seen & 1) == 0 ? 0L : promptTokens;
        this.completionTokens = (seen & 2) == 0 ? 0L : completionTokens;
    }
}
