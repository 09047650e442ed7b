/*
 * Builds TTS messages with a themed Context and shows them through dispatchState.
 * showLanguageUnsupported formats a language message and showError passes a Supplier along. Each
 * wraps its content in a SwitchCallback, which dispatchState applies to a new OverlayAlertBuilder
 * before displaying it.
 */
package unnamed;

import android.content.Context;
import android.view.ContextThemeWrapper;

import com.lorvirix.R;

/**
 * Shows TTS feedback through an overlay or a window-bound [OverlayAlertBuilder], chosen by the
 * [ContextProvider3] surface.
 */

public abstract class TtsFeedback {


    public static final void dispatchState(ContextProvider3 provider, Transformer transformer) {
        provider.getClass();
        // Overlay providers get a builder bound to their host, window manager and display id,
        // shown with showAsOverlay. LookupContext gets a context-only builder finished with
        // build(), and any other provider goes to throwAssertionError.
        if(provider instanceof OverlayDescriptor) {
            OverlayDescriptor descriptor = (OverlayDescriptor)provider;
            OverlayAlertBuilder builder = new OverlayAlertBuilder(descriptor.context, descriptor.overlayHost, descriptor.windowManager, descriptor.displayId);
            // The transformer configures the builder before it is shown, so all content must be
            // set inside it.
            transformer.transform(builder);
            builder.showAsOverlay();
        } else if(provider instanceof LookupContext) {
            OverlayAlertBuilder builder = new OverlayAlertBuilder(((LookupContext)provider).context);
            transformer.transform(builder);
            builder.build();
        } else {
            ThrowHelper.throwAssertionError();
        }
    }

    public static final void showLanguageUnsupported(ContextProvider3 provider, Category2 language, String engineName) {
        provider.getClass();
        String languageName = Category2.describe(language);
        Context context = ThemeUtilsKt.wrapContextWithTheme(provider.getContext());
        String message;
        // With an engine name, the message names both the engine and the language; a null name
        // uses the unknown-engine text with the language only.
        if(engineName != null) {
            message = context.getString(R.string.tts_language_unsupported_with_engine_message, engineName, languageName);
        } else {
            message = context.getString(R.string.tts_language_unsupported_unknown_engine_message, languageName);
        }

        // Null check on the formatted string before the callback captures it.
        message.getClass();
        dispatchState(provider, new SwitchCallback(13, context, message));
    }

    public static final void showError(ContextProvider3 provider, Supplier supplier) {
        provider.getClass();
        supplier.getClass();
        ContextThemeWrapper context = ThemeUtilsKt.wrapContextWithTheme(provider.getContext());
        dispatchState(provider, new SwitchCallback(12, context, supplier));
    }
}
