package unnamed;

/** The message of one chat-completion choice; content is null when absent. */
public final class OpenAiChatMessage {
    public final String content;

    public OpenAiChatMessage(int seen, String content) {
        this.content = (seen & 1) == 0 ? null : content;
    }

    public final String getText() {
        return content;
    }
}
