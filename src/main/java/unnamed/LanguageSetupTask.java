/*
 * Runs one of two language-setup actions against a LanguageListBuilder, and the constructor
 * argument order picks the mode. Mode 0 selects the language, launches background settings work
 * for the matching dictionaries and dismisses the navigator. Mode 1 either shows a warning, or
 * selects the language and starts a preload or download job with a progress view, storing the job
 * on the host.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import com.lorvirix.R;

import java.util.List;
import kotlin.Unit;

public final class LanguageSetupTask implements Callback {
    public final int mode;
    public final Category2 language;
    public final boolean flag;
    public final LanguageListBuilder host;

    /**
     * This argument order, with the flag first, selects mode 1.
     */
    public LanguageSetupTask(boolean flag, LanguageListBuilder host, Category2 language) {
        this.mode = 1;
        this.language = language;
        this.flag = flag;
        this.host = host;
    }

    /**
     * This host-first argument order selects mode 0.
     */
    public LanguageSetupTask(LanguageListBuilder host, Category2 language, boolean flag) {
        this.mode = 0;
        this.host = host;
        this.language = language;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        return run();
    }

    @Override
    public final Object run() {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        Category2 lang = this.language;
        boolean flag = this.flag;
        LanguageListBuilder host = this.host;
        switch (mode) {
            case 0:
                Context applicationContext = host.context.getApplicationContext();
                ContextChecks.selectLanguage(applicationContext, lang);
                // Example: with the flag set, the dictionary targets are ZH and ZH_HANT whatever
                // lang is; otherwise the only target is lang.
                List<Category2> dictionaryTargets = flag ? ListFactory.listOf(new Category2[]{Category2.ZH, Category2.ZH_HANT}) : ListFactory.singletonList(lang);
                Coroutines.launch(host.scope, null, null, new BackgroundSettingsTask(host, dictionaryTargets, lang, null), 3);
                host.navigator.dismiss();
                return unit;
            default:
                SessionCallbacks sessionCallbacks = host.navigator;
                Context context = host.context;
                CoroutineScope coroutineScope = host.scope;
                // In this mode a set flag only shows the 64-bit requirement warning, naming the
                // language; nothing is selected or launched.
                if (flag) {
                    String string = context.getString(R.string.lang_setup_requires_64bit_msg, new Object[]{Category2.displayName(lang)});
                    sessionCallbacks.showWarning(string);
                } else {
                    // Selection is conditional here, unlike mode 0, which always selects.
                    if (ContextChecks.canSelectLanguage(context, lang)) {
                        ContextChecks.selectLanguage(context, lang);
                    }
                    boolean installed = ContextChecks.isLanguagePackInstalled(context, lang);
                    // One qr2 instance, with a set to true, is shared by the loader and the
                    // runnable below.
                    qr2 splitState = new qr2();
                    splitState.a = true;
                    TokenizerPackLoader tokenizerPackLoader = new TokenizerPackLoader(host, lang, splitState, null);
                    TaskRunnable5 taskRunnable5 = new TaskRunnable5(host, lang, splitState, 8);
                    // An installed pack gets an indeterminate preload view; otherwise a download
                    // view starts at progress 0 and a SuspendTask wraps MultiCaseSuspendLambda.
                    if (installed) {
                        DispatchTarget progressView = sessionCallbacks.createView(Category2.displayName(lang), new ActionHandler2(20, host));
                        String message = context.getString(R.string.lang_setup_preloading_message);
                        progressView.setMessage(message);
                        progressView.setIndeterminate(true);
                        // host.job keeps the launched job and overwrites any earlier one.
                        host.job = Coroutines.launch(coroutineScope, null, null, new ProgressSuspendTask(progressView, taskRunnable5, host, tokenizerPackLoader, null, 7), 3);
                    } else {
                        String displayName = Category2.displayName(lang);
                        MultiCaseSuspendLambda multiCaseSuspendLambda = new MultiCaseSuspendLambda(host, lang, null, 23);
                        DispatchTarget progressView = sessionCallbacks.createView(displayName, new ActionHandler2(20, host));
                        String message = context.getString(R.string.install_downloading_generic);
                        progressView.setMessage(message);
                        progressView.setProgress(0);
                        host.job = Coroutines.launch(coroutineScope, null, null, new SuspendTask(multiCaseSuspendLambda, host, progressView, taskRunnable5, tokenizerPackLoader, null, 6), 3);
                    }
                }
                // Both modes return Unit whichever branch ran.
                return unit;
        }
    }
}
