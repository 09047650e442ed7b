package unnamed;

/** One item of a conversation, as TaggedHolder kind 10 holds it. */
public final class ConversationItem {
}
