/*
 * Runs a two-step model install flow as a no-argument callback, with kind choosing the step. Step
 * 0 builds a step-1 action from the same host, config and prefs. It shows a legal-consent dialog
 * only when the config has a consent holder whose check on the context returns false, and
 * otherwise runs step 1 at once. Step 1 asks for confirmation in a dialog when the network is
 * metered, and otherwise installs directly through the host.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

import android.content.Context;

import com.lorvirix.R;
import kotlin.Unit;

/**
 * Model install action. Kind 0 asks for legal consent first when the config
 * requires it; kind 1 asks for confirmation on a metered network before installing.
 */
public final class ConsentAction implements Callback {
    public final int kind;
    public final ModelDownloadSource prefs;
    public final ConsentConfig config;
    public final ConsentHost host;

    /**
     * Argument order alone selects the step: (host, config, prefs) makes kind 0, the consent
     * check.
     */
    public ConsentAction(ConsentHost host, ConsentConfig config, ModelDownloadSource prefs) {
        this.kind = 0;
        this.prefs = prefs;
        this.config = config;
        this.host = host;
    }

    /**
     * (host, prefs, config) makes kind 1, the metered-network check that ends in an install.
     */
    public ConsentAction(ConsentHost host, ModelDownloadSource prefs, ConsentConfig config) {
        this.kind = 1;
        this.host = host;
        this.prefs = prefs;
        this.config = config;
    }

    @Override
    public final Object invoke() {
        return run();
    }

    @Override public Object run() {
        Unit result = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                ConsentAction confirmAction = new ConsentAction(host, prefs, config);
                Context context = host.context;
                TaggedMultiHolder holder = config.holder;
                // A null holder means no consent is asked for; the holder's primary transform is
                // cast to Boolean, so it must return one.
                if (holder != null && !((Boolean) ((ContextTransform) holder.primary).transform(context)).booleanValue()) {
                    OverlayAlertBuilder builder = new OverlayAlertBuilder(context);
                    String title = context.getString(R.string.hymt_legal_title);
                    builder.title = title;
                    String message = context.getString(R.string.hymt_legal_message);
                    builder.message = message;
                    String agree = context.getString(R.string.hymt_legal_agree);
                    // The agree button carries the holder, the host and the step-1 action, so
                    // consent continues into the metered check instead of going straight to
                    // install.
                    OverlayAlertBuilder.addButtonDefaults(builder, agree, ThemeAttrs.getThemeColor(context, R.attr.ptAccent), 0, null, new TaskRunnable5(holder, host, confirmAction, 14), 12);
                    String cancel = context.getString(R.string.hymt_legal_cancel);
                    builder.addButton(cancel, new TaskCallback(config, 1));
                    builder.build();
                } else {
                    confirmAction.run();
                }
                return result;
            }
            default: {
                Context context = host.context;
                if (MeteredNetworkChecker.isMetered(prefs.context)) {
                    Object[] formatArgs = new Object[]{config.labelProvider.format(context)};
                    AlertDialog.Builder typedHolder = new AlertDialog.Builder(context);
                    typedHolder.setTitle(config.titleRes);
                    // The message resource is formatted with the config's label for this context
                    // as its single argument.
                    String sourceText = context.getString(config.messageRes, formatArgs);
                    typedHolder.setMessage(sourceText);
                    // OK hands host, prefs and config to the install confirm listener; Cancel does
                    // nothing and just closes the dialog.
                    typedHolder.setPositiveButton(android.R.string.ok, new InstallConfirmClickListener(host, prefs, config));
                    typedHolder.setNegativeButton(android.R.string.cancel, new NoOpClickListener());
                    typedHolder.show();
                } else {
                    host.install(prefs, config);
                }
                return result;
            }
        }
    }
}
