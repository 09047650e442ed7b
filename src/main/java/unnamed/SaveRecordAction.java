/*
 * Save action run as a Supplier. When disabled, it hands the item to onSave. When enabled and flag
 * is false, it sends the item to fallback, or, with no fallback, adds a card through AnkiDeckApi
 * using the formatted name, and then runs next. When enabled and flag is true, it does nothing.
 */
package unnamed;

import android.content.Context;

public final class SaveRecordAction implements Supplier {
    public final boolean enabled;
    public final Transformer onSave;
    public final Collapsible collapsible;
    public final boolean flag;
    public final Transformer fallback;
    public final Context context;
    public final Category2 config;
    public final Supplier next;

    public SaveRecordAction(boolean enabled, Transformer onSave, Collapsible collapsible, boolean flag, Transformer fallback, Context context, Category2 config, Supplier next) {
        this.enabled = enabled;
        this.onSave = onSave;
        this.collapsible = collapsible;
        this.flag = flag;
        this.fallback = fallback;
        this.context = context;
        this.config = config;
        this.next = next;
    }

    @Override
    public final Object invoke() {
        // invoke and run share one body, so both entry points have the same effect.
        return run();
    }

    @Override
    public final Object run() {
        if (!this.enabled) {
            this.onSave.transform(this.collapsible);
        } else if (!this.flag) {
            Transformer transformer = this.fallback;
            if (transformer != null) {
                transformer.transform(this.collapsible);
            } else {
                new AnkiDeckApi(this.context).addCard(this.config, NameFormatter.format(this.collapsible));
            }
            this.next.run();
        }
        return Unit.INSTANCE;
    }
}
