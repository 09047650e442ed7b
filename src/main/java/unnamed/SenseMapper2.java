package unnamed;

/**
 * Line formatters of the dictionary HTML. Kind 1 wraps an (already escaped) frequency label in a
 * list item; kinds 11 and 12 escape a raw line of a dictionary without senses.
 */
public final class SenseMapper2 implements ClickAction2 {
    public final int kind;

    public SenseMapper2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object transform(Object obj) {
        switch (this.kind) {
            case 1:
                return "<li>" + ((String) obj) + "</li>";
            default:
                return HtmlUtils.escape((String) obj);
        }
    }
}
