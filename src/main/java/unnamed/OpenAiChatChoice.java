package unnamed;

/** One choice of a chat-completion response; message is null when absent. */
public final class OpenAiChatChoice {
    public final OpenAiChatMessage message;

    public OpenAiChatChoice(int seen, OpenAiChatMessage message) {
        this.message = (seen & 1) == 0 ? null : message;
    }
}
