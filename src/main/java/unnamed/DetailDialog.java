package unnamed;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The card detail dialog: the cards it edits, the mode it shows, a configuration waiting to be
 * confirmed, and how it is dismissed.
 */
public final class DetailDialog {
    public final List<LensActionContext> cards;
    public final AtomicReference<DialogMode> modeHolder = new AtomicReference<>();
    public final CardWriter writer;
    public final ConfigConfirmation confirmation;
    public final Runnable dismissal;
    public Config3 pending;

    public DetailDialog(List<LensActionContext> cards, CardWriter writer, ConfigConfirmation confirmation, Runnable dismissal) {
        this.cards = cards;
        this.writer = writer;
        this.confirmation = confirmation;
        this.dismissal = dismissal;
    }

    /** The card at the given index, or null. */
    public final LensActionContext findCard(Integer index) {
        return (LensActionContext) Lists.getOrNull(index, this.cards);
    }

    /** The configuration waiting to be confirmed, or the given fallback when there is none. */
    public final Config3 pendingConfig(Config3 fallback) {
        return this.pending != null ? this.pending : fallback;
    }
}
