package unnamed;

/**
 * Hands the alert builder of a TTS state dialog to the listener that fills it (kind 0).
 */
public final class ListenerAction implements Transformer {
    public final int kind;
    public final Transformer listener;

    public ListenerAction(int kind, Transformer listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final Object transform(Object obj) {
        return this.listener.transform(obj);
    }
}
