package unnamed;

import com.lorvirix.model.TextSegment;

/**
 * Merged one-argument functions picked by kind. Kind 7 gives a text segment's text, for joining
 * the segments of a panel. Kind 11 tells collectClickables whether a clickable view gets its key
 * events forwarded; nothing shows which views do, so none does. Kind 2 turns a history item into
 * the sentence text; nothing shows which field that is.
 */
public final class IdPlaceholderMapper implements Transformer {
    public final int kind;

    public IdPlaceholderMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object transform(Object obj) {
        switch (this.kind) {
            case 7:
                return ((TextSegment) obj).getText();
            case 11:
                return Boolean.FALSE;
            default:
                return "";
        }
    }
}
