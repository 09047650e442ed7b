/*
 * Holds an optional message content and reduces it to plain text. getText accepts either a single
 * text result or an array of JSON objects. For an array it keeps only the objects whose "type"
 * field reads "text", and joins what ActionDispatcher4 yields for each with no separator. Any
 * other content, including null, gives an empty string. Equality and hashing depend only on the
 * content.
 */
package unnamed;

import java.util.ArrayList;

public final class ChatMessage {

    public static final SerializerHolder16 Companion = new SerializerHolder16();

    public final ResultBase content;

    /**
     * Bit 0 of i says whether resultBase was supplied; when it is clear the content stays null, so
     * new ChatMessage(0, x) ignores x.
     */
    public ChatMessage(int i, ResultBase resultBase) {
        if ((i & 1) == 0) {
            this.content = null;
        } else {
            this.content = resultBase;
        }
    }

    public final String getText() {
        String textExtractor;
        ResultBase resultBase = this.content;
        if (resultBase instanceof TextResult) {
            String textOf = TextExtractor.textOf((TextResult) resultBase);
            // A null text falls through to the final empty string instead of being returned.
            if (textOf != null) {
                return textOf;
            }
        } else {
            if (resultBase instanceof JsonArray) {
                ArrayList arrayList = new ArrayList();
                for (Object obj : (Iterable) resultBase) {
                    if (obj instanceof JsonObject2) {
                        arrayList.add(obj);
                    }
                }
                // Example: elements typed "text", "image" and "text" keep the first and third, in
                // order.
                ArrayList arrayList2 = new ArrayList();
                for (Object obj2 : arrayList) {
                    Object typeValue = ((JsonObject2) obj2).get("type");
                    TextResult textResult2 = null;
                    if (typeValue instanceof TextResult) {
                        textResult2 = (TextResult) typeValue;
                    }
                    if (textResult2 != null) {
                        textExtractor = TextExtractor.textOf(textResult2);
                    } else {
                        textExtractor = null;
                    }
                    if (Intrinsics.areEqual(textExtractor, "text")) {
                        arrayList2.add(obj2);
                    }
                }
                return CollectionUtils.joinToString(arrayList2, "", null, null, new ActionDispatcher4(24), 30);
            }
            return "";
        }
        return "";
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChatMessage)) {
            return false;
        }
        ChatMessage chatMessage = (ChatMessage) other;
        return Intrinsics.areEqual(this.content, chatMessage.content);
    }

    public int hashCode() {
        ResultBase resultBase = this.content;
        if (resultBase == null) {
            return 0;
        }
        return resultBase.hashCode();
    }

    public String toString() {
        return "Message(content=" + this.content + ")";
    }
}
