package unnamed;

import android.content.Context;

/**
 * What ConsentAction asks before a model install: the legal-consent check (holder, none when the
 * model needs no consent: its primary is the ContextTransform check, its secondary the
 * ActionDispatcher4 told of the agreement), and the metered-network dialog's title, message and
 * model label.
 */
public final class ConsentConfig {
    public final TaggedMultiHolder holder;
    public final Label labelProvider;
    public final int titleRes;
    public final int messageRes;
    /** What the legal dialog's cancel button resets: the control that asked for the install. */
    public final Dispatcher dispatcher;

    public ConsentConfig(TaggedMultiHolder holder, Label labelProvider, int titleRes, int messageRes) {
        this(holder, labelProvider, titleRes, messageRes, null);
    }

    public ConsentConfig(TaggedMultiHolder holder, Label labelProvider, int titleRes, int messageRes, Dispatcher dispatcher) {
        this.holder = holder;
        this.labelProvider = labelProvider;
        this.titleRes = titleRes;
        this.messageRes = messageRes;
        this.dispatcher = dispatcher;
    }

    public interface Label {
        String format(Context context);
    }

    public interface Dispatcher {
        void reset();
    }
}
