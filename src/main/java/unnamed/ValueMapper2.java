package unnamed;

/**
 * Writes one turn of an Anki note's conversation context as "label: text".
 */
public final class ValueMapper2 implements ClickAction2 {
    public final int kind;

    public ValueMapper2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object transform(Object obj) {
        qf2 turn = (qf2) obj;
        return turn.a + ": " + turn.b;
    }
}
